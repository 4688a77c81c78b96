package com.taltelin.mobile.pharmacy.impl.patientprofile.util

import com.taltelin.mobile.dagger.IoDispatcher
import com.taltelin.mobile.pharmacy.core.model.NotificationSettings
import com.taltelin.mobile.pharmacy.core.model.PatientAddress
import com.taltelin.mobile.pharmacy.impl.patientprofile.util.UpdatePatientProfileManager.PatientProfileUpdateResultWrapper
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * helper class to update the patient profile data, running each update
 * through the manager on the injected IO dispatcher
 */
class UpdatePatientProfileHelper @Inject constructor(
    private val manager: UpdatePatientProfileManager,
    @IoDispatcher private val dispatcher: CoroutineDispatcher
) {

    /**
     * updates the address in the network call.
     * @param address which is to be updated.
     */
    suspend fun updateAddress(
        patientId: String,
        address: PatientAddress
    ): PatientProfileUpdateResultWrapper {
        // Runs the manager's blocking @WorkerThread call on the injected IO dispatcher, so callers
        // may suspend from the main thread; the result returns to the caller's context.
        return withContext(dispatcher) {
            manager.updateAddress(patientId, address)
        }
    }

    /**
     * updates the loyalty card number in the network call.
     * @param newLoyaltyCardNumber is the card to be updated
     * @param patientId to identify the patient before making the network call
     */
    suspend fun updateLoyaltyCardNumber(newLoyaltyCardNumber: String, patientId: String):
            PatientProfileUpdateResultWrapper {
        // Same dispatcher switch as the address update; the manager call blocks until the service
        // responds.
        return withContext(dispatcher) {
            manager.updatePatientLoyaltyCardNumber(newLoyaltyCardNumber, patientId)
        }
    }

    /**
     * updates the contact and notification settings in the network call.
     * @param newSettings is the object of [NotificationSettings].
     */
    suspend fun updateContactAndNotifications(
        newSettings: NotificationSettings
    ): PatientProfileUpdateResultWrapper {
        // Same dispatcher switch; no patient id is passed because the settings object is sent as
        // given.
        return withContext(dispatcher) {
            manager.updatePatientContactAndNotifications(newSettings)
        }
    }
}
