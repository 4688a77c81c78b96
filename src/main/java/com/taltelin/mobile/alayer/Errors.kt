package com.taltelin.mobile.alayer

/**
 * The error code, reason and HTTP status of a failed A-layer call.
 */
data class Errors(
    val code: String?,
    val reason: String?,
    val statusCode: Int?
)
