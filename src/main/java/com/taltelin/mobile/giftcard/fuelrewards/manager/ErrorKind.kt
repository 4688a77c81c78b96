package com.taltelin.mobile.giftcard.fuelrewards.manager

/**
 * Identifies the kind of error.
 *
 */
enum class ErrorKind {
    Invalid,
    Unknown
}
