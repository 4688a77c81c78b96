package com.taltelin.mobile.pharmacy.impl.prescriptionhistory.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One fill of a prescription in a patient's history; "lastFilledDateAsDate" (MM/dd/yyyy) is read as
 * [lastFilledDateString].
 */
@JsonClass(generateAdapter = true)
data class PrescriptionHistory(
    val rxNumber: String,
    val rxRecordNum: String,
    val dispensedProduct: DispensedProduct,
    val fillStatus: String,
    val humanReadableFillStatus: String,
    val patientPay: Double = 0.0,
    val formattedPatientPay: String?,
    val totalBilledAmt: Double = 0.0,
    @Json(name = "lastFilledDateAsDate") val lastFilledDateString: String?,
    @Json(name = "lastFilledDate") val lastFillDate: List<Int>? = null,
    val fillDispenseQuantity: String,
    val prescriberDetails: PrescriberDetails,
    val lastFillDaysSupply: String,
    val sourceOfFill: String,
    val insurers: List<HistoryInsurer>,
    val facilityID: String,
    val isRecent: Boolean? = null,
    val isRetail: Boolean? = null,
    val shippingInfo: ShippingInfo,
    val shipDateAsDate: String? = null
)
