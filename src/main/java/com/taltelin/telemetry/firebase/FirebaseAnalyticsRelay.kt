package com.taltelin.telemetry.firebase

import android.os.Bundle
import androidx.core.os.bundleOf
import com.google.firebase.analytics.FirebaseAnalytics
import com.taltelin.telemetry.Event
import com.taltelin.telemetry.Relay
import com.taltelin.telemetry.facet.DeveloperMetricsFacet

/**
 * Logs each developer metric of an event as a Firebase Analytics event named after the metric,
 * with the computed values as its parameters.
 */
class FirebaseAnalyticsRelay(private val firebaseAnalytics: FirebaseAnalytics) : Relay {
    override suspend fun process(event: Event) {
        event.facets.filterIsInstance<DeveloperMetricsFacet>().forEach { metric ->
            firebaseAnalytics.logEvent(metric.eventName, metric.compute().toBundle())
        }
    }
}

/**
 * Every entry becomes a Bundle pair; a value type bundleOf rejects throws
 * IllegalArgumentException.
 */
private fun Map<String, Any?>.toBundle(): Bundle = bundleOf(* toList().toTypedArray())
