/*
 * Implements ViewBuildingContext with a newly built Telemeter and a default AnalyticsContext,
 * leaving conditions as the inherited empty map.
 */
package com.taltelin.amp.registry.common

import com.taltelin.amp.analytics.AnalyticsContext
import com.taltelin.telemetry.Telemeter

@Deprecated("Obsolete", ReplaceWith("AmpData"))
class ViewBuildingContextFake(
    override val telemeter : Telemeter = Telemeter.build(),
    override val analyticsContext : AnalyticsContext = AnalyticsContext(),
    ) : ViewBuildingContext
