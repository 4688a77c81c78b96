/*
 * Holds one refill record as Moshi decodes it from JSON, and RxRefill.build then turns it into the
 * display model.
 */
package com.taltelin.mobile.pharmacy.impl.refills.model

import com.taltelin.mobile.pharmacy.impl.pharmacylocator.service.model.PharmacyStoreDetailsResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The generated adapter maps renamed JSON keys onto properties, for example "drugName" to rxName
 * and "allowPayment" to isAllowPayment. If any non-nullable property without a default, such as
 * rxNumber or fillLocation, is missing or null, decoding throws rather than building a partial
 * object.
 */
@JsonClass(generateAdapter = true)
data class RxRefillResponse(
    val rxNumber: String,
    @Json(name = "rxRecordNumber")
    val recordNumber: String,
    @Json(name = "rxFillSequence")
    val fillSequence: String,
    @Json(name = "refillStatus")
    val status: String?,
    val statusDetails: String?,
    val statusDetailMessage: String?,
    @Json(name = "drugName")
    val rxName: String,

    @Json(name = "patientNumber")
    val patientId: String,
    val patient: Patient,

    val patientPayNullable: Double?,
    val fillLocation: PharmacyStoreDetailsResponse,

    // Date of last fill
    val lastFilled: List<Int>?,

    val promiseDateTime: String?,
    val facilityId: String,

    val paymentCardType: String?,
    val paymentCardLastFour: String?,

    @Json(name = "allowPayment")
    val isAllowPayment: Boolean,
    @Json(name = "allowDelivery")
    val isAllowDelivery: Boolean?,
    @Json(name = "refillable")
    val isRefillable: Boolean,
    @Json(name = "hidden")
    val isHidden: Boolean,

    val deliveryDate: String?,
    val deliveryWindow: String?,
    val lastFillQuantity: Double?
)
