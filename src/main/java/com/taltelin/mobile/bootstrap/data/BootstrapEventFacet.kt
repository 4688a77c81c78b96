/*
 * Wraps a single event name so it can act as a DeveloperMetricsFacet.
 */
package com.taltelin.mobile.bootstrap.data

import com.taltelin.telemetry.facet.DeveloperMetricsFacet

data class BootstrapEventFacet(
    override val eventName: String
) : DeveloperMetricsFacet
