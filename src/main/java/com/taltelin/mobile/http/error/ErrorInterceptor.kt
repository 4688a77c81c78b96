/*
 * Watches each call on the OkHttp chain. It reports transport failures to every callback and
 * rethrows them, reports answers outside 2xx with a correlation id, and returns every answer
 * unchanged.
 */
package com.taltelin.mobile.http.error

import java.io.IOException
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response

/** Tells every [ErrorInterceptorCallback] of each failed answer and each unreachable call, then hands them on. */
class ErrorInterceptor @Inject constructor(
    private val callbacks: Set<@JvmSuppressWildcards ErrorInterceptorCallback>,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = try {
            chain.proceed(request)
        } catch (exception: IOException) {
            callbacks.forEach { it.onNetworkError(request.url, exception) }
            // Rethrown so that callers still see the failure.
            throw exception
        }
        if (!response.isSuccessful) {
            // Uses the server's id first, then the request's own, then an empty string.
            val correlationId = response.header(CORRELATION_ID) ?: request.header(CORRELATION_ID).orEmpty()
            callbacks.forEach { it.onServiceError(request.url, response.code, correlationId) }
        }
        return response
    }

    companion object {
        const val CORRELATION_ID = "X-Correlation-Id"
    }
}
