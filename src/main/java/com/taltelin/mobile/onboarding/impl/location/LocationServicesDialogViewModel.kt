package com.taltelin.mobile.onboarding.impl.location

import androidx.lifecycle.ViewModel
import com.taltelin.mobile.banner.TaltelinBanner
import com.taltelin.mobile.onboarding.impl.analytics.FeatureOnboardingEvent
import com.taltelin.mobile.preferences.TaltelinPreferencesManager
import com.taltelin.telemetry.Telemeter
import javax.inject.Inject

/**
 * ViewModel for the user's location services dialog
 */
class LocationServicesDialogViewModel @Inject constructor(
    private val preferencesManager: TaltelinPreferencesManager,
    private val taltelinBanner: TaltelinBanner,
    private val telemeter: Telemeter
) : ViewModel() {

    /**
     * Whether shop by gesture is enabled; always false.
     */
    val sbgEnabled: Boolean
        get() = false

    /**
     * Retrieves the [String] representation of the current banner.
     */
    val bannerName: String
        get() = taltelinBanner.displayText

    /**
     * Sends an InitApp analytic event [FeatureOnboardingEvent.InitAppEvent]
     */
    fun sendInitApp() {
        // Recorded on every call, so repeated calls produce repeated events.
        telemeter.record(FeatureOnboardingEvent.InitAppEvent)
    }

    /**
     * Sends a navigation analytic event.
     * [FeatureOnboardingEvent.StartNavigateLocationServicesDialog]
     */
    fun sendNavigateAnalytic(usageContext: String, index: Int) {
        // usageContext and index are passed through unchanged, and index gets no range check.
        telemeter.record(
            FeatureOnboardingEvent.StartNavigateLocationServicesDialog(
                usageContext,
                index
            )
        )
    }

    /**
     * Persists the fact that the location prompt has been shown
     */
    fun setPreferenceShown() {
        // Renaming this key orphans values already stored under it.
        preferencesManager.setBoolean("onboarding_shown_location_prompt_new", true)
    }

    /**
     * Persists the fact that the user clicked to enable location settings
     */
    fun setClickedEnablePref() {
        // Kept under a separate key from the shown flag, so showing the prompt and clicking to
        // enable are recorded independently.
        preferencesManager.setBoolean("onboarding_clicked_enable_location_settings", true)
    }
}
