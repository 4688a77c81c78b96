/*
 * Exchanges a PIN for a token: it posts a request naming one output token profile, maps HTTP
 * failures through toEither, then reads only the first returned token. Token errors, or a missing
 * token or value, become an EProtectError; otherwise the value is wrapped as a Token.
 */
package com.taltelin.mobile.eprotect.impl

import arrow.core.Either
import arrow.core.flatMap
import com.taltelin.mobile.eprotect.pub.EProtectError
import com.taltelin.mobile.eprotect.pub.EProtectService
import com.taltelin.mobile.eprotect.pub.model.PinRequest
import com.taltelin.mobile.eprotect.pub.model.Token
import com.alronex.fis.sdk.api.model.LvtResponse
import com.alronex.fis.sdk.api.model.PinDetails
import com.alronex.fis.sdk.api.model.PinLvtRequest
import javax.inject.Inject

public class EProtectServiceImpl @Inject constructor(
    private val eProtectApi: EProtectApi
) : EProtectService {

    override suspend fun getPinToken(pinRequest: PinRequest): Either<EProtectError, Token> {
        val request = PinLvtRequest(
            pinDetails = PinDetails(
                pin = pinRequest.pin
            ),
            outputTokenProviderProfileIds = listOf(OUTPUT_TOKEN_PROVIDER_PROFILE_ID)
        )

        return eProtectApi.getPinToken(pinLvtRequest = request)
            .toEither()
            .flatMap { response ->
                handleLvtResponse(response = response)
            }
    }

    private fun handleLvtResponse(response: LvtResponse): Either<EProtectError, Token> {
        val tokens = response.tokens
        // Null and empty token lists both give NoTokens with the response status code.
        if (tokens.isNullOrEmpty()) {
            return Either.Left(EProtectError.NoTokens(statusCode = response.statusCode))
        }

        val token = tokens.first()
        val errors = token.errors?.map { error ->
            "Code: ${error.errorCode} | Message: ${error.message} | Source: ${error.source}"
        }

        // Errors are checked for null, not emptiness, so an empty errors list still yields
        // LvtError with no messages.
        return if (errors != null) {
            Either.Left(EProtectError.LvtError(errors = errors))
        } else {
            // With no errors but a null value, the result falls back to NoTokens.
            token.value?.let { value ->
                Either.Right(Token(value = value))
            } ?: Either.Left(EProtectError.NoTokens(statusCode = response.statusCode))
        }
    }

    companion object {
        private const val OUTPUT_TOKEN_PROVIDER_PROFILE_ID: String = "TALTELIN"
    }
}
