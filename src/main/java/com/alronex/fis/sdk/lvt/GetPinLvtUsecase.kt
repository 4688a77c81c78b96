/*
 * Wraps a PIN in a token request for the configured output token provider profile, sends it via
 * NetworkService and returns the first token in the response. A transport failure, a token-level
 * error, a top-level error or a response with neither tokens nor errors each ends in
 * LvtTokenException. Unlike the card request, no configuration flag changes what is sent.
 */
package com.alronex.fis.sdk.lvt

import com.alronex.fis.sdk.api.Failure
import com.alronex.fis.sdk.api.NetworkService
import com.alronex.fis.sdk.api.Success
import com.alronex.fis.sdk.api.model.LvtToken
import com.alronex.fis.sdk.api.model.PinDetails
import com.alronex.fis.sdk.api.model.PinLvtRequest
import com.alronex.fis.sdk.model.FisConfiguration

internal class GetPinLvtUsecase(private val config: FisConfiguration) {
    suspend operator fun invoke(
        pin: String
    ): LvtToken {
        val cvvPin = PinDetails(pin)

        // The token field is left at its default, so the payload type comes from TokenType.Pin.
        val pinLvtRequest =
            PinLvtRequest(
                cvvPin,
                listOf(config.credentials.outputTokenProviderProfileId)
            )

        return when (val resp = NetworkService.requestPinLvt(pinLvtRequest, config.credentials)) {
            is Failure -> throw LvtTokenException(resp.error.message)
            is Success -> {
                val lvtResponse = resp.value
                when {
                    // An error on the first token fails the whole call, and any later tokens are
                    // never examined.
                    lvtResponse.tokens.isNullOrEmpty().not() -> {
                        val lvtToken = lvtResponse.tokens!!.first()
                        lvtToken.errors?.firstOrNull()?.let {
                            throw LvtTokenException(
                                "Error Code: ${it.errorCode} | Message: ${it.message} | Source: ${it.source}"
                            )
                        }
                        lvtToken
                    }
                    // Top-level errors are reported only when the token list is null or empty.
                    lvtResponse.errors.isNullOrEmpty().not() -> {
                        val firstError = lvtResponse.errors!!.first()
                        throw LvtTokenException(
                            "Error Code: ${firstError.errorCode} | Message: ${firstError.message} | Source: ${firstError.source}"
                        )
                    }
                    else -> {
                        throw LvtTokenException(
                            "Error, no tokens in response. Status Code: ${lvtResponse.statusCode}"
                        )
                    }
                }
            }
        }
    }
}
