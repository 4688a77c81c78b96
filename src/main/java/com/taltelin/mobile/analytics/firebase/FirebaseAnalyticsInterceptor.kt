/*
 * Sends a scenario's event name and bundle to Firebase Analytics through the instance of the given
 * context.
 */
package com.taltelin.mobile.analytics.firebase

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics
import com.taltelin.mobile.analytics.firebase.scenario.FirebaseAnalyticsScenario
import javax.inject.Inject

/**
 * Logs the app's Firebase Analytics events.
 */
class FirebaseAnalyticsInterceptor @Inject constructor() {
    fun logEvent(payload: FirebaseAnalyticsScenario, context: Context) {
        // The instance is fetched on each call rather than held, so the class keeps no state.
        FirebaseAnalytics.getInstance(context).logEvent(payload.eventName, payload.bundle())
    }
}
