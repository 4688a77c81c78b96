/*
 * Drives the location-consent flow: it decides whether consent must be asked for, reads the stored
 * consent preference from the enterprise customer service, and persists the user's answer.
 * updateOrSaveConsent reads customerPreference from locationConsentData and picks either
 * saveLocationConsent or updateLocationConsent. Both launch NonCancellable coroutines on the
 * injected dispatcher and pass the service result to handleConsentResult. That handler either
 * calls the navigation callback or reports an outcome through sendActivityResult, so each
 * completed save or update ends in one of these.
 */
package com.taltelin.mobile.locationconsent.impl

import android.util.Log
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.viewModelScope
import com.taltelin.configuration_manager.manager.ConfigurationManager
import com.taltelin.mobile.banner.TaltelinBanner
import com.taltelin.mobile.customerprofile.domain.CustomerPreference
import com.taltelin.mobile.customerprofile.domain.request.SavePreference
import com.taltelin.mobile.customerprofile.domain.request.UpdatePreferenceRequestContract
import com.taltelin.mobile.customerprofile.service.EnterpriseCustomerService
import com.taltelin.mobile.customerprofile.service.EnterpriseCustomerService.EnterpriseCustomerPreferenceResult
import com.taltelin.mobile.dagger.IoDispatcher
import com.taltelin.mobile.locationconsent.pub.model.LocationConsentActivityResult
import com.taltelin.mobile.locationconsent.pub.model.LocationConsentConfigurations.LocationConsentStates
import com.taltelin.mobile.locationconsent.pub.model.LocationConsentViewModel
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.user.TaltelinUserManagerComponent
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch

internal class LocationConsentViewModelImpl @Inject constructor(
    private val lafSelectors: LAFSelectors,
    private val configurationManager: ConfigurationManager,
    private val enterpriseCustomerService: EnterpriseCustomerService,
    private val userManagerComponent: TaltelinUserManagerComponent,
    private val banner: TaltelinBanner,
    @IoDispatcher dispatcher: CoroutineDispatcher
) : LocationConsentViewModel(dispatcher) {

    /**
     * True only when the user is authenticated, the LocationConsentStates configuration is
     * enabled, and its value, read as a list of strings, contains the current content market name.
     * A null value yields false, and so does a list that lacks the current market name.
     */
    override val isConsentRequired: Boolean get() = isAuthenticated &&
        configurationManager.getConfiguration(LocationConsentStates).isEnabled() &&
        configurationManager.getConfiguration<List<String>>(LocationConsentStates)
            .value?.contains(lafSelectors.contentMarketName()) ?: false

    override val bannerPrivacyUri: String get() = banner.privacyPolicyUrl

    override val isAuthenticated: Boolean get() = userManagerComponent.isAuthenticated()

    /**
     * Success yields the first preference in the returned list, or null when that list is empty.
     * Error also yields null, so callers cannot tell an empty result from a failed call; only the
     * log messages differ.
     */
    override suspend fun getCustomerPreference(preferenceName: String): CustomerPreference? {
        return when (val enterpriseCPResponse = enterpriseCustomerService.getPreferences(preferenceName)) {
            is EnterpriseCustomerPreferenceResult.Success -> {
                Log.i(VIEW_MODEL_IMPL, "EC preference Success")
                Log.i(VIEW_MODEL_IMPL, "EC preference - ${enterpriseCPResponse.preferences.firstOrNull()}")
                enterpriseCPResponse.preferences.firstOrNull()
            }
            is EnterpriseCustomerPreferenceResult.Error -> {
                Log.i(VIEW_MODEL_IMPL, "EC preference Error")
                null
            }
        }
    }

    /**
     * A denial sends ConsentDenied before anything is persisted, and the choice is still saved or
     * updated afterwards with optedIn false. The returned Job does not wait for that save or
     * update, because each one is launched separately and is not cancelled with viewModelScope.
     */
    override fun updateOrSaveConsent(optedIn: Boolean, navigateToPermissionsScreen: () -> Unit): Job =
        viewModelScope.launch(dispatcher) {
            if (!optedIn) {
                sendActivityResult(LocationConsentActivityResult.ConsentDenied)
            }
            // With no loaded data or no customerPreference, nothing is persisted and no outcome is
            // sent, apart from the ConsentDenied already sent for a denial. Only a log line
            // records the case.
            locationConsentData.value?.customerPreference?.let { customerPreference ->
                val versionKey = customerPreference.versionKey
                // A preference the user has already set is updated; otherwise it is saved anew
                if (!customerPreference.userSet || versionKey == null) {
                    // Also reached when userSet is true but versionKey is null, because an update
                    // cannot be sent without a version key.
                    Log.i(VIEW_MODEL_IMPL, "Saving consent")
                    saveLocationConsent(customerPreference.id, optedIn, navigateToPermissionsScreen)
                } else {
                    Log.i(VIEW_MODEL_IMPL, "Updating consent")
                    updateLocationConsent(customerPreference.id, versionKey, optedIn, navigateToPermissionsScreen)
                }
            } ?: Log.i(VIEW_MODEL_IMPL, "Preference is null")
        }

    /**
     * Sends the new opted-in value together with the preference's versionKey for preferenceId.
     * NonCancellable in the launch context keeps the request and its result handling running after
     * viewModelScope is cancelled.
     */
    @VisibleForTesting
    internal fun updateLocationConsent(
        preferenceId: String,
        versionKey: String,
        optedIn: Boolean,
        navigateToPermissionsScreen: () -> Unit
    ): Job =
        viewModelScope.launch(dispatcher + NonCancellable) {
            val consentResult = enterpriseCustomerService.updateCustomerPreferences(
                preferenceId,
                UpdatePreferenceRequestContract(
                    optedIn,
                    versionKey
                )
            )
            handleConsentResult(consentResult,navigateToPermissionsScreen)
        }

    /**
     * Persists a first-time choice as a one-element list of SavePreference, which carries no
     * version key. Like updateLocationConsent, it runs under NonCancellable and routes its result
     * through handleConsentResult.
     */
    @VisibleForTesting
    internal fun saveLocationConsent(
        preferenceId: String,
        optedIn: Boolean,
        navigateToPermissionsScreen: () -> Unit
    ): Job =
        viewModelScope.launch(dispatcher + NonCancellable) {
            val consentResult = enterpriseCustomerService.saveCustomerPreferences(listOf(SavePreference(preferenceId, optedIn)))
            handleConsentResult(consentResult,navigateToPermissionsScreen)
        }

    /**
     * Turns a save or update result into the flow's next step. It runs inside the launching
     * coroutine, so it executes on the injected dispatcher.
     */
    private fun handleConsentResult(
        consentResult: EnterpriseCustomerPreferenceResult,
        navigateToPermissionsScreen: () -> Unit
    ) {
        when (consentResult) {
            is EnterpriseCustomerPreferenceResult.Success -> {
                Log.i(VIEW_MODEL_IMPL, "Consent Update/Save Success")
                // On success, the navigation callback replaces the Success result whenever
                // isPermissionScreenRequired returns true, so this method never sends both.
                if (isPermissionScreenRequired()){
                    navigateToPermissionsScreen.invoke()
                } else {
                    sendActivityResult(LocationConsentActivityResult.Success)
                }
            }
            is EnterpriseCustomerPreferenceResult.Error -> {
                Log.i(VIEW_MODEL_IMPL, "Consent Update/Save Error - $consentResult")
                // Errors carry the service's endpointPath, errorMessage and errorCode into the
                // activity result unchanged.
                sendActivityResult(
                    LocationConsentActivityResult.Error(
                        consentResult.endpointPath,
                        consentResult.errorMessage,
                        consentResult.errorCode
                    )
                )
            }
        }
    }

    companion object {
        /**
         * Log tag shared by every Log.i call in this class.
         */
        private const val VIEW_MODEL_IMPL = "LocationConsentViewModelImpl"
    }
}
