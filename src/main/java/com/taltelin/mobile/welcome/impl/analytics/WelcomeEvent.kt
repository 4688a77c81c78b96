/*
 * Defines the welcome screen's telemetry events as a closed set of singleton objects, each holding
 * a fixed list of facets exposed through the Event interface. Each event carries two facets: a
 * BehavioralAnalyticsFacet whose block builds the behavioral record, and a
 * BehavioralAnalyticsFacet.Scenario whose block builds the matching usage-analytics scenario. A
 * single event therefore feeds both records. Shared strings live in the companion object so that
 * the navigate event's facets report matching text.
 */
package com.taltelin.mobile.welcome.impl.analytics

import com.taltelin.analytics.BehavioralAnalyticsFacet
import com.taltelin.analytics.scenarios.CreateAccountStart
import com.taltelin.analytics.scenarios.StartNavigate
import com.taltelin.analytics.values.AppPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.CreateAccountStartScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateExitApp
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateScenario
import com.taltelin.telemetry.Event
import com.taltelin.telemetry.facet.Facet

/**
 * The sealed class of welcome screen events passed to the Telemetry client.
 */
sealed class WelcomeEvent : Event {

    /**
     * Telemetry Create Account Start Event.
     */
    object CreateAccountStartEvent : WelcomeEvent() {
        /**
         * The list is built once, when the object is first accessed, and every send of this event
         * reuses it; the records themselves are created only when a block is invoked.
         */
        override val facets: List<Facet> = listOf(
            BehavioralAnalyticsFacet {
                CreateAccountStart(
                    CreateAccountStart.ComponentName.WelcomeScreen,
                    AppPageName.WelcomeScreen,
                    CreateAccountStart.DataClassification.HighlyPrivateLinkedPersonalInformation
                )
            },
            BehavioralAnalyticsFacet.Scenario {
                // The scenario takes its own ComponentName and AnalyticsPageName value types
                // rather than the CreateAccountStart ones above, though both point at the welcome
                // screen.
                CreateAccountStartScenario(
                    ComponentName.WelcomeScreen,
                    AnalyticsPageName.HomePages.WelcomeScreen
                )
            }
        )
    }

    /**
     * Event for the welcome screen's no-thanks choice, built the same way as
     * CreateAccountStartEvent but with named arguments and the companion constants.
     */
    object StartNavigateEvent : WelcomeEvent() {
        override val facets: List<Facet> = listOf(
            BehavioralAnalyticsFacet {
                StartNavigate(
                    componentName = COMPONENT_NAME,
                    usageContext = USAGE_CONTEXT_NO_THANKS,
                    pageName = AppPageName.WelcomeScreen,
                    dataClassification =
                        StartNavigate.DataClassification.HighlyPrivateLinkedPersonalInformation
                )
            },
            BehavioralAnalyticsFacet.Scenario {
                // The same no-thanks string is wrapped in UsageContext.Custom, and exitApp marks
                // that this navigation stays inside the app.
                StartNavigateScenario(
                    pageName = AnalyticsPageName.HomePages.WelcomeScreen,
                    componentName = ComponentName.WelcomeScreen,
                    usageContext = UsageContext.Custom(USAGE_CONTEXT_NO_THANKS),
                    exitApp = StartNavigateExitApp.IsNotLeavingApp
                )
            }
        )
    }

    /**
     * These are const values, inlined at compile time. Changing USAGE_CONTEXT_NO_THANKS alters
     * both facets of StartNavigateEvent, while COMPONENT_NAME reaches only the behavioral record.
     */
    companion object {
        const val COMPONENT_NAME = "welcome screen"
        const val USAGE_CONTEXT_NO_THANKS = "no thanks"
    }
}
