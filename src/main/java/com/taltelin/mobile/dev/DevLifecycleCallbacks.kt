/*
 * Writes one debug log line per activity lifecycle event, such as "HomeActivity resumed", under
 * the tag DevLifecycle. It keeps no state, so one instance can serve every activity the
 * application registers it for.
 */
package com.taltelin.mobile.dev

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log
import javax.inject.Inject

/**
 * Logs each activity's lifecycle for developers, once the application registers it.
 */
class DevLifecycleCallbacks @Inject constructor() : Application.ActivityLifecycleCallbacks {

    /**
     * Uses the runtime class, so a subclass logs under its own simple name.
     */
    private fun log(activity: Activity, event: String) {
        Log.d(TAG, "${activity.javaClass.simpleName} $event")
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = log(activity, "created")
    override fun onActivityStarted(activity: Activity) = log(activity, "started")
    override fun onActivityResumed(activity: Activity) = log(activity, "resumed")
    override fun onActivityPaused(activity: Activity) = log(activity, "paused")
    override fun onActivityStopped(activity: Activity) = log(activity, "stopped")
    /**
     * This runs only when the activity's state is saved, which does not happen on every pause or
     * stop.
     */
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = log(activity, "saved")
    override fun onActivityDestroyed(activity: Activity) = log(activity, "destroyed")

    private companion object {
        const val TAG = "DevLifecycle"
    }
}
