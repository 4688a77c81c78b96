/*
 * Reports an error under eventName, with its payload built by the compute lambda.
 */
package com.taltelin.amp.analytics

import com.taltelin.telemetry.facet.DeveloperMetricsFacet

data class AmpErrorFacet(
    override val eventName: String,
    override val compute: () -> Map<String, Any>
) : DeveloperMetricsFacet
