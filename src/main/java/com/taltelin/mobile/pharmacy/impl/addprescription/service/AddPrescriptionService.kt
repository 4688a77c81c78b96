/*
 * Wraps AddPrescriptionApi for worker threads. Each method executes its call synchronously and
 * maps the outcome to its own sealed result type through the shared call helper. That helper picks
 * success or failure.
 */
package com.taltelin.mobile.pharmacy.impl.addprescription.service

import androidx.annotation.WorkerThread
import com.taltelin.mobile.http.Call
import com.taltelin.mobile.pharmacy.impl.addprescription.model.AddPrescriptionOrder
import com.taltelin.mobile.pharmacy.impl.addprescription.service.model.AddNewPrescriptionRequest
import com.taltelin.mobile.pharmacy.impl.addprescription.service.model.PromiseTime
import com.taltelin.mobile.pharmacy.impl.addprescription.service.model.RecentPharmacies
import com.taltelin.mobile.util.app.ErrorResponse
import javax.inject.Inject

/**
 * Calls the add-prescription API; a call that throws comes back as a failure with code -1.
 */
@Suppress("TooGenericExceptionCaught")
class AddPrescriptionService @Inject constructor(private val api: AddPrescriptionApi) {

    /**
     * The request body and the call object are built as arguments, before the helper's try block
     * starts. Only executing the call is inside the catch.
     */
    @WorkerThread
    fun addOrTransferPrescriptions(order: AddPrescriptionOrder): AddNewRxServiceResult =
        call(api.addOrTransferPrescriptions(AddNewPrescriptionRequest.build(order)),
            { AddNewRxServiceResult.Success }, AddNewRxServiceResult::Failure)

    /**
     * Promise-time failures carry no status code, so the code the helper passes is dropped.
     */
    @WorkerThread
    fun getPromiseTimes(facilityId: String): PromiseTimesServiceResult =
        call(api.getPromiseTimes(facilityId), PromiseTimesServiceResult::Success) { PromiseTimesServiceResult.Failure }

    @WorkerThread
    fun getRecentPharmacies(patientId: String): RecentPharmaciesServiceResult =
        call(api.getRecentPharmacies(patientId), RecentPharmaciesServiceResult::Success, RecentPharmaciesServiceResult::Failure)

    /**
     * Success needs both a successful status and a non-null body, so a successful response with no
     * body still counts as a failure.
     */
    private fun <T, R> call(call: Call<T, ErrorResponse>, success: (T) -> R, failure: (Int) -> R): R = try {
        val response = call.execute()
        val body = response.body()
        if (response.isSuccessful && body != null) {
            success(body)
        } else {
            // The failure code is the parsed ErrorResponse's httpStatus when there is one, else
            // the raw HTTP status. For example, a 404 whose error body did not parse gives 404.
            failure((response.error() as ErrorResponse?)?.httpStatus ?: response.code())
        }
    } catch (exception: Exception) {
        failure(-1)
    }

    sealed class AddNewRxServiceResult {
        object Success : AddNewRxServiceResult()
        data class Failure(val responseCode: Int) : AddNewRxServiceResult()
    }

    sealed class PromiseTimesServiceResult {
        data class Success(val response: PromiseTime) : PromiseTimesServiceResult()
        object Failure : PromiseTimesServiceResult()
    }

    sealed class RecentPharmaciesServiceResult {
        data class Success(val response: RecentPharmacies) : RecentPharmaciesServiceResult()
        data class Failure(val responseCode: Int) : RecentPharmaciesServiceResult()
    }
}
