/*
 * Wraps the blocking profile API calls in sealed result types, so callers get a Success or Failure
 * value instead of exceptions or raw responses. Each method runs its Call synchronously with
 * execute(), which is why it is marked @WorkerThread. Failure carries a status code and the
 * endpoint constant of the API method that was called. The code comes from the decoded error body
 * when present, otherwise the HTTP code, or -1 when any exception is thrown. The address and
 * notification updates also require the body's own success flag, while fetch and loyalty need only
 * response.isSuccessful.
 */
package com.taltelin.mobile.pharmacy.impl.patientprofile.service

import androidx.annotation.WorkerThread
import com.taltelin.mobile.pharmacy.core.model.NotificationSettings
import com.taltelin.mobile.pharmacy.core.model.PatientAddress
import com.taltelin.mobile.pharmacy.core.model.PatientProfileResponse
import com.taltelin.mobile.pharmacy.impl.patientprofile.model.UpdatePatientRewardsRequest
import com.taltelin.mobile.pharmacy.impl.patientprofile.service.UpdatePatientProfileApi.Companion.PATIENT_PROFILES_END_POINT
import com.taltelin.mobile.pharmacy.impl.patientprofile.service.UpdatePatientProfileApi.Companion.UPDATE_ADDRESS_END_POINT
import com.taltelin.mobile.pharmacy.impl.patientprofile.service.UpdatePatientProfileApi.Companion.UPDATE_LOYALTY_ID_END_POINT
import com.taltelin.mobile.pharmacy.impl.patientprofile.service.UpdatePatientProfileApi.Companion.UPDATE_PATIENT_CONTACT_NOTIFICATIONS_END_POINT
import javax.inject.Inject

class UpdatePatientProfileService @Inject constructor(
    private val api: UpdatePatientProfileApi
) {

    /**
     * Update the address of the input user
     *
     * @param patientId - id of the user for whom the address will be updated
     * @param patientAddress - the new address for the user
     * @return [UpdateAddressServiceResult]
     */
    @WorkerThread
    fun updateAddress(patientId: String, patientAddress: PatientAddress): UpdateAddressServiceResult {
        return try {
            // Converts the PatientAddress to the Address the API sends; execute() blocks until the
            // server answers or the call throws.
            val response = api.updateAddress(patientId, patientAddress.convertToAddress()).execute()
            // A successful response is not enough here: the returned body must also report success
            // through isSuccess().
            if (response.isSuccessful && response.body().isSuccess())
                UpdateAddressServiceResult.Success
            else
                UpdateAddressServiceResult.Failure(response.error()?.httpStatus
                    ?: response.code())
        } catch (ex: Exception) {
            // Any exception, from the call, the conversion or the body check, becomes -1, a value
            // no HTTP status uses, so callers can tell a local or transport failure from a server
            // rejection.
            UpdateAddressServiceResult.Failure(-1)
        }
    }

    sealed class UpdateAddressServiceResult {
        object Success : UpdateAddressServiceResult()
        /**
         * endPoint defaults to the unresolved path template, e.g. Failure(500) holds
         * "/mobilepharmacy/patient-profiles/{patientNumber}/address" with the placeholder
         * unfilled.
         */
        data class Failure(
            val responseCode: Int,
            val endPoint: String = UPDATE_ADDRESS_END_POINT) :
            UpdateAddressServiceResult()
    }

    /**
     * Fetches the patient profiles for the user
     *
     * @return - result of the fetch call
     */
    @WorkerThread
    fun fetchPatientProfiles(): PatientProfilesServiceResult {
        return try {
            val response = api.fetchPatientProfiles().execute()
            if (response.isSuccessful) {
                // The body is passed through as-is.
                PatientProfilesServiceResult.Success(response.body())
            } else {
                // The error body's httpStatus takes precedence over the response code, e.g. a 500
                // response whose error body says 404 gives Failure(404); with no error body it
                // gives Failure(500).
                PatientProfilesServiceResult.Failure(response.error()?.httpStatus
                    ?: response.code())
            }
        } catch (ex: Exception) {
            PatientProfilesServiceResult.Failure(-1)
        }
    }

    sealed class PatientProfilesServiceResult {
        data class Success(val patientProfiles: List<PatientProfileResponse>) : PatientProfilesServiceResult()
        data class Failure(
            val responseCode: Int, val endPoint: String = PATIENT_PROFILES_END_POINT) :
            PatientProfilesServiceResult()
    }

    /**
     * Calls the update patient loyalty card API.
     *
     * @param newLoyaltyCard loyalty Id to be updated.
     * @param patientId patientId for this loyalty id.
     *
     * @return result of the update call
     */
    @WorkerThread
    fun updatePatientLoyaltyCardNumber(newLoyaltyCard: String, patientId: String): UpdateLoyaltyCardResult {
        return try {
            // The request takes patientId first and the card number second, the reverse of this
            // method's parameter order.
            val request = UpdatePatientRewardsRequest(
                patientId,
                newLoyaltyCard
            )

            val response = api.updatePatientLoyaltyCardNumber(request).execute()
            if (response.isSuccessful) {
                UpdateLoyaltyCardResult.Success(response.body())
            } else {
                // This endpoint's errors come as ALayerErrorResponseMoshi, so the code is read
                // from errors.statusCode; if the error body or its errors is null, the HTTP code
                // is used.
                UpdateLoyaltyCardResult.Failure(response.error()?.errors?.statusCode ?: response.code())
            }
        } catch (ex: Exception) {
            UpdateLoyaltyCardResult.Failure(-1)
        }
    }

    sealed class UpdateLoyaltyCardResult {
        data class Success(val patientProfiles: List<PatientProfileResponse>) : UpdateLoyaltyCardResult()
        data class Failure(
            val responseCode: Int, val endPoint: String = UPDATE_LOYALTY_ID_END_POINT) :
            UpdateLoyaltyCardResult()
    }

    /**
     * Updates the patient contacts and notification info for the user.
     *
     * @param newSettings - new notification settings for the given patient
     * @return - result of the update call
     */
    @WorkerThread
    fun updatePatientContactsAndNotifications(newSettings: NotificationSettings): UpdateContactAndNotificationsResult {
        return try {
            val response = api.updatePatientContactAndNotifications(newSettings).execute()
            // As in updateAddress, both the response and the body's isSuccess() must hold before
            // Success is returned.
            if (response.isSuccessful && response.body().isSuccess()) {
                UpdateContactAndNotificationsResult.Success
            } else {
                UpdateContactAndNotificationsResult.Failure(response.error()?.httpStatus
                    ?: response.code())
            }
        } catch (ex: Exception) {
            UpdateContactAndNotificationsResult.Failure(-1)
        }
    }

    sealed class UpdateContactAndNotificationsResult {
        object Success : UpdateContactAndNotificationsResult()
        data class Failure(
            val responseCode: Int,
            val endPoint: String = UPDATE_PATIENT_CONTACT_NOTIFICATIONS_END_POINT
        ) : UpdateContactAndNotificationsResult()
    }
}
