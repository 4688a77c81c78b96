/*
 * Turns an espot and its page's scope into one behavioral analytics scenario for the telemeter. An
 * impression reports when the espot became visible or how long it stayed visible, together with a
 * one-based position. A click reports the index and name that the espot itself carries. Each event
 * builds its facets from its own fields every time they are read.
 */
package com.taltelin.mobile.coupon.list.analytics

import com.taltelin.analytics.BehavioralAnalyticsFacet
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.MonetizationValueBuilder
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.EspotClickScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.MAGIKpm
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.MakeAGoodImpressionScenario
import com.taltelin.mobile.coupon.common.util.analytics.Position
import com.taltelin.mobile.coupon.list.model.AnalyticsScopeWithEspots
import com.taltelin.mobile.espot.model.Espot
import com.taltelin.telemetry.Event
import com.taltelin.telemetry.facet.Facet

/** An espot of a page seen or tapped, recorded under the page's espot names. */
sealed class EspotAnalyticsEvent : Event {

    /** The espot came into view ([visibleTime] null) or left it after [visibleTime] milliseconds. */
    data class EspotMakeAGoodImpression(
        val scope: AnalyticsScopeWithEspots,
        val espot: Espot,
        val visibleTime: Long? = null,
        val position: Position,
    ) : EspotAnalyticsEvent() {
        /**
         * This is a getter, so every read builds a new list holding exactly one Scenario facet.
         */
        override val facets: List<Facet>
            get() = listOf(
                BehavioralAnalyticsFacet.Scenario {
                    // The espot goes out as the only MAGI monetization entry. A null visibleTime
                    // gives Start; otherwise End with the time as Int, so 1500 gives End(1500).
                    // The position is reported one-based, so ZeroBasedPosition(2) is sent as 3.
                    MakeAGoodImpressionScenario(
                        pageName = scope.pageName,
                        componentName = scope.makeAGoodImpressionComponent,
                        isMAGIkpm = MAGIKpm.True(
                            listOf(
                                MonetizationValueBuilder.MAGIMonetization(
                                    id = espot.espotId,
                                    name = espot.name,
                                    impressionId = espot.impressionId,
                                    viewStatus = visibleTime?.let { AnalyticsObject.ViewStatus.End(it.toInt()) }
                                        ?: AnalyticsObject.ViewStatus.Start
                                )
                            )
                        ),
                        position = position.oneBasedPosition
                    )
                }
            )
    }

    /**
     * A tap on an espot. Unlike the impression, it takes no Position and reads its index from the
     * espot.
     */
    data class EspotClickedEvent(
        val scope: AnalyticsScopeWithEspots,
        val espot: Espot,
    ) : EspotAnalyticsEvent() {
        /**
         * Like the impression, every read builds a new one-element facet list.
         */
        override val facets: List<Facet>
            get() = listOf(
                BehavioralAnalyticsFacet.Scenario {
                    // espot.position is passed through as the espot holds it, with no one-based
                    // conversion here.
                    EspotClickScenario(
                        componentName = scope.espotComponent,
                        usageContext = scope.espotUsageContext,
                        pageName = scope.pageName,
                        toaItemIndex = espot.position,
                        toaDetails = espot.name
                    )
                }
            )
    }
}
