package com.taltelin.mobile.pharmacy.impl.addprescription.service.model

import com.taltelin.mobile.extensions.removeNonNumberAndCountryCode
import com.taltelin.mobile.pharmacy.impl.addprescription.model.AddPrescriptionItem
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/*
*
* Object for adding a prescription through add prescription endpoint
*
*/
@JsonClass(generateAdapter = true)
data class PrescriptionToAdd(
    val addAction: String, // TRANSFER || NEW
    val contactName: String, // Name of pharmacy to transfer from or rx prescriber
    val contactPhone: String, // Prescriber or pharmacy phone number
    val fillImmediately: Boolean, // fill prescription right away
    val medName: String, // Medicine name
    @Json(name = "prescriptionNumber")
    val rxNumber: String? = null // Prescription number of a transfer
) {
    companion object {
        /**
         * These strings are the only addAction values this builder produces.
         */
        private const val ADD_ACTION_TRANSFER = "TRANSFER"
        private const val ADD_ACTION_NEW = "NEW"

        /**
         * The phone is always reduced by removeNonNumberAndCountryCode before sending. A new
         * prescription always sets fillImmediately to true and leaves rxNumber null. A transfer
         * takes both from the item.
         */
        fun build(item: AddPrescriptionItem): PrescriptionToAdd = when (item) {
            is AddPrescriptionItem.NewPrescription -> PrescriptionToAdd(
                addAction = ADD_ACTION_NEW,
                contactName = item.prescriberName,
                contactPhone = item.prescriberPhoneNumber.removeNonNumberAndCountryCode(),
                fillImmediately = true,
                medName = item.prescriptionName
            )
            is AddPrescriptionItem.TransferPrescription -> PrescriptionToAdd(
                addAction = ADD_ACTION_TRANSFER,
                contactName = item.pharmacyName,
                contactPhone = item.pharmacyNumber.removeNonNumberAndCountryCode(),
                fillImmediately = item.refillNow,
                medName = item.prescriptionName,
                rxNumber = item.prescriptionNumber
            )
        }
    }
}
