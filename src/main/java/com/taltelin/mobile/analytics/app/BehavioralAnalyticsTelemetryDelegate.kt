package com.taltelin.mobile.analytics.app

import com.taltelin.analytics.BehavioralAnalytics
import com.taltelin.analytics.BehavioralAnalyticsFacet
import com.taltelin.analytics.ScenarioData
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Scenario
import com.taltelin.mobile.dagger.IoDispatcher
import com.taltelin.telemetry.Event
import com.taltelin.telemetry.Telemeter
import com.taltelin.telemetry.facet.Facet
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Behavioral analytics for the app's code: each record goes out as a telemetry event, so it
 * reaches the relays like any other event. Records are built off the calling thread.
 */
class BehavioralAnalyticsTelemetryDelegate @Inject constructor(
    private val telemeter: Telemeter,
    @IoDispatcher private val dispatcher: CoroutineDispatcher
) : BehavioralAnalytics {
    private val scope = CoroutineScope(dispatcher)

    override fun record(scenarioData: () -> ScenarioData) {
        scope.launch { telemeter.record(RecordEvent(BehavioralAnalyticsFacet.ScenarioData(scenarioData))) }
    }

    override fun recordScenario(scenario: () -> Scenario) {
        scope.launch { telemeter.record(RecordEvent(BehavioralAnalyticsFacet.Scenario(scenario))) }
    }

    private class RecordEvent(facet: Facet) : Event {
        override val description: String = "behavioral analytics record"
        override val facets: List<Facet> = listOf(facet)
    }
}
