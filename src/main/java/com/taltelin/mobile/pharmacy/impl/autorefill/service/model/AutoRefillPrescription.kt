/*
 * Converts an AutoRefillsPrescriptionResponse into an immutable model. The "Y" flag becomes a
 * Boolean, the three-number fill date becomes MM/dd/yyyy text, and the status comes from
 * AutoRefillPrescriptionStatus.getStatus. build is the entry point, and buildDate is its date
 * helper.
 */
package com.taltelin.mobile.pharmacy.impl.autorefill.service.model

import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale

data class AutoRefillPrescription(
    val prescriptionName: String,
    val rxNumber: String,
    val rxRecordNumber: String,
    val lastFillDate: String?,
    val autoRefillToggle: Boolean,
    val status: AutoRefillPrescriptionStatus,
    val pillQuantity: Double?
) {
    companion object {
        private val dateTimeFormatter = DateTimeFormatter.ofPattern("MM/dd/yyyy", Locale.US)

        fun build(prescriptionResponse: AutoRefillsPrescriptionResponse): AutoRefillPrescription {
            return AutoRefillPrescription(
                prescriptionName = prescriptionResponse.prescriptionName,
                rxNumber = prescriptionResponse.rxNumber,
                rxRecordNumber = prescriptionResponse.rxRecordNum,
                lastFillDate = buildDate(prescriptionResponse.lastFilledData),
                autoRefillToggle = prescriptionResponse.autoRefillToggle
                    .equals("Y", ignoreCase = true),
                status = AutoRefillPrescriptionStatus.getStatus(prescriptionResponse),
                pillQuantity = prescriptionResponse.lastFillQuantity
            )
        }

        /**
         * Reads the list as year, month, day. A null list, a size other than three, or an
         * impossible value such as month 13 yields null, because runCatching swallows the
         * exception that LocalDate.of throws.
         */
        fun buildDate(dateList: List<Int>?): String? = runCatching {
            if (dateList?.size == 3) {
                dateTimeFormatter.format(LocalDate.of(dateList[0], dateList[1], dateList[2]))
            } else {
                null
            }
        }.getOrNull()
    }
}
