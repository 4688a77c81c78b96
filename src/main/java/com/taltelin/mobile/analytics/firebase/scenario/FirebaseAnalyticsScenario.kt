package com.taltelin.mobile.analytics.firebase.scenario

import android.os.Bundle

/**
 * One Firebase Analytics event: its name and parameters.
 */
interface FirebaseAnalyticsScenario {
    val eventName: String

    fun bundle(): Bundle
}
