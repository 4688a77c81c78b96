/*
 * Wraps PrescriptionDetailsApi in a blocking call that maps each response, or a thrown exception,
 * to a PrescriptionDetailResult.
 */
package com.taltelin.mobile.pharmacy.impl.prescriptiondetails.service

import androidx.annotation.WorkerThread
import com.taltelin.mobile.pharmacy.impl.prescriptiondetails.service.model.PrescriptionDetailResult
import com.taltelin.mobile.util.app.ErrorResponse
import javax.inject.Inject

/**
 * Calls the prescription details API; any thrown failure comes back as Failure(-1).
 */
@Suppress("TooGenericExceptionCaught")
class PrescriptionDetailsService @Inject constructor(private val api: PrescriptionDetailsApi) {

    @WorkerThread
    fun getPrescriptionDetail(patientNumber: String, rxRecordNumber: String): PrescriptionDetailResult =
        try {
            // execute blocks the calling thread, hence the WorkerThread annotation.
            val response = api.getPrescriptionDetail(patientNumber, rxRecordNumber).execute()
            val body = response.body()
            // A 2xx response with no body also fails. For example, an empty 200 gives Failure(200)
            // unless the error body carries an httpStatus.
            if (response.isSuccessful && body != null) {
                PrescriptionDetailResult.Success(body)
            } else {
                // When present, the error body's httpStatus is used in place of the response code.
                val errorResponse = response.error() as ErrorResponse?
                PrescriptionDetailResult.Failure(errorResponse?.httpStatus ?: response.code(), ENDPOINT)
            }
        } catch (exception: Exception) {
            PrescriptionDetailResult.Failure(-1, ENDPOINT)
        }

    private companion object {
        const val ENDPOINT = PrescriptionDetailsApi.PRESCRIPTION_DETAILS_END_POINT
    }
}
