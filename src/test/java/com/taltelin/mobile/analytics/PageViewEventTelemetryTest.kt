/*
 * Records a page view through a real Telemeter and checks what two relays see. The
 * BehavioralAnalyticsRelay hands the v1 PageView to a fake BehavioralAnalytics, which collects it
 * in recorded. A second relay collects each raw event in relayed. The dispatcher is
 * Dispatchers.Unconfined, and no resolvers are passed, so the test reads both lists straight after
 * record without waiting.
 */
package com.taltelin.mobile.analytics

import com.taltelin.analytics.BehavioralAnalytics
import com.taltelin.analytics.BehavioralAnalyticsFacet
import com.taltelin.analytics.BehavioralAnalyticsRelay
import com.taltelin.analytics.ScenarioData
import com.taltelin.analytics.scenarios.PageView
import com.taltelin.analytics.values.AppPageName
import com.taltelin.mobile.analytics.events.PageViewEvent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Scenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.InitAppScenario
import com.taltelin.telemetry.Event
import com.taltelin.telemetry.Relay
import com.taltelin.telemetry.Telemeter
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * A page view recorded by a feature reaches the relays: the v1 record through the behavioral
 * analytics relay, the legacy scenario with the mapped page name and its attributes.
 */
class PageViewEventTelemetryTest {
    /**
     * Raw events seen by the capturing relay; the test expects exactly one.
     */
    private val relayed = mutableListOf<Event>()
    /**
     * v1 records that the BehavioralAnalyticsRelay passes to the fake; the test expects exactly
     * one.
     */
    private val recorded = mutableListOf<ScenarioData>()

    private val behavioralAnalytics = object : BehavioralAnalytics {
        // The data arrives as a lambda, and calling it here is what builds the record. A relay
        // that never calls record leaves the list empty.
        override fun record(scenarioData: () -> ScenarioData) {
            recorded += scenarioData()
        }

        // Legacy scenarios sent through recordScenario are dropped; the test reads the legacy form
        // from the relayed event's facet instead.
        override fun recordScenario(scenario: () -> Scenario) = Unit
    }

    private val telemeter = Telemeter(
        relays = setOf(
            BehavioralAnalyticsRelay(behavioralAnalytics),
            object : Relay {
                override suspend fun process(event: Event) {
                    relayed += event
                }
            }
        ),
        resolvers = emptySet(),
        dispatcher = Dispatchers.Unconfined
    )

    @Test
    fun pageViewReachesRelaysWithMappedPageName() {
        telemeter.record(PageViewEvent(AppPageName.CheckoutPickupFulfillment))

        val pageView = recorded.single() as PageView
        assertEquals(AppPageName.CheckoutPickupFulfillment, pageView.pageName)
        // The v1 page view carries the HighlyPrivateLinkedPersonalInformation classification for
        // the checkout pickup fulfillment page.
        assertEquals(PageView.DataClassification.HighlyPrivateLinkedPersonalInformation, pageView.dataClassification)

        // The legacy form travels as a Scenario facet on the same relayed event: an
        // InitAppScenario holding the mapped Checkout.PickupFulfillment page.
        val scenario = relayed.single().facets
            .filterIsInstance<BehavioralAnalyticsFacet.Scenario>().single().value as InitAppScenario
        assertEquals(AnalyticsPageName.Checkout.PickupFulfillment, scenario.pageName)
        // Its parameters hold the page name as lower-case words separated by spaces, plus a
        // version of "1.0.0".
        assertEquals("checkout pickup fulfillment", scenario.parameters["pageName"])
        assertEquals("1.0.0", scenario.parameters["version"])
    }
}
