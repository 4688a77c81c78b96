/*
 * Defines the telemetry events recorded from the About settings screen, each carrying a fixed list
 * of analytics facets built from its constructor data. Every event pairs a
 * BehavioralAnalyticsFacet item with a BehavioralAnalyticsFacet.Scenario object, and both are tied
 * to the Settings About page. The view model builds these events and hands them to the telemeter.
 */
package com.taltelin.mobile.menu.about

import com.taltelin.analytics.BehavioralAnalyticsFacet
import com.taltelin.analytics.scenarios.ClickToCall
import com.taltelin.analytics.scenarios.StartNavigate
import com.taltelin.analytics.values.AppPageName
import com.taltelin.analytics.values.analyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ClickToCallScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateExitApp
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateScenario
import com.taltelin.telemetry.Event
import com.taltelin.telemetry.facet.Facet

/**
 * Sealed, so the two nested data classes are the only About events, and each implements Event by
 * overriding facets.
 */
sealed class AboutEvent : Event {
    data class ClickToCallEvent(
        val supportPhone: String
    ) : AboutEvent() {
        /**
         * The same supportPhone value goes into both facets, and the first facet classifies it as
         * highly private linked personal information.
         */
        override val facets: List<Facet> = listOf(
            BehavioralAnalyticsFacet {
                ClickToCall(
                    ComponentName.Settings.value,
                    AppPageName.SettingsAbout,
                    supportPhone,
                    ClickToCall.DataClassification.HighlyPrivateLinkedPersonalInformation
                )
            },
            BehavioralAnalyticsFacet.Scenario {
                ClickToCallScenario(
                    ComponentName.Settings,
                    AppPageName.SettingsAbout.analyticsPageName,
                    supportPhone
                )
            }
        )
    }

    data class StartNavigateEvent(
        val usageContext: String,
        val urlWithVisitorId: String,
    ) : AboutEvent() {
        /**
         * usageContext feeds both facets, but urlWithVisitorId reaches only the scenario facet,
         * where it is the destination for leaving the app.
         */
        override val facets: List<Facet> = listOf(
            BehavioralAnalyticsFacet {
                StartNavigate(
                    ComponentName.PrivacyDisclosure.value,
                    usageContext,
                    pageName = AppPageName.SettingsAbout,
                    dataClassification = StartNavigate.DataClassification.HighlyPrivateLinkedPersonalInformation
                )
            },
            BehavioralAnalyticsFacet.Scenario {
                // The page here is the AnalyticsPageName.Settings.About constant, while
                // ClickToCallScenario takes its page from AppPageName.SettingsAbout.
                StartNavigateScenario(
                    AnalyticsPageName.Settings.About,
                    ComponentName.PrivacyDisclosure,
                    UsageContext.Custom(usageContext),
                    StartNavigateExitApp.IsLeavingApp(urlWithVisitorId)
                )
            }
        )
    }
}
