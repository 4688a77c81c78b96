package com.taltelin.mobile.savings.analytics.model

import com.taltelin.analytics.BehavioralAnalyticsFacet
import com.taltelin.analytics.scenarios.StartNavigate
import com.taltelin.analytics.scenarios.StartNavigate.DataClassification
import com.taltelin.analytics.values.getAppPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateExitApp
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateScenario
import com.taltelin.telemetry.Event
import com.taltelin.telemetry.facet.Facet

/**
 * Analytics event for when the user taps a link to navigate outside of the current page
 *
 * @param pageName The value of appPage
 * @param componentName The value of behaviorEvent
 * @param usageContext The value of appState
 * @param exitAppType The type of exit the user is performing
 * @param itemIndex Optional item index
 * @param dataClassification Allows the user to provide the dataClassification value for this event.
 */
data class SavingsStartNavigateEvent(
    val pageName: AnalyticsPageName,
    val componentName: ComponentName,
    val usageContext: UsageContext,
    val exitAppType: StartNavigateExitApp,
    val itemIndex: Int? = null,
    val dataClassification: DataClassification? = null,
) : Event {
    /**
     * Two facets record the same tap: a StartNavigate payload built from raw string values, and a
     * StartNavigateScenario built from the typed page, component and context.
     */
    override val facets: List<Facet> = listOf(
        BehavioralAnalyticsFacet {
            // With no dataClassification given, HighlyPrivateLinkedPersonalInformation is used;
            // itemIndex is widened to Long and stays null when absent.
            StartNavigate(
                usageContext = usageContext.value,
                componentName = componentName.value,
                pageName = pageName.getAppPageName(),
                dataClassification = dataClassification
                    ?: DataClassification.HighlyPrivateLinkedPersonalInformation,
                itemIndex = itemIndex?.toLong()
            )
        },
        BehavioralAnalyticsFacet.Scenario {
            // The usage context is rewrapped as UsageContext.Custom holding the same value string.
            StartNavigateScenario(
                componentName = componentName,
                usageContext = UsageContext.Custom(usageContext.value),
                pageName = pageName,
                itemIndex = itemIndex,
                exitApp = exitAppType,
            )
        }
    )
}
