/*
 * Describes the JSON body of a retail pharmacy refill: the pickup store, the pickup time, a card
 * wrapper and the prescriptions to refill, with each property renamed to its wire key.
 */
package com.taltelin.mobile.pharmacy.impl.refills.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Retail refill request
 */
@JsonClass(generateAdapter = true)
data class SubmitRetailRefillRequest(
    @Json(name = "pickUpStoreID")
    val facilityId: String,
    @Json(name = "pickupDateTime")
    val promiseDateTime: String,
    @Json(name = "card")
    val cardIdWrapper: CardIdWrapper,
    @Json(name = "orderRefillPrescriptions")
    val prescriptionsList: List<OrderRefillPrescription>
) {

    companion object {
        /**
         * Maps each RefillItem through OrderRefillPrescription.build in input order, so an empty
         * refillList gives an empty prescriptions list; a null cardId is still wrapped rather than
         * left out.
         */
        fun build(
            refillList: List<RefillItem>,
            facilityId: String,
            promiseDateTime: String,
            cardId: String?
        ) =
            SubmitRetailRefillRequest(
                facilityId = facilityId,
                promiseDateTime = promiseDateTime,
                cardIdWrapper = CardIdWrapper(cardId),
                prescriptionsList = refillList.map { OrderRefillPrescription.build(it) }
            )
    }
}
