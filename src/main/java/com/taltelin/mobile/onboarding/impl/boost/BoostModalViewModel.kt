package com.taltelin.mobile.onboarding.impl.boost

import androidx.lifecycle.ViewModel
import com.taltelin.configuration_manager.manager.ConfigurationManager
import com.taltelin.mobile.onboarding.OnboardingConfigurations
import com.taltelin.mobile.onboarding.impl.analytics.BoostModalAnalyticsEvent
import com.taltelin.mobile.preferences.TaltelinPreferencesManager
import com.taltelin.telemetry.Telemeter
import javax.inject.Inject

/**
 * View Model for displaying the [BoostModalBottomSheet].
 * Use this to fetch remote configurations or trigger analytics events.
 */
class BoostModalViewModel @Inject constructor(
    configurationManager: ConfigurationManager,
    private val preferencesManager: TaltelinPreferencesManager,
    private val telemeter: Telemeter,
) : ViewModel() {
    /**
     * Read once when the view model is created. It is null when the configuration has no value.
     */
    val imageUrl: String? = configurationManager.getConfiguration(
        OnboardingConfigurations.BoostModalUrl,
    ).value

    /**
     * Call [enrollClicked] when the Enroll button is clicked.
     * @param buttonName the name of the button clicked
     */
    fun enrollClicked(buttonName: String) {
        // Enroll and dismiss send the same event type and differ only in the second argument: 1
        // here, 2 for dismiss.
        telemeter.record(
            BoostModalAnalyticsEvent.ClickEvent(
                buttonName,
                1,
            ),
        )
        setModalShown()
    }

    /**
     * Call [dismissClicked] when the Dismiss button is clicked.
     * @param buttonName the name of the button clicked
     */
    fun dismissClicked(buttonName: String) {
        telemeter.record(
            BoostModalAnalyticsEvent.ClickEvent(
                buttonName,
                2,
            ),
        )
        setModalShown()
    }

    /**
     * Both click paths write this flag, and always as true. Nothing here ever clears it.
     */
    private fun setModalShown() {
        preferencesManager.setBoolean(
            "PREF_HAS_SEEN_BOOST_MODAL",
            true,
        )
    }
}
