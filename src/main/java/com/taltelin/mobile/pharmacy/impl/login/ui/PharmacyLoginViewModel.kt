/*
 * Coordinates navigation for the pharmacy sign-in screens through a channel of Navigation
 * destinations that the hosting activity collects. Child screens push destinations with
 * navigateTo. The view model itself sends the entry screen when it is created, and it drives the
 * patient-profile retry. The remaining methods hand session clearing, URL bannerizing and
 * analytics to injected helpers.
 */
package com.taltelin.mobile.pharmacy.impl.login.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.mobile.banner.TaltelinBanner
import com.taltelin.mobile.banner.bannerizeUrl
import com.taltelin.mobile.biometric.TaltelinBiometricManager
import com.taltelin.mobile.pharmacy.core.util.PharmacyUtil
import com.taltelin.mobile.pharmacy.impl.login.service.model.SecurityQuestionsResponse
import com.taltelin.mobile.pharmacy.impl.login.util.PharmacyLoginAnalytics
import com.taltelin.mobile.pharmacy.impl.login.util.PharmacyLoginHelper
import com.taltelin.mobile.pharmacy.impl.login.util.PharmacyLoginManager.FetchPatientProfileResult
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * Host view model of [PharmacyLoginActivity]: the screens of the sign-in flow hand their next
 * destination to [navigateTo], and the activity shows it.
 */
class PharmacyLoginViewModel @Inject constructor(
    private val pharmacyUtil: PharmacyUtil,
    private val helper: PharmacyLoginHelper,
    private val loginAnalytics: PharmacyLoginAnalytics,
    private val taltelinBiometricManager: TaltelinBiometricManager,
    private val banner: TaltelinBanner
) : ViewModel() {

    /**
     * Each destination carries what its screen needs. SecurityQuestions, for example, holds the
     * same questions, userId and biometric flag that SecurityQuestionsFragment.newInstance takes.
     */
    sealed class Navigation {
        object LoginEntryScreen : Navigation()
        object ShowProgressDialog : Navigation()
        object AccountTemporarilyUnlocked : Navigation()
        data class AccountLocked(val message: String?) : Navigation()
        data class SecurityQuestions(
            val questions: List<SecurityQuestionsResponse>,
            val userId: String,
            val isBiometricAuth: Boolean
        ) : Navigation()
        data class PatientProfileFailure(val isBiometricAuth: Boolean, val responseCode: Int) : Navigation()
        data class SuccessLogin(val isBiometricAuth: Boolean) : Navigation()
    }

    /**
     * With UNLIMITED capacity, trySend never fails for lack of room. Destinations sent before
     * anyone collects are buffered rather than dropped.
     */
    private val _navigation = Channel<Navigation>(Channel.UNLIMITED)

    /** Each destination is shown once; the flow opens on the entry screen. */
    val navigation: Flow<Navigation> = _navigation.receiveAsFlow()

    /**
     * Sent from init, so it happens once per view model. An activity that is recreated and
     * collects again does not get a second entry screen.
     */
    init {
        navigateTo(Navigation.LoginEntryScreen)
    }

    /**
     * With receiveAsFlow, each destination goes to only one collector, so two active collectors
     * would split the destinations between them.
     */
    fun navigateTo(destination: Navigation) {
        _navigation.trySend(destination)
    }

    /** Fetches the patient profiles again after the failure dialog's retry. */
    fun retryPatientProfile(isBiometricAuth: Boolean) {
        // The progress dialog is sent first, so it is queued ahead of whichever result follows.
        navigateTo(Navigation.ShowProgressDialog)
        // The fetch runs in viewModelScope, which is cancelled when the view model is cleared.
        viewModelScope.launch {
            when (val result = helper.fetchPatientProfile()) {
                is FetchPatientProfileResult.Success -> {
                    // Profiles are stored before SuccessLogin is sent, so they are already in
                    // place when the success destination is handled.
                    pharmacyUtil.setPatientProfiles(result.profiles)
                    navigateTo(Navigation.SuccessLogin(isBiometricAuth))
                }
                is FetchPatientProfileResult.Failure ->
                    navigateTo(Navigation.PatientProfileFailure(isBiometricAuth, result.responseCode))
            }
        }
    }

    fun clearSession() = pharmacyUtil.signOutOfPharmacy()

    fun bannerize(url: String): String = banner.bannerizeUrl(url)

    fun sendAnalyticsForInitApp() = loginAnalytics.fireInitApp()

    fun sendAnalyticsForUserSignedIn(isBiometricAuth: Boolean) = loginAnalytics.fireUserSignedIn(isBiometricAuth)

    fun sendAnalyticsForUserLockedOutStart() = loginAnalytics.fireStartSecurityQuestionsOrLockedOut()

    fun sendAnalyticsForPatientProfileServiceFailure(responseCode: Int) =
        loginAnalytics.fireCustomerFacingServiceErrorScenario(
            PATIENT_PROFILE_END_POINT,
            PATIENT_PROFILE_ERROR,
            responseCode
        )

    /**
     * These are passed, together with the response code, to the service-error analytics when a
     * profile fetch fails.
     */
    private companion object {
        const val PATIENT_PROFILE_END_POINT = "/mobilepharmacy/patient-profiles"
        const val PATIENT_PROFILE_ERROR =
            "We're sorry, but we're unable to load your patient profile at this time. Please try again."
    }
}
