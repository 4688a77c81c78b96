package com.taltelin.amp.analytics

import com.taltelin.telemetry.Event
import com.taltelin.telemetry.facet.Facet

/**
 * A generic Amp Analytic Event type for tracking in conjunction with Telemetry
 */
data class AmpAnalyticEvent(override val facets: List<Facet>) : Event
