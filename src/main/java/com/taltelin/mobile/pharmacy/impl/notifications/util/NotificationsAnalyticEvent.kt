/*
 * Defines the analytics events sent from the pharmacy notifications screens. Each event is a
 * telemetry Event with the same description. Its facets list pairs a behavioral record with a
 * scenario built from the same inputs, so both analytics paths get matching page, component and
 * position data. The screen-view object takes no input, while the tracking event carries per-tap
 * context.
 */
package com.taltelin.mobile.pharmacy.impl.notifications.util

import com.taltelin.analytics.BehavioralAnalyticsFacet
import com.taltelin.analytics.scenarios.PageView
import com.taltelin.analytics.scenarios.StartNavigate
import com.taltelin.analytics.values.AppPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.InitAppScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateExitApp
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateScenario
import com.taltelin.telemetry.Event
import com.taltelin.telemetry.facet.Facet

/**
 * Events for instrumenting analytics associated with pharmacy notification screens
 */
sealed class NotificationsAnalyticEvent : Event {

    /**
     * Inherited unchanged by both nested events, so they report the same description whatever
     * facets they carry.
     */
    override val description: String
        get() = "Pharmacy Notifications Analytics"

    /**
     * Event fired when viewing the pharmacy notifications screen
     */
    object NotificationsInitAppEvent : NotificationsAnalyticEvent() {

        /**
         * Because this is a getter, a new two-element list is built on each read; both entries
         * name the notifications page, one through each page-name type.
         */
        override val facets: List<Facet>
            get() = listOf(
                BehavioralAnalyticsFacet {
                    // Classified as protected health information, the same as the start-navigate
                    // record in the tracking event.
                    PageView(
                        pageName = AppPageName.MyprescriptionsPharmacyNotifications,
                        dataClassification = PageView.DataClassification.ProtectedHealthInformation
                    )
                },
                BehavioralAnalyticsFacet.Scenario {
                    InitAppScenario(
                        pageName = AnalyticsPageName.Rx.PharmacyNotifications
                    )
                }
            )
    }

    /**
     * Generic tracking event for pharmacy notification screens
     */
    data class NotificationsTrackingEvent(
        val usageContext: String,
        val destination: String,
        val position: Int
    ) : NotificationsAnalyticEvent() {

        /**
         * Both facets come from the same three constructor values: the behavioral record takes
         * them as raw strings and a Long index, while the scenario wraps them in typed values.
         */
        override val facets: List<Facet>
            get() = listOf(
                BehavioralAnalyticsFacet {
                    // Position is widened to Long here (for example, 3 becomes 3L), while the
                    // scenario below takes the Int as it is.
                    StartNavigate(
                        componentName = ComponentName.Notifications.value,
                        usageContext = usageContext,
                        destination = destination,
                        itemIndex = position.toLong(),
                        pageName = AppPageName.MyprescriptionsPharmacyNotifications,
                        dataClassification = StartNavigate.DataClassification.ProtectedHealthInformation
                    )
                },
                BehavioralAnalyticsFacet.Scenario {
                    // The free-form usageContext string is wrapped as a custom context, and
                    // destination always goes through IsLeavingApp, whatever its value.
                    StartNavigateScenario(
                        pageName = AnalyticsPageName.Rx.PharmacyNotifications,
                        componentName = ComponentName.Notifications,
                        usageContext = UsageContext.Custom(usageContext),
                        exitApp = StartNavigateExitApp.IsLeavingApp(destination),
                        itemIndex = position
                    )
                }
            )
    }
}
