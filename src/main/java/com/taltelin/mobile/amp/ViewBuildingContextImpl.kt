/*
 * ViewBuildingContext with an injected telemeter, no conditions and a default analytics context.
 */
package com.taltelin.mobile.amp

import com.taltelin.amp.analytics.AnalyticsContext
import com.taltelin.amp.registry.common.ViewBuildingContext
import com.taltelin.telemetry.Telemeter

import java.util.LinkedHashMap

import javax.inject.Inject

class ViewBuildingContextImpl @Inject constructor(
    override val telemeter: Telemeter
) : ViewBuildingContext {
    /**
     * Each read builds a new empty map, so conditions are always empty.
     */
    override val conditions: Map<String, Any>
        get() = LinkedHashMap()
    override val analyticsContext: AnalyticsContext = AnalyticsContext()

}
