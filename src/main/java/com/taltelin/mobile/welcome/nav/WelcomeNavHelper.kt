package com.taltelin.mobile.welcome.nav

import android.app.Activity
import android.content.Context
import android.content.Intent

/**
 * WelcomeNavHelper
 *
 * Navigation helper to route the application.
 *
 */
public interface WelcomeNavHelper {

    /**
     * startHomeActivity
     *
     * Start the main home shop activity.
     *
     * @param activity current running activity.
     * @param isFinish kill the running activity.
     * @param intentMap key-value pair to extras of the intent.
     */
    public fun startHomeActivity(
        activity: Activity,
        isFinish: Boolean = false,
        intentMap: Map<String, Boolean>? = null
    )

    /**
     * startRegistrationActivityForResult
     *
     * Start the registration activity for result.
     *
     * @param activity running current activity.
     * @return registration intent.
     */
    public fun startRegistrationActivityForResult(
        activity: Activity
    ): Intent

    /**
     * startRegistrationActivity
     *
     * Start the registration activity with the given intent.
     *
     * @param activity running current activity.
     * @param mIntent registration intent.
     */
    public fun startRegistrationActivity(activity: Activity, mIntent: Intent)

    /**
     * Takes a Context, not an Activity, and returns nothing. Callers get no intent back, unlike
     * startRegistrationActivityForResult.
     */
    public fun startB2CAccountRegistrationActivity(context: Context)

    /**
     * startPreferredStoreActivity
     *
     * Start the Store locator activity
     *
     * @param activity running current activity.
     */
    public fun startPreferredStoreActivity(activity: Activity)
}
