/*
 * Builds a telemetry event for following a store map link out of the app, and reports that one
 * action through two analytics facets: a legacy scenario and a StartNavigate record. Both facets
 * read the same page name, component and map URI from the instance, and both use the same
 * usage-context text from the companion object.
 */
package com.taltelin.mobile.purchasehistory.view

import com.taltelin.analytics.BehavioralAnalyticsFacet
import com.taltelin.analytics.scenarios.StartNavigate
import com.taltelin.analytics.values.getAppPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateExitApp
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateScenario
import com.taltelin.telemetry.Event

/**
 * Transform of Analytics scenarios into a telemetry event.
 */
data class HandoffMapClickEvent(
    private val mapUri: String,
    private var analyticsPageName: AnalyticsPageName,
    private var analyticsComponent: ComponentName,
) : Event {

    override val facets = listOf(
        BehavioralAnalyticsFacet.Scenario {
            // The legacy scenario takes the page and component objects as they are and marks the
            // navigation as leaving the app for mapUri.
            StartNavigateScenario(
                analyticsPageName,
                analyticsComponent,
                legacyUsageContext,
                StartNavigateExitApp.IsLeavingApp(mapUri),
            )
        },
        BehavioralAnalyticsFacet {
            // The newer record takes plain strings: the component's value and the page name from
            // getAppPageName. The URI is tagged with the highly private personal-data
            // classification.
            StartNavigate(
                componentName = analyticsComponent.value,
                usageContext = usageContext,
                destination = mapUri,
                pageName = analyticsPageName.getAppPageName(),
                dataClassification = StartNavigate.DataClassification.HighlyPrivateLinkedPersonalInformation,
            )
        },
    )

    companion object {
        // It is a const, so the plain string given to StartNavigate and the text wrapped in
        // legacyUsageContext cannot differ.
        const val usageContext = "directions to store"
        val legacyUsageContext = UsageContext.Custom(usageContext)
    }
}
