package com.taltelin.mobile.giftcardservice.manager

/**
 * Identifies the kind of error.
 *
 */
enum class ErrorKind {
    Invalid,
    Unknown
}
