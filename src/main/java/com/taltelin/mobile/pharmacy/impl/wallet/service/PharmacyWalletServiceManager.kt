/*
 * Wraps PharmacyWalletApi in blocking calls that return sealed results instead of throwing.
 * getCardList runs the list request, maps each response card to the core PharmacyPaymentCard model
 * through a private extension, and returns Empty rather than Success when there are no cards.
 * deleteCard runs the delete request. Both execute synchronously, which is why they are marked for
 * worker threads, and any exception becomes a Failure with code -1.
 */
package com.taltelin.mobile.pharmacy.impl.wallet.service

import androidx.annotation.WorkerThread

import com.taltelin.mobile.pharmacy.core.model.PharmacyPaymentCard
import com.taltelin.mobile.pharmacy.core.model.PharmacyPaymentCardType
import com.taltelin.mobile.pharmacy.impl.wallet.model.PharmacyPaymentCardResponse

import javax.inject.Inject

private const val TALTELIN_ACH_CARD_NAME = "Taltelin Rewards Debit Card"

class PharmacyWalletServiceManager @Inject constructor(
    val api: PharmacyWalletApi
) {

    @WorkerThread
    fun getCardList(cardId: String = ""): GetPharmacyCardsResult {
        return try {
            val response = api.getPaymentCards(cardId).execute()
            if (response.isSuccessful) {
                // A successful response with a null body throws here and is caught below, so the
                // result is Failure(-1).
                val cardsResponse = response.body()!!

                val addCardUrl = cardsResponse.addUrl
                val editCardUrl = cardsResponse.editUrl

                // Null and empty card lists both yield Empty, which still carries the add and edit
                // urls. Past this check, cards is known to be non-null.
                if (cardsResponse.cards.isNullOrEmpty()) {
                    return GetPharmacyCardsResult.Empty(
                        addCardUrl = addCardUrl,
                        editCardUrl = editCardUrl
                    )
                }

                val pharmacyPaymentCardList = cardsResponse.cards.map { pharmacyCard ->
                    pharmacyCard.convertToPharmacyPaymentCard()
                }

                GetPharmacyCardsResult.Success(
                    addCardUrl = addCardUrl,
                    editCardUrl = editCardUrl,
                    cardList = pharmacyPaymentCardList
                )
            } else {
                val error = response.error()
                // The status from the parsed error body takes precedence over the HTTP code. For
                // example, a 400 response whose error carries httpStatus 409 gives Failure(409),
                // while a 400 with no parsed error gives Failure(400).
                val responseCode = error?.httpStatus ?: response.code()
                // The url is the path template with {cardId} left unfilled, so the failure never
                // includes the card id.
                GetPharmacyCardsResult.Failure(responseCode, PharmacyWalletApi.GET_CARDS_PATH)
            }
        } catch (error: Exception) {
            GetPharmacyCardsResult.Failure(-1, PharmacyWalletApi.GET_CARDS_PATH)
        }
    }

    @WorkerThread
    fun deleteCard(cardId: String): DeletePharmacyCardResult {
        return try {
            // A blank id fails this check before any request is made. The IllegalStateException it
            // throws is caught below and returned as Failure(-1).
            check(cardId.isNotBlank()) { "Card Id Can't be Blank" }
            val response = api.deletePaymentCard(cardId).execute()
            if (response.isSuccessful) {
                DeletePharmacyCardResult.Success
            } else {
                val error = response.error()
                val responseCode = error?.httpStatus ?: response.code()
                DeletePharmacyCardResult.Failure(responseCode, PharmacyWalletApi.DELETE_CARD_PATH)
            }
        } catch (error: Exception) {
            DeletePharmacyCardResult.Failure(-1, PharmacyWalletApi.DELETE_CARD_PATH)
        }
    }

    private fun PharmacyPaymentCardResponse.convertToPharmacyPaymentCard(): PharmacyPaymentCard {

        val cardType = PharmacyPaymentCardType.getTypeByString(
            extendedDetails.type.typeString
        )

        // Expiration is month and year joined with a slash, with no padding. A card without a
        // billing address is not valid, and neither is an expired one.
        return PharmacyPaymentCard(
            cardId = id,
            cardType = cardType,
            cardName = when (cardType) {
                // Both ACH types get the fixed rewards card name, and every other type uses the
                // name from extendedDetails.
                PharmacyPaymentCardType.ACH, PharmacyPaymentCardType.ACH_LEGACY -> TALTELIN_ACH_CARD_NAME
                else -> extendedDetails.name
            },
            last4Digits = maskedCardNumber,
            expirationDate = "$cardExpirationMonth/$cardExpirationYear",
            isDefault = isDefault,
            isExpired = isExpired,
            isBillingAddressMissing = billingAddress == null,
            isValid = !isExpired && billingAddress != null
        )
    }
}
