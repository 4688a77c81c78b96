package com.taltelin.mobile.onboarding.impl.boost

import androidx.fragment.app.FragmentActivity
import com.taltelin.configuration_manager.manager.ConfigurationManager
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.onboarding.OnboardingConfigurations
import com.taltelin.mobile.onboarding.OnboardingFeature
import com.taltelin.mobile.onboarding.OnboardingPriority
import com.taltelin.mobile.preferences.TaltelinPreferencesManager
import com.taltelin.mobile.ui.navigation.configurations.NavigationConfigurations
import javax.inject.Inject

/**
 * [OnboardingFeature] implementation to show the Boost Onboarding.
 */
class BoostOnboardingFeature @Inject constructor(
    private val taltelinPreferencesManager: TaltelinPreferencesManager,
    private val configurationManager: ConfigurationManager,
    private val lafSelectors: LAFSelectors,
) : OnboardingFeature {

    override val priority: OnboardingPriority = OnboardingPriority.HIGH

    /**
     * All three checks must pass: the HasSeenBoostModal configuration is off, the enrolled
     * preference is false, and the division check passes. A missing "BOOST_MEMBER_ENROLLED" reads
     * as true, so with no stored value this stays disabled.
     */
    override fun isEnabled(): Boolean =
        !configurationManager.getConfiguration(OnboardingConfigurations.HasSeenBoostModal).isEnabled &&
            !taltelinPreferencesManager.getBoolean("BOOST_MEMBER_ENROLLED", true) &&
            isDivisionEnabled()

    private fun isDivisionEnabled(): Boolean {
        val isEnabled =
            configurationManager.getConfiguration(NavigationConfigurations.BoostMoreMenuLink).isEnabled
        val hideForSite = lafSelectors.hideStoreBasedFeatures()
        val hideForFlorida =
            configurationManager.getConfiguration(NavigationConfigurations.BoostFloridaToggledOff).isEnabled

        // Site-based hiding counts only when the Florida toggle is enabled. For example, link on,
        // toggle on and hide on gives false. With the toggle off, the more-menu link configuration
        // alone decides.
        return if (hideForFlorida) {
            !hideForSite && isEnabled
        } else {
            isEnabled
        }
    }

    /**
     * Launches Bottom Sheet Modal to Enroll or Dismiss the Boost Membership.
     * Uses [BoostModalViewModel] under the hood to fetch the URL for displaying the image.
     * @param activity only used to access the [FragmentManager] for launching the Bottom Sheet Modal.
     */
    override fun launchOnboarding(activity: FragmentActivity) {
        // The tag is the name the fragment manager stores the sheet under.
        BoostModalBottomSheet().show(activity.supportFragmentManager, BoostModalBottomSheet.FRAGMENT_TAG)
    }
}
