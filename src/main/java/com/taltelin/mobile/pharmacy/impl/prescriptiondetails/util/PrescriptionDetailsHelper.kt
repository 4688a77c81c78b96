/*
 * Moves the manager's details request onto the injected IO dispatcher, so a coroutine started on
 * the main thread can wait for it. The manager's result, or any exception it throws, passes
 * through unchanged.
 */
package com.taltelin.mobile.pharmacy.impl.prescriptiondetails.util

import com.taltelin.mobile.dagger.IoDispatcher
import com.taltelin.mobile.pharmacy.impl.prescriptiondetails.service.model.PrescriptionDetailResult
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Helper for loading a prescription's details off the main thread.
 */
class PrescriptionDetailsHelper @Inject constructor(
    private val manager: PrescriptionDetailsManager,
    @IoDispatcher private val dispatcher: CoroutineDispatcher
) {
    /**
     * Suspends the caller until the request running on the dispatcher returns.
     */
    suspend fun getPrescriptionDetail(patientNumber: String, rxRecordNumber: String): PrescriptionDetailResult =
        withContext(dispatcher) { manager.getPrescriptionDetail(patientNumber, rxRecordNumber) }
}
