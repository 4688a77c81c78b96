/*
 * Onboarding entry that shows the modality awareness dialog at high priority when the
 * ShouldShowModalityAwareness configuration is enabled. Launching first dismisses any dialog of
 * this type found under the shared tag, then shows a new instance under that same tag, so the new
 * one replaces the old one.
 */
package com.taltelin.mobile.onboarding.impl.modality

import androidx.fragment.app.FragmentActivity
import com.taltelin.configuration_manager.manager.ConfigurationManager
import com.taltelin.mobile.onboarding.OnboardingConfigurations.ShouldShowModalityAwareness
import com.taltelin.mobile.onboarding.OnboardingFeature
import com.taltelin.mobile.onboarding.OnboardingPriority
import com.taltelin.mobile.onboarding.impl.modality.ModalityAwarenessDialogFragment.Companion.MODALITY_AWARENESS_DIALOG_FRAGMENT
import javax.inject.Inject

/**
 * Onboarding feature for determining if we should show the modality awareness message
 */
class ModalityAwarenessFeature @Inject constructor(
    private val configurationManager: ConfigurationManager
) : OnboardingFeature {

    override val priority: OnboardingPriority = OnboardingPriority.HIGH

    /**
     * The configuration is read again on every call.
     */
    override fun isEnabled(): Boolean =
        configurationManager.getConfiguration(ShouldShowModalityAwareness).isEnabled()

    override fun launchOnboarding(activity: FragmentActivity) {
        val fragment = activity.supportFragmentManager.findFragmentByTag(
            MODALITY_AWARENESS_DIALOG_FRAGMENT
        )

        // dismissAllowingStateLoss removes the old dialog without throwing if the activity state
        // has already been saved.
        if (fragment is ModalityAwarenessDialogFragment) {
            fragment.dismissAllowingStateLoss()
        }

        // The new instance is shown under the same tag so that the next launch can find it and
        // dismiss it.
        ModalityAwarenessDialogFragment.build().show(
            activity.supportFragmentManager,
            MODALITY_AWARENESS_DIALOG_FRAGMENT
        )
    }
}
