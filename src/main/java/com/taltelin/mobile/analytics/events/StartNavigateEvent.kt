/*
 * Records a navigation start as an analytics event whose facets list holds two representations of
 * the same action. One is a StartNavigate payload inside a BehavioralAnalyticsFacet, and the other
 * is a StartNavigateScenario inside a BehavioralAnalyticsFacet.Scenario. Both are filled from the
 * same constructor fields, converted to each target's types.
 */
package com.taltelin.mobile.analytics.events

import com.taltelin.analytics.BehavioralAnalyticsFacet
import com.taltelin.analytics.scenarios.StartNavigate
import com.taltelin.analytics.values.AppPageName
import com.taltelin.analytics.values.getAnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateExitApp
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateScenario
import com.taltelin.telemetry.Event
import com.taltelin.telemetry.facet.Facet

/**
 * Only pageName, componentName and usageContext are required; itemIndex, destination and myAction
 * default to null, and the classification defaults to the highly private level.
 */
data class StartNavigateEvent(
    val pageName: AppPageName,
    val componentName: String,
    val usageContext: String,
    val itemIndex: Int? = null,
    val dataClassification: StartNavigate.DataClassification =
        StartNavigate.DataClassification.HighlyPrivateLinkedPersonalInformation,
    val destination: String? = null,
    val myAction: String? = null
) : Event {
    /**
     * The list is built once at construction, so both facet lambdas capture the same field values.
     */
    override val facets: List<Facet> = listOf(
        BehavioralAnalyticsFacet {
            StartNavigate(
                componentName = componentName,
                usageContext = usageContext,
                destination = destination,
                itemIndex = itemIndex?.toLong(),
                myAction = myAction,
                pageName = pageName,
                dataClassification = dataClassification
            )
        },
        BehavioralAnalyticsFacet.Scenario {
            StartNavigateScenario(
                pageName = pageName.getAnalyticsPageName(),
                componentName = ComponentName.Custom(componentName),
                usageContext = UsageContext.Custom(usageContext),
                itemIndex = itemIndex,
                myAction = myAction?.let(UsageContext::Custom),
                exitApp = destination?.let(StartNavigateExitApp::IsLeavingApp)
                    ?: StartNavigateExitApp.IsNotLeavingApp
            )
        }
    )
}
