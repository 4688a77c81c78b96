/*
 * Converts a Retrofit response into a Result. A 2xx response with a body gives Success, and
 * anything else gives a Failure carrying an Error.
 */
package com.alronex.fis.sdk.util

import com.google.gson.Gson
import com.alronex.fis.sdk.api.Error
import com.alronex.fis.sdk.api.Failure
import com.alronex.fis.sdk.api.Result
import com.alronex.fis.sdk.api.Success
import com.alronex.fis.sdk.api.model.LvtResponse

import retrofit2.Response

fun <T : Any> Response<T>.toResult(): Result<T, Error> {
    if (!isSuccessful) {
        errorBody()?.let { body ->
            val errorResponse = runCatching { Gson().fromJson(body.string(), LvtResponse::class.java) }.getOrNull()
            errorResponse?.errors?.firstOrNull()?.let { apiError ->
                return Failure(
                    Error(
                        "Error Code: ${apiError.errorCode} | " +
                                "Message: ${apiError.message} | " +
                                "Source: ${apiError.source}"
                    )
                )
            }
        }
        return Failure(Error(message(), code()))
    }
    // A successful response without a body, such as a 204, becomes a Failure with a default Error.
    val result = body() ?: return Failure(Error())
    return Success(result)
}
