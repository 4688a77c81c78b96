package com.taltelin.mobile.sunset

import com.taltelin.telemetry.Event
import com.taltelin.telemetry.facet.Facet
import com.taltelin.telemetry.facet.Failure

/**
 * Error event for a failed Play Store app update check.
 *
 * @property description Description of the error
 * @property error The raw error if present
 */
class AppUpdateFailureEvent(
    override val description: String,
    private val error: Throwable? = null
) : Event {
    /**
     * Uses a fixed description when the throwable has no message, so description is never null.
     */
    constructor(e: Throwable): this(
        e.message ?: "Failed to check for Play Store update",
        e
    )

    override val facets: List<Facet>
        get() = listOf(Failure(description, error))
}
