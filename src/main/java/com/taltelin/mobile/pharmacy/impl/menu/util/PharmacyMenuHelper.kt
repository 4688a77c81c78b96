package com.taltelin.mobile.pharmacy.impl.menu.util

import com.taltelin.mobile.dagger.IoDispatcher
import com.taltelin.mobile.pharmacy.core.model.PharmacyMenuResponse
import com.taltelin.mobile.pharmacy.impl.menu.service.PatientProfileApi
import com.taltelin.mobile.pharmacy.impl.menu.service.PharmacyMenuApi
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * PharmacyMenuHelper checks the patient profile state and fetches the pharmacy menu status summary.
 */
class PharmacyMenuHelper @Inject constructor(
    private val patientProfileApi: PatientProfileApi, // required to determine isPatientProfileActive flag
    private val pharmacyMenuApi: PharmacyMenuApi, // required to fetch the PharmacyMenuResponse
    @IoDispatcher private val dispatcher: CoroutineDispatcher
) {

    /**
     * Checks if user has an active patient profile.
     *
     * @return true if the patient profile is active, false otherwise or on any error.
     */
    suspend fun isPatientProfileActive(): Boolean = withContext(dispatcher) {
        // Any exception from the call is turned into false rather than passed on to the caller.
        try {
            // execute() blocks the calling thread, which is why the whole check runs on the
            // injected dispatcher.
            val response = patientProfileApi.isPatientProfileActive().execute()
            // the response body may be null but then the endpoint did not return 200 anyway
            val isPatientProfileActive = (response.body())?.isActive
            // True only when the response is successful and its body reports isActive as true; a
            // null body or a null flag gives false.
            response.isSuccessful && isPatientProfileActive == true
        } catch (e: Exception) {
            // endpoint unavailable or failed
            false
        }
    }

    /**
     * fetchStatusSummary makes a call to the PharmacyMenu API and returns a flow
     * with the StatusSummaryResult.
     *
     * The blocking call is wrapped into a Flow, which is done here.
     */
    suspend fun fetchStatusSummary(): Flow<StatusSummaryResult> = flow<StatusSummaryResult> {
        // Every path emits exactly one result, and an exception becomes Failure(-1).
        try {
            // fetch the status summary of the pharmacy menu

            val response = pharmacyMenuApi.fetchMenu().execute()
            if (response.isSuccessful) {
                val data: PharmacyMenuResponse = response.body()
                emit(StatusSummaryResult.Success(data))
            } else {
                // use the error's http status, falling back to the response code

                val errorStatusCode = response.error()?.httpStatus ?: response.code()

                // A 401 from either httpStatus or the response code becomes Unauthorized, kept
                // apart from other failures.
                if (errorStatusCode == 401) {
                    emit(StatusSummaryResult.Unauthorized)
                } else {
                    // Bad response
                    emit(StatusSummaryResult.Failure(errorStatusCode))
                }
            }
        } catch (e: Exception) {
            // endpoint unavailable or failed

            // we don't care what status code has been returned, just assume a failure
            emit(StatusSummaryResult.Failure(-1))
        }
        // this specifies on which dispatcher the Flow should be ran on which we want to be
        // always off the UI thread
    }.flowOn(dispatcher)

    sealed interface StatusSummaryResult {
        data class Success(val data: PharmacyMenuResponse) : StatusSummaryResult
        object Unauthorized : StatusSummaryResult
        // responseCode is -1 when the call threw instead of returning a response.
        data class Failure(
            val responseCode: Int,
            val endPoint: String = "/mobilepharmacy/refills/menu/"
        ) : StatusSummaryResult
    }
}
