/*
 * Builds a card token request from the caller's card input and the configuration, sends it through
 * NetworkService, and returns one LvtToken or throws LvtTokenException. The configuration decides
 * whether the expiry date and CVV are sent at all. The request names the single output token
 * provider profile from the configured credentials.
 */
package com.alronex.fis.sdk.lvt

import com.alronex.fis.sdk.api.Failure
import com.alronex.fis.sdk.api.NetworkService
import com.alronex.fis.sdk.api.Success
import com.alronex.fis.sdk.api.model.CardDetails
import com.alronex.fis.sdk.api.model.CardLvtRequest
import com.alronex.fis.sdk.api.model.LvtToken
import com.alronex.fis.sdk.model.FisConfiguration
import com.alronex.fis.sdk.util.formatMonth

internal class GetCardLvtUsecase(private val config: FisConfiguration) {
    suspend operator fun invoke(
        cardNumber: String,
        expMonth: String?,
        expYear: String?,
        cvv: String?
    ): LvtToken {
        // Expiry is sent only when the configuration enables it and both month and year are
        // present; if only one part is given, it is dropped and null is sent.
        val fullExpDate =
            if (config.hasExpirationDate && expYear != null && expMonth != null) {
                "${expMonth.formatMonth()}/$expYear"
            } else {
                null
            }

        // The CVV is discarded when the configuration disables it, whatever the caller passed.
        val cvvString = if (config.hasCVV) cvv else null

        val cvvCard = CardDetails(cardNumber, fullExpDate, cvvString)
        val cardLvtRequest =
            CardLvtRequest(
                cvvCard,
                listOf(config.credentials.outputTokenProviderProfileId)
            )

        // A transport Failure becomes an LvtTokenException with only the error's message.
        return when (
            val resp =
                NetworkService.requestCardLvt(cardLvtRequest, config.credentials)
        ) {
            is Failure -> throw LvtTokenException(resp.error.message)
            is Success -> {
                val lvtResponse = resp.value
                when {
                    // Tokens take precedence over top-level errors. Only the first token is used,
                    // and it is rejected if it carries an error of its own, even when later tokens
                    // exist.
                    lvtResponse.tokens.isNullOrEmpty().not() -> {
                        val lvtToken = lvtResponse.tokens!!.first()
                        lvtToken.errors?.firstOrNull()?.let {
                            throw LvtTokenException(
                                "Error Code: ${it.errorCode} | Message: ${it.message} | Source: ${it.source}"
                            )
                        }
                        lvtToken
                    }
                    // Reached only when no token came back; the first top-level error fills the
                    // exception message.
                    lvtResponse.errors.isNullOrEmpty().not() -> {
                        val firstError = lvtResponse.errors!!.first()
                        throw LvtTokenException(
                            "Error Code: ${firstError.errorCode} | Message: ${firstError.message} | Source: ${firstError.source}"
                        )
                    }
                    else -> {
                        // With neither tokens nor errors, only the status code is left to report.
                        throw LvtTokenException(
                            "Error, no tokens in response. Status Code: ${lvtResponse.statusCode}"
                        )
                    }
                }
            }
        }
    }
}
