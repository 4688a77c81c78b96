package com.taltelin.mobile.http.interceptors

import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response

/**
 * The application token header: each service names the token it calls with in its
 * `X-ApplicationAuthorizationToken` header; a request that names none goes out without one.
 * Blank values are taken off, so the server never sees an empty token.
 */
class TokenHeaderInterceptor @Inject constructor() : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val token = request.header(APPLICATION_AUTHORIZATION_TOKEN) ?: return chain.proceed(request)
        if (token.isNotBlank()) return chain.proceed(request)
        return chain.proceed(request.newBuilder().removeHeader(APPLICATION_AUTHORIZATION_TOKEN).build())
    }

    companion object {
        const val APPLICATION_AUTHORIZATION_TOKEN = "X-ApplicationAuthorizationToken"
    }
}
