package com.taltelin.mobile.productrecommendations.network.manager

/**
 * Details surrounding the error.
 */
enum class ErrorKind {
    /**
     * Invalid is used only for HTTP status codes 400 and 402.
     */
    Invalid,
    Unknown
}
