package com.taltelin.mobile.http.error

import java.io.IOException
import okhttp3.HttpUrl

/** Told of each call that failed, by [ErrorInterceptor]; implementations join the injected set. */
interface ErrorInterceptorCallback {
    /** The backend answered [url] with the failure [responseCode]; [correlationId] names the call there. */
    fun onServiceError(url: HttpUrl, responseCode: Int, correlationId: String)

    /** [url] could not be reached. */
    fun onNetworkError(url: HttpUrl, exception: IOException?)
}
