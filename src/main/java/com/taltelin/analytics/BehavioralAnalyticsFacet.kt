package com.taltelin.analytics

import com.taltelin.telemetry.facet.Facet

/**
 * Carries a behavioral analytics record on a telemetry event. The record is built on first read,
 * so events that no relay reads cost nothing.
 */
sealed class BehavioralAnalyticsFacet<out T : Any>(factory: () -> T) : Facet {
    val value: T by lazy(factory)

    /**
     * A schema v1 record.
     */
    class ScenarioData(
        scenarioData: () -> com.taltelin.analytics.ScenarioData
    ) : BehavioralAnalyticsFacet<com.taltelin.analytics.ScenarioData>(scenarioData)

    /**
     * A legacy (v0) usage analytics scenario.
     */
    class Scenario(
        scenario: () -> com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Scenario
    ) : BehavioralAnalyticsFacet<com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Scenario>(scenario)
}

/**
 * Builds the facet of a schema v1 record.
 */
fun <T : ScenarioData> BehavioralAnalyticsFacet(
    scenarioData: () -> T
): BehavioralAnalyticsFacet<ScenarioData> = BehavioralAnalyticsFacet.ScenarioData(scenarioData)
