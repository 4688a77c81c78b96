package com.taltelin.amp.registry.common

import com.taltelin.amp.analytics.AnalyticsContext
import com.taltelin.telemetry.Telemeter

@Deprecated("Obsolete", ReplaceWith("AmpData"))
interface ViewBuildingContext {
    val telemeter: Telemeter
    val analyticsContext: AnalyticsContext
    /**
     * Empty unless an implementation supplies conditions. It is preferred to use [AmpData]
     * instead of using this interface directly.
     */
    val conditions: Map<String, Any>
        get() = mapOf()
}
