/*
 * Gates and launches the defaulted-modality onboarding at high priority. isEnabled reads only a
 * configuration flag, and launchOnboarding shows the dialog under its fixed tag and then sets a
 * boolean preference to false.
 */
package com.taltelin.mobile.onboarding.impl.modality

import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.FragmentActivity
import com.taltelin.configuration_manager.manager.ConfigurationManager
import com.taltelin.mobile.onboarding.OnboardingConfigurations
import com.taltelin.mobile.onboarding.OnboardingFeature
import com.taltelin.mobile.onboarding.OnboardingPriority
import com.taltelin.mobile.preferences.TaltelinPreferencesManager
import javax.inject.Inject

/**
 * This feature class contains all logic for Defaulted Modality Drawer onboarding.
 */
@StabilityInferred(parameters = 0)
class DefaultedModalityFeature @Inject constructor(
    private val taltelinPreferencesManager: TaltelinPreferencesManager,
    private val configurationManager: ConfigurationManager
) : OnboardingFeature {

    override val priority: OnboardingPriority = OnboardingPriority.HIGH

    /**
     * The preference cleared in launchOnboarding is not read here.
     */
    override fun isEnabled(): Boolean =
        configurationManager.getConfiguration(OnboardingConfigurations.DefaultModalityState).isEnabled

    override fun launchOnboarding(activity: FragmentActivity) {
        // show() only commits a fragment transaction, so the preference write follows as soon as
        // the dialog is scheduled.
        DefaultedModalityDialogFragment().show(
            activity.supportFragmentManager,
            DefaultedModalityDialogFragment.DEFAULTED_MODALITY_DIALOG
        )

        // Cleared once the dialog has been shown to the user
        taltelinPreferencesManager.setBoolean("DEFAULT_MODALITY_STATE", false)
    }
}
