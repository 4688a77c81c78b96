/*
 * Each method suspends until the manager returns and hands back its result unchanged, so
 * main-thread callers such as AutoRefillsListViewModel do not block.
 */
package com.taltelin.mobile.pharmacy.impl.autorefill.util

import com.taltelin.mobile.dagger.IoDispatcher
import com.taltelin.mobile.pharmacy.impl.autorefill.service.model.AutoRefillUpdates
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import javax.inject.Inject

/** Runs the [AutoRefillManager]'s blocking calls on the IO dispatcher for the auto refill screens. */
class AutoRefillHelper @Inject constructor(
    private val manager: AutoRefillManager,
    @IoDispatcher private val dispatcher: CoroutineDispatcher
) {
    suspend fun getEnrollInfo(patientId: String) = withContext(dispatcher) { manager.getEnrollInfo(patientId) }

    suspend fun enrollInAutoRefill(patientId: String, facilityId: String, relationshipType: String) =
        withContext(dispatcher) { manager.enrollPatientInAutoRefill(patientId, facilityId, relationshipType) }

    suspend fun getAutoRefills(patientId: String) = withContext(dispatcher) { manager.getAutoRefills(patientId) }

    /**
     * AutoRefillsListViewModel renders this result after a save, so it must be the same result
     * type that getAutoRefills returns.
     */
    suspend fun updateAutoRefills(patientId: String, updates: List<AutoRefillUpdates>) =
        withContext(dispatcher) { manager.updateAutoRefills(patientId, updates) }
}
