/*
 * One prescription entry in an auto-refill response, mapping JSON keys such as drugName and
 * isRXEnrolledForAutoRefill onto Kotlin property names; AutoRefillsPrescriptionResponseJsonAdapter
 * reads and writes it, and a required key that is missing fails parsing.
 */
package com.taltelin.mobile.pharmacy.impl.autorefill.service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AutoRefillsPrescriptionResponse(
    @Json(name = "drugName")
    val prescriptionName: String,
    val rxNumber: String,
    @Json(name = "rxRecordNumber")
    val rxRecordNum: String,
    @Json(name = "lastFilled")
    val lastFilledData: List<Int>?,
    @Json(name = "isRXEnrolledForAutoRefill")
    val autoRefillToggle: String,
    @Json(name = "refillStatus")
    val prescriptionRefillStatus: String?,
    @Json(name = "autoRefillSuspended")
    val suspended: Boolean,
    val overdue: Boolean,
    val lastFillQuantity: Double?,
)
