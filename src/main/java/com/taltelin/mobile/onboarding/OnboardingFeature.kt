package com.taltelin.mobile.onboarding

import androidx.fragment.app.FragmentActivity

/**
 * This interface is used to determine whether a visual modal feature is enabled
 * and should launch onboarding when given a fragment.
 */
interface OnboardingFeature {
    /**
     * Checked before launchOnboarding to decide whether this feature should show at all.
     */
    fun isEnabled(): Boolean

    fun launchOnboarding(activity: FragmentActivity)

    val priority: OnboardingPriority
}
