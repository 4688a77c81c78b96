/*
 * Builds a past-list row from one PrescriptionHistory fill, combined with a display date and
 * patient number supplied by the caller.
 */
package com.taltelin.mobile.pharmacy.impl.prescriptionhistory.model

import java.util.Locale

/**
 * A fill as the history's past list shows it; [patientNumber] and [rxRecordNumber] open its
 * prescription's details.
 */
data class PastPrescriptionItem(
    val rxName: String,
    val rxNumber: String,
    val rxRecordNumber: String,
    val patientNumber: String,
    val patientPay: String?,
    val lastFilledDate: String?,
    val isRetail: Boolean,
    val trackingUrl: String?
) {
    companion object {
        /**
         * patientPay is formatted with two decimals under the US locale, so the separator is
         * always a dot: 4.5 becomes "4.50", and the default 0.0 becomes "0.00", so the value is
         * never null here. A missing drug name gives an empty rxName, and a missing isRetail
         * counts as retail.
         */
        fun build(history: PrescriptionHistory, lastFilledDate: String?, patientNumber: String) = PastPrescriptionItem(
            rxName = history.dispensedProduct.drugName.orEmpty(),
            rxNumber = history.rxNumber,
            rxRecordNumber = history.rxRecordNum,
            patientNumber = patientNumber,
            patientPay = String.format(Locale.US, "%.2f", history.patientPay),
            lastFilledDate = lastFilledDate,
            isRetail = history.isRetail ?: true,
            trackingUrl = history.shippingInfo.trackingUrl
        )
    }
}
