package com.taltelin.mobile.pharmacy.impl.autorefill.util

import com.taltelin.mobile.banner.TaltelinBanner
import com.taltelin.mobile.pharmacy.impl.autorefill.service.AutoRefillServiceManager
import com.taltelin.mobile.pharmacy.impl.autorefill.service.model.AutoRefillPrescription
import com.taltelin.mobile.pharmacy.impl.autorefill.service.model.AutoRefillUpdates
import com.taltelin.mobile.pharmacy.impl.pharmacylocator.service.model.PharmacyStoreDetails
import java.net.HttpURLConnection
import javax.inject.Inject

/**
 * Calls [AutoRefillServiceManager] and transforms its responses into various DTOs for clients to utilize.
 */
class AutoRefillManager @Inject constructor(
    private val service: AutoRefillServiceManager,
    private val banner: TaltelinBanner
) {
    companion object {
        private const val AUTOREFILLS_INFO_ENDPOINT = "/mobilepharmacy/autorefills/info"
        private const val AUTOREFILLS_ENROLL_ENDPOINT = "/mobilepharmacy/autorefills/enroll"
        /**
         * HTTP 409 (conflict) on enroll is mapped to FailureDueToRegulations rather than a generic
         * Failure.
         */
        private const val CONFLICT_IN_REQUEST_ERROR_CODE = 409
    }

    sealed class GetEnrollInfoResult {

        /**
         * Representation of the user having enrolled in pharmacy autorefills
         */
        object AlreadyEnrolled : GetEnrollInfoResult()

        /**
         * Represention of the user having not been enrolled in pharmacy autorefills
         * @param pharmacy Details about the default pharmacy if there is one
         */
        data class EnrollmentRequired(val pharmacy: PharmacyStoreDetails?) : GetEnrollInfoResult()

        /**
         * Some error occured querying the enrollment status
         */
        data class Failure(val responseCode: Int, val endPoint: String) : GetEnrollInfoResult()

        /**
         * User was signed out of Taltelin Ecom. This result is set
         * when HTTP status code 401 is observed during an API interaction.
         */
        object Unauthorized : GetEnrollInfoResult()
    }

    /**
     * Queries autoRefills/info service endpoint to determine if the user has enrolled in autorefills
     * @param patientId Identifies the patient with the pharmacy data
     */
    fun getEnrollInfo(patientId: String): GetEnrollInfoResult =
        when (val serviceResult = service.getEnrollInfo(patientId)) {
            is AutoRefillServiceManager.EnrollInfoServiceResult.Failure -> {
                if (serviceResult.responseCode == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    GetEnrollInfoResult.Unauthorized
                } else {
                    // The endpoint is the fixed info path, not one reported by the service. It
                    // lets callers tell which call failed.
                    GetEnrollInfoResult.Failure(serviceResult.responseCode, AUTOREFILLS_INFO_ENDPOINT)
                }
            }
            is AutoRefillServiceManager.EnrollInfoServiceResult.Success -> {
                if (serviceResult.alreadyEnrolled) {
                    GetEnrollInfoResult.AlreadyEnrolled
                } else {
                    // When the service reports no pharmacy, EnrollmentRequired carries null, not a
                    // failure.
                    GetEnrollInfoResult.EnrollmentRequired(
                        serviceResult.pharmacy?.let { PharmacyStoreDetails.build(it, fallbackBanner = banner) }
                    )
                }
            }
        }

    sealed class EnrollPatientResult {
        data class Failure(val errMsg: String?, val endPoint: String, val responseCode: Int) : EnrollPatientResult()
        object Success : EnrollPatientResult()

        /**
         * User was signed out of Taltelin Ecom. This result is set
         * when HTTP status code 401 is observed during an API interaction.
         */
        object Unauthorized : EnrollPatientResult()

        /**
         * Enrollment was rejected due to pharmacy regulations (HTTP status code 409)
         * @param errMsg The error message returned by the service
         */
        data class FailureDueToRegulations(val errMsg: String?) : EnrollPatientResult()
    }

    /**
     * Attempts to enroll with Auto Refills
     * @param patientId Identifies the account for the pharmacy data
     * @param facilityId Identifies the store containing the default pharmacy
     * @param relationshipType The patient's relationship type
     * @return EnrollPatientResult
     */
    fun enrollPatientInAutoRefill(patientId: String, facilityId: String, relationshipType: String): EnrollPatientResult =
        when (val serviceResult = service.enrollInAutoRefill(patientId, facilityId, relationshipType)) {
            is AutoRefillServiceManager.AutoRefillEnrollServiceResult.Failure -> {
                // 401 is checked before 409, so an unauthorized response is never reported as a
                // regulatory rejection.
                if (serviceResult.responseCode == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    EnrollPatientResult.Unauthorized
                } else if (serviceResult.responseCode == CONFLICT_IN_REQUEST_ERROR_CODE) {
                    EnrollPatientResult.FailureDueToRegulations(serviceResult.errorMsg)
                } else {
                    EnrollPatientResult.Failure(serviceResult.errorMsg, AUTOREFILLS_ENROLL_ENDPOINT, serviceResult.responseCode)
                }
            }
            // Success is a singleton, matched by value rather than by type.
            AutoRefillServiceManager.AutoRefillEnrollServiceResult.Success -> EnrollPatientResult.Success
        }

    sealed class GetAutoRefillsResult {
        data class Success(val prescriptions: List<AutoRefillPrescription>) : GetAutoRefillsResult()
        /**
         * Carries no response code, unlike the other Failure results.
         */
        object Failure : GetAutoRefillsResult()
        object Empty : GetAutoRefillsResult()

        /**
         * User was signed out of Taltelin Ecom. This result is set
         * when HTTP status code 401 is observed during an API interaction.
         */
        object Unauthorized : GetAutoRefillsResult()
    }

    /**
     * Queries service for autoRefill prescription data, transforming the response to [GetAutoRefillsResult]
     */
    fun getAutoRefills(patientId: String): GetAutoRefillsResult =
        when (val serviceResult = service.getAutoRefillPrescriptions(patientId)) {
            is AutoRefillServiceManager.AutoRefillPrescriptionsResult.Failure -> {
                if (serviceResult.responseCode == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    GetAutoRefillsResult.Unauthorized
                } else {
                    GetAutoRefillsResult.Failure
                }
            }
            is AutoRefillServiceManager.AutoRefillPrescriptionsResult.Success ->
                if (serviceResult.prescriptionsList.isNullOrEmpty()) {
                    GetAutoRefillsResult.Empty
                } else {
                    GetAutoRefillsResult.Success(
                        serviceResult.prescriptionsList.sortedBy {
                            it.prescriptionName
                        }.map { AutoRefillPrescription.build(it) }
                    )
                }
        }

    /**
     * Attempts to update the autoRefills
     * @param autoRefillUpdates A list of [AutoRefillUpdates] to be performed
     * @param patientId The id of the patient associated with the autoRefills
     */
    fun updateAutoRefills(
        patientId: String,
        autoRefillUpdates: List<AutoRefillUpdates>
    ): GetAutoRefillsResult {
        // Stays false unless some group call succeeds.
        var updateSuccess = false

        // group the updates into a map by enroll property (false == unenroll, true == enroll)
        val groups = autoRefillUpdates.groupBy { it.enroll }
        // groupBy keeps first-appearance order, so there are at most two service calls, enroll or
        // unenroll first depending on which appears first in the input. A 401 on the second call
        // returns Unauthorized even though the first group's changes were already applied.
        for ((enroll, update) in groups) {
            val rxRecordNumbers = update.map { it.rxRecordNumber }
            when (val serviceResult = service.updateAutoRefill(enroll, patientId, rxRecordNumbers)) {
                is AutoRefillServiceManager.UpdateAutoRefillServiceResult.Failure -> {
                    // Only a 401 ends the loop. Other failure codes are ignored here and are
                    // reflected only through updateSuccess.
                    if (serviceResult.responseCode == HttpURLConnection.HTTP_UNAUTHORIZED) {
                        return GetAutoRefillsResult.Unauthorized
                    }
                }
                AutoRefillServiceManager.UpdateAutoRefillServiceResult.Success -> updateSuccess = true
            }
        }

        // Returns the refreshed list if at least one group call succeeded, even when the other
        // group failed with a non-401 code. With an empty update list no call is made and Failure
        // is returned.
        return if (updateSuccess) getAutoRefills(patientId) else GetAutoRefillsResult.Failure
    }
}
