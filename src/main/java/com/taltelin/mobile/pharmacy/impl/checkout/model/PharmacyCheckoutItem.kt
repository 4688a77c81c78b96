package com.taltelin.mobile.pharmacy.impl.checkout.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A model class used to represent a single Prescription for checkout
 */
@JsonClass(generateAdapter = true)
data class PharmacyCheckoutItem(
    @Json(name = "rxRecordNum")
    val rxRecordNumber: String,
    @Json(name = "rxFillSeq")
    val rxFillSequence: String,
    val facilityId: String,
    @Json(name = "patientNumber")
    val patientId: String,
) {

    companion object {
        /**
         * Build a PharmacyCheckoutItem from a pharmacy prescription model
         */
        fun build(prescription: CheckoutPrescription): PharmacyCheckoutItem {
            // Copies the four identifiers field for field. On the wire, rxRecordNumber,
            // rxFillSequence and patientId are named by their @Json names, so renaming a property
            // leaves the JSON unchanged.
            return PharmacyCheckoutItem(
                rxRecordNumber = prescription.rxRecordNumber,
                rxFillSequence = prescription.rxFillSequence,
                facilityId = prescription.facilityId,
                patientId = prescription.patientId
            )
        }
    }
}
