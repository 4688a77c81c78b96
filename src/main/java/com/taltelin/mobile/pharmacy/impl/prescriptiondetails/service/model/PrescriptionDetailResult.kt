package com.taltelin.mobile.pharmacy.impl.prescriptiondetails.service.model

/**
 * Encapsulates the result of network call in success result [Success] and error result [Failure].
 **/
sealed class PrescriptionDetailResult {

    data class Success(
        val prescriptionDetail: PrescriptionDetailResponse
    ) : PrescriptionDetailResult()

    /**
     * Keeps the response code and endpoint so the failing call can be identified.
     */
    data class Failure(
        val responseCode: Int,
        val endPoint: String
    ) : PrescriptionDetailResult()
}
