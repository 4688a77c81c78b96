package com.taltelin.telemetry

import com.taltelin.telemetry.facet.Facet

/**
 * Facets that [DynatraceRelay] reports to Dynatrace.
 */
sealed class DynatraceEvent : Facet {
    /**
     * A named user action with its values.
     */
    data class CustomEvent(
        val name: String,
        val values: Map<String, String> = emptyMap()
    ) : DynatraceEvent()
}
