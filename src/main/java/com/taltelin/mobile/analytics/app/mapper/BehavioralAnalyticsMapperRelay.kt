/*
 * Converts each event's behavioral analytics between the two formats. A Scenario facet becomes
 * ScenarioData and is sent to record. A ScenarioData facet becomes a Scenario and is sent to
 * recordScenario. Each value uses the mapper registered under its exact runtime class.
 */
package com.taltelin.mobile.analytics.app.mapper

import com.taltelin.analytics.BehavioralAnalytics
import com.taltelin.analytics.BehavioralAnalyticsFacet
import com.taltelin.analytics.ScenarioData
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Scenario
import com.taltelin.telemetry.Event
import com.taltelin.telemetry.Relay
import javax.inject.Inject
import kotlin.reflect.KClass

class BehavioralAnalyticsMapperRelay @Inject constructor(
  @AnalyticsMapper private val behavioralAnalytics: BehavioralAnalytics,
  private val mappers: Map<KClass<*>, @JvmSuppressWildcards BehavioralAnalyticsMapper<*, *>>
) : Relay {

  override suspend fun process(event: Event) {
    val eventScenarioData = event.facets.filterIsInstance<BehavioralAnalyticsFacet.ScenarioData>()
    val eventScenarios = event.facets.filterIsInstance<BehavioralAnalyticsFacet.Scenario>()

    // A NotImplementedError from any mapper ends processing for the whole event, so later items in
    // either loop are skipped. Other exceptions propagate to the caller.
    try {
      // Runs only when the event has no ScenarioData of its own. An event carrying both kinds
      // converts nothing, and an event carrying neither does nothing.
      if (eventScenarioData.isEmpty()) {
        eventScenarios.forEach { scenario ->
          val mapper = mappers[scenario.value::class] ?: return@forEach
          val scenarioData = mapper.toV1Unsafe(scenario.value)
          behavioralAnalytics.record { scenarioData }
        }
      }
      if (eventScenarios.isEmpty()) {
        eventScenarioData.forEach { scenarioData ->
          val mapper = mappers[scenarioData.value::class] ?: return@forEach
          val scenario = mapper.toV0Unsafe(scenarioData.value)
          behavioralAnalytics.recordScenario { scenario }
        }
      }
    } catch (e: NotImplementedError) {
      // no-op
    }
  }

  /**
   * The cast is erased at runtime. Correct pairing relies on the map key matching the mapper's
   * scenario type.
   */
  @Suppress("UNCHECKED_CAST")
  fun <S : Scenario> BehavioralAnalyticsMapper<S, *>.toV1Unsafe(scenario: Scenario): ScenarioData =
    (scenario as S).toV1()

  @Suppress("UNCHECKED_CAST")
  fun <SD : ScenarioData> BehavioralAnalyticsMapper<*, SD>.toV0Unsafe(scenario: ScenarioData): Scenario =
    (scenario as SD).toV0()
}
