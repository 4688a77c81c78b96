package com.taltelin.mobile.analytics.events

import com.taltelin.analytics.BehavioralAnalyticsFacet
import com.taltelin.analytics.scenarios.PageView
import com.taltelin.analytics.values.AppPageName
import com.taltelin.analytics.values.getAnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.InitAppScenario
import com.taltelin.telemetry.Event
import com.taltelin.telemetry.facet.Facet

/**
 * This event should be fired any time a user begins interacting with
 * a new primary background page that matters to a particular feature.
 *
 * Two events are passed for the same screen: one analytics-related and one
 * scenario-related.
 */
data class PageViewEvent(
    val pageName: AppPageName,
    val dataClassification: PageView.DataClassification = PageView.DataClassification.HighlyPrivateLinkedPersonalInformation
) : Event {

    /**
     * Built once at construction, so both facets always reflect the pageName and
     * dataClassification given here.
     */
    override val facets: List<Facet> = listOf(
        BehavioralAnalyticsFacet {
            PageView(pageName, dataClassification = dataClassification)
        },
        BehavioralAnalyticsFacet.Scenario {
            // The scenario uses the page name mapped by getAnalyticsPageName and ignores
            // dataClassification.
            InitAppScenario(pageName.getAnalyticsPageName())
        }
    )
}
