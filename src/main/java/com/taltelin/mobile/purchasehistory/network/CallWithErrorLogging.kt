package com.taltelin.mobile.purchasehistory.network

import okhttp3.HttpUrl
import retrofit2.Call

fun <T, U> callWithErrorLogging(
    call: Call<T>,
    logErrorOnFetch: (url: HttpUrl, correlationId: String?, errorCode: Int?, error: Throwable?) -> Unit,
    onSuccess: (T) -> U,
    onFailure: () -> U
): U {
    // Taken from the request so both logging paths have the URL, even when execute() throws.
    val url: HttpUrl = call.request().url

    return runCatching { call.execute() }
        .mapCatching { response ->
            if (response.isSuccessful) {
                // Do whatever you want with the body/error body.
                // After this, you're out of the land of Retrofit.
                return onSuccess(
                    response.body()
                        ?: throw NullPointerException("Response body was null: ${response.message()}")
                )
            }

            logErrorOnFetch(
                url,
                response.headers()[CORRELATION_ID_HEADER_NAME],
                response.code(),
                null
            )
            return onFailure()
        }
        .getOrElse { error ->
            logErrorOnFetch(
                url,
                "",
                null,
                error
            )
            onFailure()
        }
}

private const val CORRELATION_ID_HEADER_NAME = "X-Correlation-Id"
