/*
 * Request body listing the prescriptions to deliver for one card, facility and date.
 */
package com.taltelin.mobile.pharmacy.impl.delivery.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubmitDeliveryRequestWrapper(
    val cardId: String,
    val facilityId: String,
    val deliveryDate: String,
    val prescriptions: List<SubmitDeliveryPrescription>,
)
