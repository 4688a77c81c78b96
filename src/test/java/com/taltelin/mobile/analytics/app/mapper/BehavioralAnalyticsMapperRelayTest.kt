/*
 * Drives BehavioralAnalyticsMapperRelay through a Telemeter on Dispatchers.Unconfined, using the
 * mappers that BehavioralAnalyticsMapperModule provides, and collects the legacy scenarios the
 * relay passes to recordScenario. The first test sends only the first facet of a
 * StartNavigateEvent and expects a mapped StartNavigateScenario. The second sends the whole event,
 * which already holds both forms, and expects nothing.
 */
package com.taltelin.mobile.analytics.app.mapper

import com.taltelin.analytics.BehavioralAnalytics
import com.taltelin.analytics.ScenarioData
import com.taltelin.analytics.values.AppPageName
import com.taltelin.mobile.analytics.events.StartNavigateEvent
import com.taltelin.mobile.analytics.wiring.BehavioralAnalyticsMapperModule
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Scenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateExitApp
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateScenario
import com.taltelin.telemetry.Event
import com.taltelin.telemetry.Telemeter
import com.taltelin.telemetry.facet.Facet
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class BehavioralAnalyticsMapperRelayTest {
    /**
     * Legacy scenarios the relay sends. v1 records passed to record are dropped.
     */
    private val scenarios = mutableListOf<Scenario>()

    private val telemeter = Telemeter(
        setOf(
            BehavioralAnalyticsMapperRelay(
                object : BehavioralAnalytics {
                    override fun record(scenarioData: () -> ScenarioData) = Unit

                    override fun recordScenario(scenario: () -> Scenario) {
                        scenarios += scenario()
                    }
                },
                BehavioralAnalyticsMapperModule.provideMappers()
            )
        ),
        emptySet(),
        Dispatchers.Unconfined
    )

    @Test
    fun v1OnlyNavigationIsRecordedAsLegacyScenario() {
        // itemIndex 3 and a destination outside the app are the values checked on the legacy side.
        val navigation = StartNavigateEvent(
            pageName = AppPageName.WeeklyadsDetail,
            componentName = "weekly ad",
            usageContext = "view deal",
            itemIndex = 3,
            destination = "https://example.org/deal"
        )
        // take(1) keeps only the event's first facet, which the test treats as the v1 navigation
        // record. The relay therefore sees no legacy facet and must build one.
        telemeter.record(object : Event {
            override val facets: List<Facet> = navigation.facets.take(1)
        })

        val scenario = scenarios.single() as StartNavigateScenario
        assertEquals(AnalyticsPageName.WeeklyAd.WeeklyAdsDetails, scenario.pageName)
        // A free-form component name becomes ComponentName.Custom, and the https destination marks
        // the scenario as leaving the app.
        assertEquals(ComponentName.Custom("weekly ad"), scenario.componentName)
        assertEquals(3, scenario.itemIndex)
        assertTrue(scenario.exitApp is StartNavigateExitApp.IsLeavingApp)
    }

    @Test
    fun eventsCarryingBothFormsAreNotMapped() {
        // This event is built without itemIndex or destination. Its full facet list carries both
        // forms, so the relay must map nothing.
        telemeter.record(StartNavigateEvent(AppPageName.Home, "home", "start shopping"))

        assertTrue(scenarios.isEmpty())
    }
}
