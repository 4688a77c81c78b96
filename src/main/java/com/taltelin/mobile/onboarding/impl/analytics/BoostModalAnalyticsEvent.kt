/*
 * Defines the telemetry event sent when the user clicks an item in the boost membership modal on
 * the Home page, reporting the clicked text and its position through both a behavioral facet and a
 * scenario facet.
 */
package com.taltelin.mobile.onboarding.impl.analytics

import com.taltelin.analytics.BehavioralAnalyticsFacet
import com.taltelin.analytics.scenarios.StartNavigate
import com.taltelin.analytics.values.AppPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateExitApp
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateScenario
import com.taltelin.telemetry.Event
import com.taltelin.telemetry.facet.Facet

sealed class BoostModalAnalyticsEvent : Event {

    data class ClickEvent(private val clickedString: String, private val index: Int) :
        BoostModalAnalyticsEvent() {
        /**
         * Shared by both facets so their component names always match.
         */
        private val componentName = "introducing boost membership"

        override val facets: List<Facet> = listOf(
            BehavioralAnalyticsFacet {
                // itemIndex takes a Long, so the Int index is widened, and the clicked text goes
                // in as the usage context.
                StartNavigate(
                    componentName = componentName,
                    usageContext = clickedString,
                    pageName = AppPageName.Home,
                    dataClassification = StartNavigate.DataClassification.HighlyPrivateLinkedPersonalInformation,
                    itemIndex = index.toLong(),
                )
            },
            BehavioralAnalyticsFacet.Scenario {
                // The scenario takes the Int index as is, wraps the name and text in Custom values
                // and marks the click as staying inside the app.
                StartNavigateScenario(
                    AnalyticsPageName.HomePages.Home,
                    ComponentName.Custom(componentName),
                    UsageContext.Custom(clickedString),
                    StartNavigateExitApp.IsNotLeavingApp,
                    index,
                )
            },
        )
    }
}
