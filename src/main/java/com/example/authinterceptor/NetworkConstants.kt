/*
 * Holds the header name, the token format pattern and two status codes.
 */
package com.example.authinterceptor

object NetworkConstants {
    const val AUTHORIZATION = "Authorization"
    const val BEARER_TOKEN = "Bearer %s"
    const val UNAUTHORIZED_RESPONSE_CODE = 401
    const val SUCESS_RESPONSE_CODE = 200

}
