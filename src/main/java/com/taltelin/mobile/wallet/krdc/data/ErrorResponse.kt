/*
 * Error payload with a required code and an optional reason, both mutable.
 */
package com.taltelin.mobile.wallet.krdc.data

data class ErrorResponse(
    var code: String,
    var reason: String?,
)
