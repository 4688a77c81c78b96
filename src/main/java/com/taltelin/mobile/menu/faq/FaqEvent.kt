/*
 * Defines the FAQ screen's telemetry events. Each event carries a fixed list of two facets: a
 * behavioral analytics record and a matching usage scenario. Callers build an event with page and
 * component details, and the facet lambdas capture those properties, so both outputs come from the
 * same input.
 */
package com.taltelin.mobile.menu.faq

import com.taltelin.analytics.BehavioralAnalyticsFacet
import com.taltelin.analytics.scenarios.PageView
import com.taltelin.analytics.scenarios.StartNavigate
import com.taltelin.analytics.values.AppPageName
import com.taltelin.analytics.values.getAnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.InitAppScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateExitApp
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateScenario
import com.taltelin.telemetry.Event
import com.taltelin.telemetry.facet.Facet

/**
 * Sealed so every FAQ event is one of the two subclasses below, which lets a when over FaqEvent be
 * exhaustive.
 */
sealed class FaqEvent : Event {
    /**
     * Records a navigation tap; exitApp defaults to staying inside the app and itemIndex to no
     * list position.
     */
    data class StartNavigateEvent(
        val pageName: AppPageName,
        val componentName: ComponentName,
        val usageContext: String,
        val itemIndex: Int? = null,
        val exitApp: StartNavigateExitApp = StartNavigateExitApp.IsNotLeavingApp
    ) : FaqEvent() {
        override val facets: List<Facet> = listOf(
            BehavioralAnalyticsFacet {
                // usageContext is the page where the tap happened; pageName is the destination. A
                // null itemIndex stays null.
                StartNavigate(
                    componentName = componentName.value,
                    usageContext = usageContext,
                    itemIndex = itemIndex?.toLong(),
                    pageName = pageName,
                    dataClassification = StartNavigate.DataClassification
                        .HighlyPrivateLinkedPersonalInformation
                )
            },
            BehavioralAnalyticsFacet.Scenario {
                // The scenario takes the analytics form of the page name, wraps the raw
                // usageContext string in UsageContext.Custom, and keeps itemIndex as Int, unlike
                // the Long conversion above.
                StartNavigateScenario(
                    pageName = pageName.getAnalyticsPageName(),
                    componentName = componentName,
                    usageContext = UsageContext.Custom(usageContext),
                    exitApp = exitApp,
                    itemIndex = itemIndex
                )
            }
        )
    }

    data class InitAppEvent(val pageName: AppPageName) : FaqEvent() {
        override val facets: List<Facet> = listOf(
            BehavioralAnalyticsFacet {
                // Page views use the same highly private linked classification as navigation
                // events.
                PageView(
                    pageName = pageName,
                    dataClassification = PageView.DataClassification
                        .HighlyPrivateLinkedPersonalInformation
                )
            },
            BehavioralAnalyticsFacet.Scenario {
                InitAppScenario(
                    pageName = pageName.getAnalyticsPageName()
                )
            }
        )
    }
}
