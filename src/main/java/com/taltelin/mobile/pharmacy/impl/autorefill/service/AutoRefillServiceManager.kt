/*
 * Executes each AutoRefillApi call synchronously and turns the outcome into a sealed result type
 * of its own. Callers therefore never handle the HTTP response, or any Exception the call throws.
 * Each method checks success first and otherwise builds a failure code. The methods block, so they
 * must run off the main thread; AutoRefillHelper does this by switching to the IO dispatcher.
 */
package com.taltelin.mobile.pharmacy.impl.autorefill.service

import androidx.annotation.WorkerThread
import com.taltelin.mobile.pharmacy.impl.autorefill.service.model.AutoRefillEnrollRequest
import com.taltelin.mobile.pharmacy.impl.autorefill.service.model.AutoRefillsPrescriptionResponse
import com.taltelin.mobile.pharmacy.impl.autorefill.service.model.AutoRefillsRequest
import com.taltelin.mobile.pharmacy.impl.autorefill.service.model.EnrollInfoRequest
import com.taltelin.mobile.pharmacy.impl.autorefill.service.model.UpdateAutoRefillsRequest
import com.taltelin.mobile.pharmacy.impl.pharmacylocator.service.model.PharmacyStoreDetailsResponse
import javax.inject.Inject

/**
 * Calls [AutoRefillApi] on the calling thread; a failed call carries the HTTP status (the error
 * body's, else the response's; -1 when no response came).
 */
class AutoRefillServiceManager @Inject constructor(private val api: AutoRefillApi) {

    @WorkerThread
    fun getEnrollInfo(patientId: String): EnrollInfoServiceResult = try {
        val response = api.getEnrollInfo(EnrollInfoRequest(patientId)).execute()
        if (response.isSuccessful) {
            val body = response.body()
            // A successful response with no body reads as not enrolled and no pharmacy rather than
            // as a failure.
            EnrollInfoServiceResult.Success(body?.isEnrolled == true, body?.autoRefillPharmacy)
        } else {
            EnrollInfoServiceResult.Failure(response.error()?.httpStatus ?: response.code())
        }
    } catch (e: Exception) {
        EnrollInfoServiceResult.Failure(NO_RESPONSE)
    }

    @WorkerThread
    fun enrollInAutoRefill(patientId: String, facilityId: String, relationshipType: String): AutoRefillEnrollServiceResult = try {
        val response = api.enroll(
            AutoRefillEnrollRequest(facilityId = facilityId, patientId = patientId, relationshipType = relationshipType)
        ).execute()
        // Success needs both the HTTP status and the body's own flag. A successful status whose
        // body says false is still a failure, carrying response.code() unless error() supplies a
        // status. Its message prefers the error body's text and falls back to the success body's,
        // so it can be null.
        if (response.isSuccessful && response.body()?.isSuccessful == true) {
            AutoRefillEnrollServiceResult.Success
        } else {
            AutoRefillEnrollServiceResult.Failure(
                response.error()?.httpStatus ?: response.code(),
                response.error()?.errorMessage ?: response.body()?.errorMessage
            )
        }
    } catch (e: Exception) {
        AutoRefillEnrollServiceResult.Failure(NO_RESPONSE, null)
    }

    @WorkerThread
    fun getAutoRefillPrescriptions(patientId: String): AutoRefillPrescriptionsResult = try {
        val response = api.getAutoRefillPrescriptions(AutoRefillsRequest(patientId)).execute()
        if (response.isSuccessful) {
            // The body is passed on unchanged, so the list may be null or empty and the caller
            // must tell those apart.
            AutoRefillPrescriptionsResult.Success(response.body())
        } else {
            AutoRefillPrescriptionsResult.Failure(response.error()?.httpStatus ?: response.code())
        }
    } catch (e: Exception) {
        AutoRefillPrescriptionsResult.Failure(NO_RESPONSE)
    }

    @WorkerThread
    fun updateAutoRefill(enroll: Boolean, patientId: String, rxRecordNumbers: List<String>): UpdateAutoRefillServiceResult = try {
        val response = api.updateAutoRefills(UpdateAutoRefillsRequest(enroll, patientId, rxRecordNumbers)).execute()
        // As with enrolling, the body's flag must also be true; unlike enrolling, the failure
        // keeps only the code, with no message.
        if (response.isSuccessful && response.body()?.isSuccessful == true) {
            UpdateAutoRefillServiceResult.Success
        } else {
            UpdateAutoRefillServiceResult.Failure(response.error()?.httpStatus ?: response.code())
        }
    } catch (e: Exception) {
        UpdateAutoRefillServiceResult.Failure(NO_RESPONSE)
    }

    sealed class EnrollInfoServiceResult {
        data class Success(val alreadyEnrolled: Boolean, val pharmacy: PharmacyStoreDetailsResponse?) : EnrollInfoServiceResult()
        data class Failure(val responseCode: Int) : EnrollInfoServiceResult()
    }

    sealed class AutoRefillEnrollServiceResult {
        object Success : AutoRefillEnrollServiceResult()
        data class Failure(val responseCode: Int, val errorMsg: String?) : AutoRefillEnrollServiceResult()
    }

    sealed class AutoRefillPrescriptionsResult {
        data class Success(val prescriptionsList: List<AutoRefillsPrescriptionResponse>?) : AutoRefillPrescriptionsResult()
        data class Failure(val responseCode: Int) : AutoRefillPrescriptionsResult()
    }

    sealed class UpdateAutoRefillServiceResult {
        object Success : UpdateAutoRefillServiceResult()
        data class Failure(val responseCode: Int) : UpdateAutoRefillServiceResult()
    }

    private companion object {
        /**
         * Used whenever the call threw. It never matches a real HTTP status, which is always
         * positive.
         */
        const val NO_RESPONSE = -1
    }
}
