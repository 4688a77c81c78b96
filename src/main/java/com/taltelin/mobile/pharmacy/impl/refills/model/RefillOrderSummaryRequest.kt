package com.taltelin.mobile.pharmacy.impl.refills.model

import com.squareup.moshi.JsonClass

/**
 * Request for a refill order summary
 */
@JsonClass(generateAdapter = true)
data class RefillOrderSummaryRequest(
    /**
     * Facility ID of pharmacy
     */
    val facilityId: String,
    /**
     * Any prescriptions to be included in request
     */
    val patientRxRecordNumbers: List<PatientRxRecordNumber>
) {

    companion object {

        /**
         * Builds [RefillOrderSummaryRequest]
         */
        fun build(
            facilityId: String,
            refillsList: List<RefillItem>
        ): RefillOrderSummaryRequest {
            // One record per refill, in list order, with duplicates kept; an empty list sends an
            // empty array. Only patient and record numbers are sent.
            return RefillOrderSummaryRequest(
                facilityId,
                refillsList.map { refill ->
                    PatientRxRecordNumber(
                        patientNum = refill.patientNumber,
                        rxRecordNumber = refill.rxRecordNumber
                    )
                }
            )
        }
    }
}
