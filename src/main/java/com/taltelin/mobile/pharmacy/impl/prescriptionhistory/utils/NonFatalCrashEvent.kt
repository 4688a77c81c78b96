/*
 * Carries a message and an exception as a telemetry Event whose only facet is a Failure built from
 * them, and keeps the inherited description.
 */
package com.taltelin.mobile.pharmacy.impl.prescriptionhistory.utils

import com.taltelin.telemetry.Event
import com.taltelin.telemetry.facet.Facet
import com.taltelin.telemetry.facet.Failure

/**
 * Telemetry events for non-fatal crashes.
 */
class NonFatalCrashEvent {
    data class LogException(private val message: String, private val exception: Exception) : Event {
        override val description: String
            get() = super.description

        override val facets: List<Facet>
            get() = listOf(
                Failure(message, exception)
            )
    }
}
