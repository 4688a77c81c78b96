package com.taltelin.mobile.purchasehistory.network

import okhttp3.HttpUrl
import retrofit2.Call

fun <T, U> callWithErrorLogging(
    call: Call<T>,
    errorLogger: (url: HttpUrl, correlationId: String?, errorCode: Int?, error: Throwable?) -> Unit,
    mapSuccess: (T) -> U,
    mapFailure: () -> U
): U {
    // Taken from the request so both logging paths have the URL, even when execute() throws.
    val url: HttpUrl = call.request().url

    return runCatching { call.execute() }
        .mapCatching { response ->
            if (response.isSuccessful) {
                // Do whatever you want with the body/error body.
                // After this, you're out of the land of Retrofit.
                return mapSuccess(
                    response.body()
                        ?: throw NullPointerException("Response body was null: ${response.message()}")
                )
            }

            errorLogger(
                url,
                response.headers()[CORRELATION_ID_HEADER_NAME],
                response.code(),
                null
            )
            return mapFailure()
        }
        .getOrElse { error ->
            errorLogger(
                url,
                "",
                null,
                error
            )
            mapFailure()
        }
}

/** The same for a call as its receiver, as the A-layer interactor calls it. */
@JvmName("callWithErrorLoggingOf")
fun <T, U> Call<T>.callWithErrorLogging(
    logErrorOnFetch: (url: HttpUrl, correlationId: String?, errorCode: Int?, error: Throwable?) -> Unit,
    onSuccess: (T) -> U,
    onFailure: () -> U
): U = callWithErrorLogging(this, logErrorOnFetch, onSuccess, onFailure)

private const val CORRELATION_ID_HEADER_NAME = "X-Correlation-Id"
