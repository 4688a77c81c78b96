package com.taltelin.mobile.pharmacy.impl.prescriptionhistory.service

import androidx.annotation.WorkerThread
import androidx.compose.runtime.internal.StabilityInferred
import com.taltelin.mobile.pharmacy.impl.prescriptionhistory.model.PrescriptionHistoryResponse
import com.taltelin.mobile.util.app.ErrorResponse
import javax.inject.Inject

/**
 * Catching Exception is intended: any thrown error is returned as Failure(-1) rather than
 * propagated.
 */
@Suppress("TooGenericExceptionCaught")
@StabilityInferred(parameters = 0)
class PrescriptionHistoryService @Inject constructor(private val api: PrescriptionHistoryApi) {

    /**
     * Makes call to retrieve the prescription history for the named patient number
     *
     * @param patientNumber - Encrypted pharmacy patient number
     * @return A result representing the results of the call to the Prescription History API
     */
    @WorkerThread
    fun getPrescriptionHistory(patientNumber: String): PrescriptionHistoryServiceResult {
        return try {
            val response = api.getPrescriptionHistory(patientNumber).execute()
            // A successful response with a null body falls to the else branch, so the Failure may
            // carry a 2xx status such as 204 rather than an error code.
            if (response.isSuccessful && response.body() != null) {
                PrescriptionHistoryServiceResult.Success(
                    prescriptionHistoryResponse = response.body() as PrescriptionHistoryResponse
                )
            } else {
                // An httpStatus from the parsed error body wins over the HTTP status, and
                // response.code() is the fallback.
                val errorResponse = response.error() as ErrorResponse?
                PrescriptionHistoryServiceResult.Failure(
                    responseCode = errorResponse?.httpStatus ?: response.code()
                )
            }
        } catch (exception: Exception) {
            // -1 means the call threw before any status was available, for example on a network
            // failure.
            PrescriptionHistoryServiceResult.Failure(responseCode = -1)
        }
    }

    /**
     * A class that wraps the network call in a result wrapper.
     */
    @StabilityInferred(parameters = 0)
    sealed class PrescriptionHistoryServiceResult {
        /**
         * This class represents a prescription history successfully returning data.
         *
         * @property prescriptionHistoryResponse - The response object containing prescription
         * history data
         */
        @StabilityInferred(parameters = 0)
        data class Success(
            val prescriptionHistoryResponse: PrescriptionHistoryResponse
        ) : PrescriptionHistoryServiceResult()

        /**
         * This class represent a failure retrieving the prescription history data
         *
         * @property responseCode - The response code related to the API call
         * @property endPoint - The endpoint for which the call was made
         */
        @StabilityInferred(parameters = 0)
        data class Failure(
            val responseCode: Int,
            val endPoint: String = PrescriptionHistoryApi.PRESCRIPTION_HISTORY_END_POINT
        ) : PrescriptionHistoryServiceResult()
    }
}
