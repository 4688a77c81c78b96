package com.taltelin.mobile.pharmacy.impl.prescriptiondetails.service.model

import com.taltelin.mobile.pharmacy.impl.prescriptionhistory.model.ShippingAddress
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Model to represent a refill history.
 */
@JsonClass(generateAdapter = true)
data class RefillHistory(
    @Json(name = "formattedFillDate") val fillDate: String?,
    @Json(name = "amountPaidByPatient") val amountPaid: String,
    @Json(name = "productName") val prescriptionName: String,
    @Json(name = "shippedAddress") val detailsAddress: ShippingAddress?,
    val quantity: String,
    @Json(name = "daysOfSupply") val supplyDays: String,
    @Json(name = "fillChannel") val requestMethod: String,
    @Json(name = "insuranceNameList") val insurers: List<String>?
)
