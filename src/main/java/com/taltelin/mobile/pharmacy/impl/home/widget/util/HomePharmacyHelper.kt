/*
 * Asks the patient profile service, on an injected IO dispatcher, whether the profile is active,
 * reducing the response to one Boolean.
 */
package com.taltelin.mobile.pharmacy.impl.home.widget.util

import com.taltelin.mobile.dagger.IoDispatcher
import com.taltelin.mobile.pharmacy.impl.menu.service.PatientProfileApi
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class HomePharmacyHelper @Inject constructor(
    private val patientProfileApi: PatientProfileApi,
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
) {

    /**
     * Whether the patient profile is active; any failed or erroring call counts as inactive.
     */
    suspend fun isPatientProfileActive(): Boolean = withContext(dispatcher) {
        try {
            // execute() blocks the thread, which is why it runs inside withContext.
            val response = patientProfileApi.isPatientProfileActive().execute()
            // A null isActive reads as false.
            response.isSuccessful && response.body().isActive == true
        } catch (e: Exception) {
            false
        }
    }
}
