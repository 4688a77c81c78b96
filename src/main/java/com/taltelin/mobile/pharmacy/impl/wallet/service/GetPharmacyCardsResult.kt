package com.taltelin.mobile.pharmacy.impl.wallet.service

import com.taltelin.mobile.pharmacy.core.model.PharmacyPaymentCard

/**
 * Results for getting pharmacy cards to keep track response codes, urls and call status
 */
sealed class GetPharmacyCardsResult {
    data class Failure(val responseCode: Int, val url: String) : GetPharmacyCardsResult()
    /**
     * Returned when the card list is null or empty; the add and edit URLs still come from the
     * response.
     */
    data class Empty(val addCardUrl: String, val editCardUrl: String) : GetPharmacyCardsResult()
    data class Success(
        val addCardUrl: String,
        val editCardUrl: String,
        val cardList: List<PharmacyPaymentCard>
    ) : GetPharmacyCardsResult()
}
