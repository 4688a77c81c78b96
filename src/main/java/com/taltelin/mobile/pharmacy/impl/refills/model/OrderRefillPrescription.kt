package com.taltelin.mobile.pharmacy.impl.refills.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Model for the prescription data required to order a prescription refill.
 *
 * @property isCallDoctor Y or N, indicating whether the doctor must be called for the prescription
 * @property patientId The patient number
 * @property rxNumber The prescription number
 * @property rxRecordNum The prescription record number
 */
@JsonClass(generateAdapter = true)
data class OrderRefillPrescription(
    val isCallDoctor: String,
    @Json(name = "patientNum")
    val patientId: String,
    val rxNumber: String,
    val rxRecordNum: String
) {
    companion object {
        /**
         * isCallDoctor goes out as the string Y or N rather than a boolean.
         */
        fun build(refillItem: RefillItem): OrderRefillPrescription {
            return OrderRefillPrescription(
                isCallDoctor = if (refillItem.isDoctorCallRequired) "Y" else "N",
                patientId = refillItem.patientNumber,
                rxNumber = refillItem.rxNumber,
                rxRecordNum = refillItem.rxRecordNumber
            )
        }
    }
}
