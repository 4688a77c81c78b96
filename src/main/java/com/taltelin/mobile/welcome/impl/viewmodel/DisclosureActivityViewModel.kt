/*
 * Backs the disclosure screen. It starts the fraud-check service in the view model's coroutine
 * scope and records telemetry events when the screen is shown and for each button choice. It also
 * exposes the banner text, the banner URL and the active profile's email, and stores the user's
 * agreement as a boolean preference. The class keeps no mutable state of its own.
 */
package com.taltelin.mobile.welcome.impl.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.adobe.mobile.Visitor
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateExitApp
import com.taltelin.mobile.banner.TaltelinBanner
import com.taltelin.mobile.customer.profile.repo.CustomerProfileRepository
import com.taltelin.mobile.preferences.TaltelinPreferencesManager
import com.taltelin.mobile.util.fraudcheck.InAuthFraudService
import com.taltelin.mobile.welcome.impl.analytics.CCPAEvent
import com.taltelin.telemetry.Telemeter
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

public class DisclosureActivityViewModel @Inject constructor(
    private val inAuthFraudService: InAuthFraudService,
    private val telemeter: Telemeter,
    private val banner: TaltelinBanner,
    private val customerProfileRepository: CustomerProfileRepository,
    private val preferencesManager: TaltelinPreferencesManager
) : ViewModel() {

    /**
     * Service to integration with InAuth Fraud checking.
     */
    public fun startFraudCheckService(): Job {
        // Launching in viewModelScope cancels initialization when the view model is cleared; the
        // caller can use the returned Job to wait on it or cancel it.
        return viewModelScope.launch {
            inAuthFraudService.initialize()
        }
    }

    /**
     * sendInitAnalytics
     *
     * Trigger the initial analytics.
     *
     */
    public fun sendInitAnalytics() {
        // Records the app-init event first, then a display-alert event tagged with
        // PRIVACY_POLICY_UPDATE.
        telemeter.record(CCPAEvent.InitAppEvent)
        telemeter.record(CCPAEvent.DisplayAlertEvent(PRIVACY_POLICY_UPDATE))
    }

    /**
     * Lowercases the context so differently cased inputs report the same value, and records the
     * event as leaving the app with the banner URL after Visitor.appendToURL.
     */
    public fun sendPrivacyPolicyClickAnalytic(usageContext: String) {
        telemeter.record(
            CCPAEvent.StartNavigateEvent(usageContext.lowercase(), StartNavigateExitApp.IsLeavingApp(Visitor.appendToURL(banner.privacyPolicyUrl)))
        )
    }

    /**
     * Uses the same lowercased context as the privacy click, but records the event as staying in
     * the app.
     */
    public fun sendProceedClickAnalytic(usageContext: String) {
        telemeter.record(
            CCPAEvent.StartNavigateEvent(usageContext.lowercase(), StartNavigateExitApp.IsNotLeavingApp)
        )
    }

    public fun privacyPolicyUrl(): String = banner.privacyPolicyUrl

    public fun bannerDisplayText(): String = banner.displayText

    public fun getProfileEmailAddress(): String? {
        // Returns null when there is no active profile or the profile has no email.
        return customerProfileRepository.activeProfile?.emailAddress
    }

    public fun setDisclosureAgreedPref() {
        preferencesManager.setBoolean(USER_AGREED_PROMINENT_DISCLOSURE, true)
    }

    public companion object {
        // Persisted constant.
        public const val USER_AGREED_PROMINENT_DISCLOSURE: String = "USER_AGREED_PROMINENT_DISCLOSURE"
        public const val PRIVACY_POLICY_UPDATE: String = "privacy policy update"
    }
}
