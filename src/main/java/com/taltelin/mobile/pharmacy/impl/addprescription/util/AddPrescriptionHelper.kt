/*
 * Runs each manager call inside withContext on the injected IO dispatcher. The manager's service
 * calls block, so suspending callers can await them without holding their own thread. Results come
 * back unchanged.
 */
package com.taltelin.mobile.pharmacy.impl.addprescription.util

import com.taltelin.mobile.dagger.IoDispatcher
import com.taltelin.mobile.pharmacy.impl.addprescription.model.AddPrescriptionOrder
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * The helper adds no logic of its own. Anything that maps or checks results belongs in
 * AddPrescriptionManager.
 */
internal class AddPrescriptionHelper @Inject constructor(
    private val manager: AddPrescriptionManager,
    @IoDispatcher private val dispatcher: CoroutineDispatcher
) {
    /**
     * Gets the promise time for the given facility.
     */
    suspend fun getPromiseTime(facilityId: String): AddPrescriptionManager.GetPromiseTimeResult {
        return withContext(dispatcher) {
            manager.getPromiseTimes(facilityId)
        }
    }

    /**
     * Gives the first recent pharmacy together with its promise time, or Empty, Unauthorized or
     * Failure.
     */
    suspend fun getRecentPharmacies(patientId: String): AddPrescriptionManager.GetRecentPharmaciesResult {
        return withContext(dispatcher) {
            manager.getRecentPharmacies(patientId)
        }
    }

    suspend fun submitOrder(
        order: AddPrescriptionOrder
    ): AddPrescriptionManager.AddOrTransferRxResult {
        return withContext(dispatcher) {
            manager.submitAddPrescription(order)
        }
    }
}
