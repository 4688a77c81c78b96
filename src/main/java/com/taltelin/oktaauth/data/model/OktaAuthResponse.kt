/*
 * Declares authentication outcomes: a generic success payload, a wrapped exception, or a network
 * failure.
 */
package com.taltelin.oktaauth.data.model

import com.example.coreauthlib.IAuthResponse

sealed class OktaAuthResponse : IAuthResponse() {
    data class Success<T>(var data: T) : IAuthResponse()
    data class Error(var throwable: Exception) : IAuthResponse()
    object NetworkFailed : IAuthResponse()
}
