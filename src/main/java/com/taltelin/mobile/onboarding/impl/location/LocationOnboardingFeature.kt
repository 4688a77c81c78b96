/*
 * Plugs location permission onboarding into the OnboardingFeature contract. It runs at high
 * priority and is enabled only while the HasSeenLocationPrompt configuration is not enabled.
 * Launching it starts LocationOnboardingActivity from the given activity.
 */
package com.taltelin.mobile.onboarding.impl.location

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.taltelin.configuration_manager.manager.ConfigurationManager
import com.taltelin.mobile.onboarding.OnboardingConfigurations
import com.taltelin.mobile.onboarding.OnboardingFeature
import com.taltelin.mobile.onboarding.OnboardingPriority
import javax.inject.Inject

/**
 * Location permission onboarding flow.
 */
class LocationOnboardingFeature @Inject constructor(
    private val configurationManager: ConfigurationManager
) : OnboardingFeature {
    override val priority: OnboardingPriority = OnboardingPriority.HIGH

    override fun isEnabled(): Boolean =
        !configurationManager.getConfiguration(OnboardingConfigurations.HasSeenLocationPrompt).isEnabled

    override fun launchOnboarding(activity: FragmentActivity) {
        // Opens a separate activity instead of adding a fragment, so the flow gets its own screen
        // on top of the caller.
        activity.startActivity(Intent(activity, LocationOnboardingActivity::class.java))
    }
}
