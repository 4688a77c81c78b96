/*
 * Runs patient profile updates for address, loyalty card, and contact and notification settings
 * against UpdatePatientProfileService, and turns each service result into a
 * PatientProfileUpdateResultWrapper. A successful address or contact update triggers a second call
 * that refetches the patient profiles, so its Success carries fresh profiles. The loyalty card
 * update takes its profiles straight from its own response. A 401 from any call, including the
 * refetch, becomes Unauthorized, and other failures keep the response code and endpoint. The
 * methods block and are marked @WorkerThread, which is why UpdatePatientProfileHelper calls them
 * on its IO dispatcher.
 */
package com.taltelin.mobile.pharmacy.impl.patientprofile.util

import androidx.annotation.WorkerThread
import com.taltelin.mobile.pharmacy.core.model.NotificationSettings
import com.taltelin.mobile.pharmacy.core.model.PatientAddress
import com.taltelin.mobile.pharmacy.core.model.PatientProfile
import com.taltelin.mobile.pharmacy.impl.patientprofile.service.UpdatePatientProfileService
import com.taltelin.mobile.pharmacy.impl.patientprofile.service.UpdatePatientProfileService.PatientProfilesServiceResult
import com.taltelin.mobile.pharmacy.impl.patientprofile.service.UpdatePatientProfileService.UpdateAddressServiceResult
import com.taltelin.mobile.pharmacy.impl.patientprofile.service.UpdatePatientProfileService.UpdateContactAndNotificationsResult
import com.taltelin.mobile.pharmacy.impl.patientprofile.service.UpdatePatientProfileService.UpdateLoyaltyCardResult
import java.net.HttpURLConnection
import javax.inject.Inject

/**
 * class to perform the network service call to update the patient profile data
 */
class UpdatePatientProfileManager @Inject constructor(
    private val service: UpdatePatientProfileService
) {

    /**
     * Every public update returns this type, so callers branch on its four cases.
     */
    sealed class PatientProfileUpdateResultWrapper {
        data class Success(
            val patientProfiles: List<PatientProfile>
        ) : PatientProfileUpdateResultWrapper()

        /**
         * Failure of the update call itself. invalidAltId is set only by the loyalty card path,
         * for an HTTP 409 response.
         */
        data class Failure(
            val responseCode: Int,
            val endPoint: String,
            val invalidAltId: Boolean = false
        ) : PatientProfileUpdateResultWrapper()

        /**
         * Failure of the profile refetch that follows a successful address or contact update: the
         * update went through, but fresh profiles could not be loaded.
         */
        data class ProfilesFailure(
            val responseCode: Int,
            val endPoint: String
        ) : PatientProfileUpdateResultWrapper()

        /**
         * Any 401 from an update or a refetch; it carries no code or endpoint.
         */
        object Unauthorized : PatientProfileUpdateResultWrapper()
    }

    /**
     * posts the updated address to the given address service and returns the result
     */
    @WorkerThread
    fun updateAddress(patientId: String, currentAddress: PatientAddress): PatientProfileUpdateResultWrapper {
        // This runs two blocking calls in sequence: the address post, then, only on success, the
        // profile fetch.
        return when (val result = service.updateAddress(patientId, currentAddress)) {
            is UpdateAddressServiceResult.Success -> {
                // Fetch the patientProfile after address update
                fetchPatientProfiles()
            }
            is UpdateAddressServiceResult.Failure -> {
                if (result.responseCode == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    PatientProfileUpdateResultWrapper.Unauthorized
                } else {
                    PatientProfileUpdateResultWrapper.Failure(result.responseCode, result.endPoint)
                }
            }
        }
    }

    /**
     * posts the available loyalty card value to the service and returns the result.
     * @param newLoyaltyCardNumber the latest value provided to the edit
     * @param patientId to perform mapping
     */
    @WorkerThread
    fun updatePatientLoyaltyCardNumber(newLoyaltyCardNumber: String, patientId: String):
            PatientProfileUpdateResultWrapper {
        // Unlike the other updates, a successful loyalty card response already holds the profiles,
        // so no refetch is made.
        return when (
            val result = service.updatePatientLoyaltyCardNumber(
                newLoyaltyCard = newLoyaltyCardNumber,
                patientId = patientId
            )
        ) {
            is UpdateLoyaltyCardResult.Success -> {
                // Each raw profile is built into a PatientProfile, keeping the response order.
                PatientProfileUpdateResultWrapper.Success(
                    result.patientProfiles.map { PatientProfile.build(it) }
                )
            }
            is UpdateLoyaltyCardResult.Failure -> {
                if (result.responseCode == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    PatientProfileUpdateResultWrapper.Unauthorized
                } else {
                    // The third argument sets invalidAltId. For example, a 409 gives Failure(409,
                    // endPoint, true), while a 500 gives Failure(500, endPoint, false).
                    PatientProfileUpdateResultWrapper.Failure(
                        result.responseCode,
                        result.endPoint,
                        result.responseCode == HttpURLConnection.HTTP_CONFLICT
                    )
                }
            }
        }
    }

    /**
     * posts the available contact and notification settings to the pharmacy service
     * and returns the result.
     * @param newSettings is the instance of [NotificationSettings]
     */
    @WorkerThread
    fun updatePatientContactAndNotifications(newSettings: NotificationSettings):
            PatientProfileUpdateResultWrapper {
        return when (val result = service.updatePatientContactsAndNotifications(newSettings)) {
            is UpdateContactAndNotificationsResult.Success -> {
                // This returns whatever the refetch yields, which can be ProfilesFailure or
                // Unauthorized even though the settings call succeeded.
                fetchPatientProfiles()
            }
            is UpdateContactAndNotificationsResult.Failure -> {
                if (result.responseCode == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    PatientProfileUpdateResultWrapper.Unauthorized
                } else {
                    PatientProfileUpdateResultWrapper.Failure(
                        result.responseCode,
                        result.endPoint
                    )
                }
            }
        }
    }

    /**
     * Service call to retrieve the [PatientProfile] data
     * @returns object of [PatientProfileUpdateResultWrapper]
     */
    private fun fetchPatientProfiles(): PatientProfileUpdateResultWrapper {
        // The address and contact paths share this fetch. Its failures map to ProfilesFailure
        // rather than Failure, so callers can tell a failed reload from a failed update.
        return when (val result = service.fetchPatientProfiles()) {
            is PatientProfilesServiceResult.Failure -> {
                if (result.responseCode == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    PatientProfileUpdateResultWrapper.Unauthorized
                } else {
                    PatientProfileUpdateResultWrapper.ProfilesFailure(result.responseCode, result.endPoint)
                }
            }

            is PatientProfilesServiceResult.Success -> {
                PatientProfileUpdateResultWrapper.Success(
                    result.patientProfiles.map { PatientProfile.build(it) }
                )
            }
        }
    }
}
