package com.taltelin.mobile.onboarding.impl.appupdate

import com.taltelin.mobile.components.mvp.AbstractPresenter

/**
 * App update available onboarding is shown to the customer if available
 * version of the app in the play store is of greater number than the installed
 * version of the app.
 */
interface AppUpdateAvailableOnboardingContract {

    /**
     * Represents the presenter for the [AppUpdateAvailableOnboardingContract.View].
     */
    abstract class Presenter : AbstractPresenter<View>() {

        /**
         * The customer has requested to update the app now. Taking them
         * to Play Store to update the app, and closing the activity for
         * onboarding flow to show home page to the user.
         */
        abstract fun updateAppNowClicked()

        /**
         * The customer has requested to update the app later. Closing the activity
         * for onboarding flow to show home page to the user.
         */
        abstract fun updateAppLaterClicked()

        /**
         * Records that the app update screen was shown, called when the customer
         * leaves it through any of its buttons.
         */
        abstract fun leaveOnboarding()
    }

    /**
     * Represents the view interface for the [Presenter] instance.
     */
    interface View {

        /**
         * The user has been requested to update to app now. Hence taking them
         * Play Store.
         */
        fun takeUserToPlayStoreToUpdateApp()

        /**
         * The user has requested to update the app later, hence dismissing
         * the app update available screen and resuming onboarding.
         */
        fun dismissAppUpdateScreen()

        /**
         * Set result OK for onboarding framework.
         */
        fun setResultOkForResumeOnboarding()
    }
}
