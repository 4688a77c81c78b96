/*
 * Defines a telemetry event that records the start of a navigation within the app. Each instance
 * reports the same navigation twice, as a StartNavigate record and as a StartNavigateScenario,
 * both built from its constructor values. Callers supply the page, component and usage context,
 * and may add an item index or a different data classification.
 */
package com.taltelin.amp.kpfproductrecs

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

data class KpfProductStartNavigateEvent(
    val pageName: AppPageName,
    val componentName: ComponentName,
    val usageContext: String,
    val itemIndex: Int? = null,
    val dataClassification: StartNavigate.DataClassification =
        StartNavigate.DataClassification.HighlyPrivateLinkedPersonalInformation,
) : Event {
    /**
     * This initializer runs once, at construction. Both facets read the same fields, so the two
     * reports cannot disagree about page, component or index.
     */
    override val facets: List<Facet> =
        listOf(
            BehavioralAnalyticsFacet {
                // itemIndex is widened to Long here, and a null index stays null.
                StartNavigate(
                    componentName = componentName.value,
                    usageContext = usageContext,
                    itemIndex = itemIndex?.toLong(),
                    pageName = pageName,
                    dataClassification = dataClassification,
                )
            },
            BehavioralAnalyticsFacet.Scenario {
                // The raw usageContext string is wrapped as UsageContext.Custom, and the page name
                // is converted through getAnalyticsPageName. exitApp is fixed to IsNotLeavingApp.
                StartNavigateScenario(
                    pageName = pageName.getAnalyticsPageName(),
                    componentName = componentName,
                    usageContext = UsageContext.Custom(usageContext),
                    exitApp = StartNavigateExitApp.IsNotLeavingApp,
                    itemIndex = itemIndex,
                )
            },
        )
}
