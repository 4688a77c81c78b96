package com.taltelin.mobile.customerprofile.service

import com.taltelin.mobile.banner.TaltelinBanner
import com.taltelin.mobile.customerprofile.domain.CustomerPreference
import com.taltelin.mobile.customerprofile.domain.request.SavePreference
import com.taltelin.mobile.customerprofile.domain.request.SavePreferencesRequestContract
import com.taltelin.mobile.customerprofile.domain.request.UpdatePreferenceRequestContract
import com.taltelin.mobile.dagger.IoDispatcher
import com.taltelin.mobile.http.getSanitizedResponsePath
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * The EnterpriseCustomerService provides the ability to get and update an Enterprise customer's
 * preferences.
 */
class EnterpriseCustomerService @Inject constructor(
    private val enterpriseCustomerApi: EnterpriseCustomerApi,
    private val taltelinBanner: TaltelinBanner,
    @IoDispatcher private val dispatcher: CoroutineDispatcher
) {
    /**
     * Retrieves a customer's preferences or returns an error.
     *
     * @param preferenceName name of the preference(s) to retrieve
     * @param group the group of preferences to include (default = consent)
     */
    suspend fun getPreferences(
        preferenceName: String?,
        group: String = CONSENT_GROUP_TYPE
    ): EnterpriseCustomerPreferenceResult = withContext(dispatcher) {
        // Stays "Unknown" if execute() throws, because the path is only known once a response
        // exists.
        var exceptionResponsePath = "Unknown"
        val apiCallContinuation = runCatching {
            // execute() blocks the thread, which is why the whole call runs on the injected
            // dispatcher.
            val callResponse = enterpriseCustomerApi.getCustomerPreferences(
                taltelinBanner.bannerKey, preferenceName, group
            ).execute()
            // This is set before branching, so both an HTTP error and a later exception report the
            // real path.
            exceptionResponsePath = callResponse.getSanitizedResponsePath(taltelinBanner)
            return@runCatching when (callResponse.isSuccessful) {
                true -> {
                    // A successful response with no body or no preferences yields Success with an
                    // empty list, not an Error.
                    val preferences = callResponse.body()?.data?.enterpriseCustomer?.preferences
                        ?: listOf()
                    EnterpriseCustomerPreferenceResult.Success(preferences)
                }
                false -> {
                    // A non-success response with no error body yields an empty message and
                    // UNKNOWN_ERROR_CODE.
                    val errorInfo = callResponse.error()?.errors
                    val errorMessage = errorInfo?.reason ?: ""
                    val errorCode = errorInfo?.code ?: UNKNOWN_ERROR_CODE
                    EnterpriseCustomerPreferenceResult.Error(exceptionResponsePath, errorMessage, errorCode)
                }
            }
        }
        // Every thrown failure becomes an Error with UNKNOWN_ERROR_CODE, so callers only ever
        // receive a result, never an exception. A null exception message becomes the text "null".
        return@withContext if (apiCallContinuation.isFailure) {
            EnterpriseCustomerPreferenceResult.Error(
                exceptionResponsePath,
                apiCallContinuation.exceptionOrNull()?.message.toString(),
                UNKNOWN_ERROR_CODE
            )
        } else {
            // Cannot throw here, because the failure case was handled above.
            apiCallContinuation.getOrThrow()
        }
    }

    /**
     * Updates a customer's preferences or returns an error.
     *
     * @param preferenceId identifier for the preference to update
     * @param contract the user input used to update the preference
     */
    suspend fun updateCustomerPreferences(
        preferenceId: String,
        contract: UpdatePreferenceRequestContract
    ): EnterpriseCustomerPreferenceResult = withContext(dispatcher) {
        var exceptionResponsePath = "Unknown"
        val apiCallContinuation = runCatching {
            val callResponse = enterpriseCustomerApi.updateCustomerPreferences(
                preferenceId, contract
            ).execute()
            exceptionResponsePath = callResponse.getSanitizedResponsePath(taltelinBanner)
            return@runCatching when (callResponse.isSuccessful) {
                true -> {
                    // Here preferences is a single object, so the Success list holds at most one
                    // element and is empty when the body has none.
                    val preference = callResponse.body()?.data?.enterpriseCustomer?.preferences
                    EnterpriseCustomerPreferenceResult.Success(
                        preference?.let { listOf(it) } ?: listOf()
                    )
                }
                false -> {
                    val errorInfo = callResponse.error()?.errors
                    val errorMessage = errorInfo?.reason ?: ""
                    val errorCode = errorInfo?.code ?: UNKNOWN_ERROR_CODE
                    EnterpriseCustomerPreferenceResult.Error(exceptionResponsePath, errorMessage, errorCode)
                }
            }
        }
        // Every thrown failure becomes an Error with UNKNOWN_ERROR_CODE. A null exception message
        // becomes the text "null".
        return@withContext if (apiCallContinuation.isFailure) {
            EnterpriseCustomerPreferenceResult.Error(
                exceptionResponsePath,
                apiCallContinuation.exceptionOrNull()?.message.toString(),
                UNKNOWN_ERROR_CODE
            )
        } else {
            apiCallContinuation.getOrThrow()
        }
    }

    /**
     * Saves a list of preferences.
     *
     * @param preferences all preferences selected for update
     */
    suspend fun saveCustomerPreferences(
        preferences: List<SavePreference>
    ): EnterpriseCustomerPreferenceResult = withContext(dispatcher) {
        var exceptionResponsePath = "Unknown"
        val apiCallContinuation = runCatching {
            // An empty list is still sent as a request.
            val requestBody = SavePreferencesRequestContract(preferences)
            val callResponse = enterpriseCustomerApi.saveCustomerPreferences(requestBody).execute()
            exceptionResponsePath = callResponse.getSanitizedResponsePath(taltelinBanner)
            return@runCatching when (callResponse.isSuccessful) {
                true -> {
                    // A missing body on success yields an empty list.
                    val savedPreferences = callResponse.body()?.data?.enterpriseCustomer?.preferences
                        ?: listOf()
                    EnterpriseCustomerPreferenceResult.Success(savedPreferences)
                }
                false -> {
                    val errorInfo = callResponse.error()?.errors
                    val errorMessage = errorInfo?.reason ?: ""
                    val errorCode = errorInfo?.code ?: UNKNOWN_ERROR_CODE
                    EnterpriseCustomerPreferenceResult.Error(exceptionResponsePath, errorMessage, errorCode)
                }
            }
        }
        // Every thrown failure becomes an Error with UNKNOWN_ERROR_CODE. A null exception message
        // becomes the text "null".
        return@withContext if (apiCallContinuation.isFailure) {
            EnterpriseCustomerPreferenceResult.Error(
                exceptionResponsePath,
                apiCallContinuation.exceptionOrNull()?.message.toString(),
                UNKNOWN_ERROR_CODE
            )
        } else {
            apiCallContinuation.getOrThrow()
        }
    }

    /**
     * The Enterprise Customer Service may return 2 different responses depending on the call made.
     * These responses will either be a success or an error.
     */
    sealed class EnterpriseCustomerPreferenceResult {
        /**
         * Represents a successful update of or successfully retrieving enterprise customer
         * preferences. You will be able to access the preference within this result.
         */
        data class Success(val preferences: List<CustomerPreference>) :
            EnterpriseCustomerPreferenceResult()

        /**
         * Represents a failed attempt to call the update or retrieve endpoint. You
         * will be able to access a basic description of the error within this result.
         */
        data class Error(
            val endpointPath: String,
            val errorMessage: String,
            val errorCode: String
        ) : EnterpriseCustomerPreferenceResult()
    }

    /**
     * UNKNOWN_ERROR_CODE is the code for every failure that has no server-supplied code.
     */
    companion object {
        const val CONSENT_GROUP_TYPE = "consent"
        const val UNKNOWN_ERROR_CODE = "UNKNOWN_ERROR"
    }
}
