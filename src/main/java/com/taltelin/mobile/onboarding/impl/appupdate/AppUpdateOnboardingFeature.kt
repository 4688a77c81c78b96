package com.taltelin.mobile.onboarding.impl.appupdate

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.taltelin.mobile.onboarding.OnboardingFeature
import com.taltelin.mobile.onboarding.OnboardingPriority
import javax.inject.Inject

/**
 * App update checker feature logic allows the app to check if the app update is
 * available to be downloaded from the play store. The latest production version
 * config tells which version is available, while the app update nudge config
 * governs if the app update check is enabled in the app or not.
 */
class AppUpdateOnboardingFeature @Inject constructor(
    private val appUpdateDisplayUtil: AppUpdateDisplayUtil
) : OnboardingFeature {

    override val priority: OnboardingPriority = OnboardingPriority.HIGH

    /**
     * This is not a pure check: it may write the stored version code through
     * isLaunchingAfterUpdate().
     */
    override fun isEnabled(): Boolean {
        return appUpdateDisplayUtil.shouldShowAppUpdateAvailable()
    }

    override fun launchOnboarding(activity: FragmentActivity) {
        // Started with startActivity, so the RESULT_OK set by the fragment does not come back to
        // this caller here.
        activity.startActivity(
            Intent(activity, AppUpdateAvailableActivity::class.java)
        )
    }
}
