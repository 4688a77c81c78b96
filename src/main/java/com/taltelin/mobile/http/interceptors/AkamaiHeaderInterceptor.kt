package com.taltelin.mobile.http.interceptors

import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Handles the `AkamaiBotmanHeaderRequired` marker that services put on a request: the marker is
 * for the app alone and is taken off before the request goes out. The bot-manager sensor data it
 * asks for comes from the Akamai device SDK, which the app does not carry.
 */
class AkamaiHeaderInterceptor @Inject constructor() : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (request.header(AKAMAI_BOTMAN_HEADER_REQUIRED) == null) return chain.proceed(request)
        return chain.proceed(request.newBuilder().removeHeader(AKAMAI_BOTMAN_HEADER_REQUIRED).build())
    }

    companion object {
        const val AKAMAI_BOTMAN_HEADER_REQUIRED = "AkamaiBotmanHeaderRequired"
    }
}
