/*
 * Reports a store-details load failure to telemetry, marked as an internal error whose Failure
 * facet reuses the description.
 */
package com.taltelin.mobile.storelocator

import com.taltelin.telemetry.Event
import com.taltelin.telemetry.facet.Facet
import com.taltelin.telemetry.facet.Failure
import com.taltelin.telemetry.facet.Significance

data class StoreDetailsFailureEvent(
    private val launchErrorMessage: String,
    private val locationId: String?
) : Event {
    /**
     * A non-null locationId takes priority over launchErrorMessage.
     */
    override val description: String = when {
        locationId != null -> "Unable to load store details for locationId: $locationId"
        else -> launchErrorMessage
    }
    override val facets: List<Facet> = listOf(
        Significance.INTERNAL_ERROR,
        Failure(description))
}
