@file:JvmName("EProtectServiceImplKt")

package com.taltelin.mobile.eprotect.impl

import arrow.core.Either
import com.google.gson.Gson
import com.taltelin.mobile.eprotect.pub.EProtectError
import com.alronex.fis.sdk.api.model.LvtResponse
import retrofit2.Response

/**
 * A 2xx response with no body gives NoBody. A failure with a JSON error body gives LvtError with
 * its errors, or an empty list. Otherwise it gives Error with the HTTP code and message.
 */
public fun <T> Response<T>.toEither(): Either<EProtectError, T> {
    return if (isSuccessful) {
        body()?.let { Either.Right(it) } ?: Either.Left(
            EProtectError.NoBody
        )
    } else {
        errorBody()?.let { body ->
            val errorResponse: LvtResponse = runCatching { Gson().fromJson(body.string(), LvtResponse::class.java) }
                .getOrNull() ?: return@let null
            val errors = errorResponse.errors?.map { error ->
                "Code: ${error.errorCode} | Message: ${error.message} | Source: ${error.source}"
            }.orEmpty()

            Either.Left(EProtectError.LvtError(errors = errors))
        } ?: Either.Left(EProtectError.Error(code = code(), message = message()))
    }
}
