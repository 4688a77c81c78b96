package com.taltelin.mobile.onboarding.impl.appupdate

import com.taltelin.mobile.onboarding.impl.analytics.AppUpdateEvent
import com.taltelin.telemetry.Telemeter
import javax.inject.Inject

/**
 * Presenter for the app update available onboarding dialog fragment.
 */
class AppUpdateAvailableOnboardingPresenter @Inject constructor(
    private val telemeter: Telemeter,
    private val appUpdateDisplayUtil: AppUpdateDisplayUtil
) : AppUpdateAvailableOnboardingContract.Presenter() {

    /**
     * Take the customer to Play Store and also track it as analytics event.
     */
    override fun updateAppNowClicked() {
        // The result is set before the view finishes the activity, because a result set after
        // finish() is not delivered.
        getViewOrThrow().setResultOkForResumeOnboarding()
        telemeter.record(AppUpdateEvent.AppUpdate(true))
        // getViewOrThrow() is called again rather than cached, so it throws if the view was
        // detached while recording telemetry.
        getViewOrThrow().takeUserToPlayStoreToUpdateApp()
    }

    /**
     * Dismiss the app update screen and resuming onboarding, while simultaneously
     * tracking the event.
     */
    override fun updateAppLaterClicked() {
        getViewOrThrow().setResultOkForResumeOnboarding()
        telemeter.record(AppUpdateEvent.AppUpdate(false))
        getViewOrThrow().dismissAppUpdateScreen()
    }

    /**
     * Capture the time in shared pref when the user leaves
     * the app update screen.
     */
    override fun leaveOnboarding() {
        // Stored in epoch milliseconds, the unit that lastAppUpdateShownMoreThanTwoWeeksAgo()
        // compares against.
        appUpdateDisplayUtil.setAppUpdateDialogShown(System.currentTimeMillis())
    }
}
