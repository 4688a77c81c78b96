package com.taltelin.analytics

import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Scenario
import com.taltelin.telemetry.Event
import com.taltelin.telemetry.Relay
import java.util.Collections

/**
 * Records behavioral analytics, each record with the metadata of the moment it was taken.
 */
interface BehavioralAnalytics {
    fun record(scenarioData: () -> ScenarioData)

    fun recordScenario(scenario: () -> Scenario)

    companion object {
        /**
         * The analytics collector is a service that can't be had here: records are kept in
         * [Recorder.records], each with the configuration's metadata, instead of being uploaded.
         */
        fun create(configuration: BehavioralAnalyticsConfiguration): BehavioralAnalytics =
            Recorder(configuration)
    }

    class Recorder(private val configuration: BehavioralAnalyticsConfiguration) : BehavioralAnalytics {
        val records: MutableList<Record> = Collections.synchronizedList(mutableListOf())

        override fun record(scenarioData: () -> ScenarioData) {
            records += Record(scenarioData(), configuration.metaData)
        }

        override fun recordScenario(scenario: () -> Scenario) {
            records += Record(scenario(), configuration.metaData)
        }
    }

    data class Record(val data: Any, val metaData: Map<String, Any?>)
}

/**
 * Hands the schema v1 records of each event to [behavioralAnalytics].
 */
class BehavioralAnalyticsRelay(private val behavioralAnalytics: BehavioralAnalytics) : Relay {
    override suspend fun process(event: Event) {
        event.facets.filterIsInstance<BehavioralAnalyticsFacet.ScenarioData>().forEach { facet ->
            behavioralAnalytics.record { facet.value }
        }
    }
}
