/*
 * Telemetry events for the alerts. Each builds its analytics record lazily inside a facet lambda.
 * All of them share a description taken from the runtime class name.
 */
package com.taltelin.mobile.alerts.analytics

import com.taltelin.analytics.BehavioralAnalyticsFacet
import com.taltelin.analytics.scenarios.DisplayAlert
import com.taltelin.analytics.scenarios.StartNavigate
import com.taltelin.analytics.values.AppPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.InitAppScenario
import com.taltelin.telemetry.Event
import com.taltelin.telemetry.facet.Facet

/** The analytics of the alerts: an alert shown, its link followed, the alert details page opened. */
sealed class AlertEvent : Event {
    /**
     * The name is read from each event's class, e.g. "DisplayAlertEvent", or "InitAppEvent" for
     * the object.
     */
    override val description: String get() = javaClass.simpleName

    data class DisplayAlertEvent(val pageName: AppPageName, val type: AlertType, val message: String) : AlertEvent() {
        override val facets: List<Facet> = listOf(
            BehavioralAnalyticsFacet {
                DisplayAlert(displayAlertMessage = message, displayAlertType = type.value, pageName = pageName)
            }
        )
    }

    data class StartNavigateEvent(val pageName: AppPageName, val type: AlertType, val linkClicked: String) : AlertEvent() {
        override val facets: List<Facet> = listOf(
            BehavioralAnalyticsFacet {
                // The alert type's value goes in as the component name and the followed link as
                // the usage context.
                StartNavigate(componentName = type.value, usageContext = linkClicked, pageName = pageName)
            }
        )
    }

    object InitAppEvent : AlertEvent() {
        /**
         * The alert details page is named through the string form of AppPageName.AlertDetails,
         * wrapped as a custom page name.
         */
        override val facets: List<Facet> = listOf(
            BehavioralAnalyticsFacet.Scenario { InitAppScenario(AnalyticsPageName.Custom(AppPageName.AlertDetails.toString())) }
        )
    }
}
