/*
 * Checks for sunset each time any activity is created. All other lifecycle callbacks do nothing.
 */
package com.taltelin.mobile.sunset

import android.app.Activity
import android.app.Application
import android.os.Bundle
import javax.inject.Inject

/**
 * Wrapper class that includes the SunsetManager as a dependency.
 *
 */
class SunsetLifecycleCallbacks @Inject constructor(private val sunsetManager: SunsetManager) :
    Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // The runtime class lets SunsetManager match exclusions either by KClass or by its
        // qualified name.
        sunsetManager.checkSunset(activity::class)
    }

    override fun onActivityDestroyed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}
}
