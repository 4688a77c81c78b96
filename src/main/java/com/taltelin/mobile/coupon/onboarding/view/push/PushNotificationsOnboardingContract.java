package com.taltelin.mobile.coupon.onboarding.view.push;

import androidx.annotation.NonNull;

/**
 * Interface for communication between fragment and it's presenter
 */
public interface PushNotificationsOnboardingContract {
    /**
     * Methods a presenter can invoke on its view
     */
    interface View {
        /**
         * Get the mapped GUID
         */
        void getMappedGUID();

        /**
         * Update prefs when user taps `Not Now` OR `Never`
         */
        void updatePrefsForNotNowOrNeverSelection();

        /**
         * Set secondaryButton text to `Never`
         */
        void updateTextToNever();
    }

    /**
     * Methods a view can invoke on its presenter
     */
    interface Presenter {
        /**
         * Attach the passed in view to an instance of this class
         */
        void attachView(@NonNull View view);

        /**
         * Detach a view from an instance of this class
         */
        void detachView();

        /**
         * Handle which text the secondary button should display
         */
        void handleSecondaryButtonText();

        /**
         * Register the user for OS push notifications
         */
        void registerForPush(boolean pByPassPopUp);

        /**
         * Handle Updating prefs when user taps `Not Now` OR `Never`
         */
        void updatePrefsForNotNowOrNeverSelection();
    }
}
