package com.taltelin.mobile.onboarding

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity

/**
 * Shows an onboarding modal over an activity, once: a modal already shown under its tag is left
 * as it is.
 */
object OnboardingLauncher {
    fun launchOnboardingFragment(activity: FragmentActivity, fragment: DialogFragment, tag: String) {
        val fragmentManager = activity.supportFragmentManager
        if (fragmentManager.findFragmentByTag(tag) == null) {
            fragment.show(fragmentManager, tag)
        }
    }
}
