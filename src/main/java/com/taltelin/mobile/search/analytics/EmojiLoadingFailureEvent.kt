package com.taltelin.mobile.search.analytics

import com.taltelin.telemetry.Event
import com.taltelin.telemetry.facet.Facet
import com.taltelin.telemetry.facet.Failure
import com.taltelin.telemetry.facet.Significance

/**
 * Kotlin data class for EventFacets to be sent up in an Analytics Event
 */
data class EmojiLoadingFailureEvent(val throwable: Throwable): Event {
    /**
     * Computed once when the event is created; tags the failure as an internal error for
     * telemetry.
     */
    override val facets: List<Facet> = listOf(Significance.INTERNAL_ERROR, Failure(exception = throwable))
}
