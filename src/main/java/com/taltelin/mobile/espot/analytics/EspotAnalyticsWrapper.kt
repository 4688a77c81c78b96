/*
 * Each send method converts the espot to a targeted onsite ad and records exactly one matching
 * ToaEvent through the telemeter. All three methods take their position from itemIndex, so they
 * report the same index for the same espot and position.
 */
package com.taltelin.mobile.espot.analytics

import com.taltelin.analytics.scenarios.EspotClick
import com.taltelin.analytics.values.AppPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.espot.model.Espot
import com.taltelin.mobile.espot.model.toTargetedOnsiteAd
import com.taltelin.mobile.monetization.impl.analytics.ToaEvent
import com.taltelin.telemetry.Telemeter
import javax.inject.Inject

/**
 * Records an espot's analytics (seen, gone, clicked) as the targeted onsite ad events of the same
 * ad. A given zero-based position is sent one-based; without one, the espot's own position is sent.
 */
class EspotAnalyticsWrapper @Inject constructor(private val telemeter: Telemeter) {

    fun sendEspotLoadAnalytics(espot: Espot, appPageName: AppPageName, zeroBasedPosition: Int? = null) {
        telemeter.record(ToaEvent.ToaLoadEvent(espot.toTargetedOnsiteAd(), appPageName, itemIndex(espot, zeroBasedPosition)))
    }

    fun sendEspotEndAnalytics(espot: Espot, appPageName: AppPageName, duration: Int, zeroBasedPosition: Int? = null) {
        // The duration goes into the end event unchanged.
        telemeter.record(
            ToaEvent.ToaEndEvent(espot.toTargetedOnsiteAd(), appPageName, duration, itemIndex(espot, zeroBasedPosition))
        )
    }

    /**
     * usageContext has no default but comes after the defaulted position, so a caller that leaves
     * out the position must pass usageContext by name.
     */
    fun sendEspotClickAnalytics(
        espot: Espot,
        appPageName: AppPageName,
        componentName: ComponentName,
        zeroBasedPosition: Int? = null,
        usageContext: EspotClick.UsageContext
    ) {
        telemeter.record(
            ToaEvent.ToaClickEvent(
                espot.toTargetedOnsiteAd(), appPageName, componentName, itemIndex(espot, zeroBasedPosition), usageContext
            )
        )
    }

    /**
     * A given position is shifted by one: 0 gives 1 and 4 gives 5. A null position falls back to
     * the espot's own position, which is sent as is.
     */
    private fun itemIndex(espot: Espot, zeroBasedPosition: Int?) = zeroBasedPosition?.plus(1) ?: espot.position
}
