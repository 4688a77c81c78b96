/*
 * Defines the analytics events sent from the privacy disclosure modal as a sealed set of telemetry
 * events. Each variant exposes a list of two facets. One is a behavioral analytics record built
 * from the shared analytics types; the other is a scenario record built from the usage-analytics
 * types. Both are tagged with the disclosure page. Variants that carry data, the alert message or
 * the navigation context, feed the same value into both facets, so the two records describe one
 * user action.
 */
package com.taltelin.mobile.welcome.impl.analytics

import com.taltelin.analytics.BehavioralAnalyticsFacet
import com.taltelin.analytics.scenarios.DisplayAlert
import com.taltelin.analytics.scenarios.PageView
import com.taltelin.analytics.scenarios.StartNavigate
import com.taltelin.analytics.values.AppPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.DisplayAlertMessage
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.DisplayAlertScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.InitAppScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateExitApp
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateScenario
import com.taltelin.telemetry.Event
import com.taltelin.telemetry.facet.Facet

/**
 * API for analytics scenarios related to CCPA
 */
sealed class CCPAEvent : Event {
    /**
     * Init app scenario on the CCPA privacy modal
     */
    object InitAppEvent : CCPAEvent() {

        /**
         * Created once, since this variant is a singleton object.
         */
        override val facets: List<Facet> = listOf(
                BehavioralAnalyticsFacet {
                    // Records the view of the disclosure page, classified as highly private linked
                    // personal information.
                    PageView(
                        pageName = AppPageName.DisclosurePrivacyPolicyUpdate,
                        dataClassification = PageView.DataClassification.HighlyPrivateLinkedPersonalInformation
                    )
                },
                BehavioralAnalyticsFacet.Scenario {
                    InitAppScenario(
                        pageName = AnalyticsPageName.Disclosure.PrivacyModal
                    )
                }
            )
    }

    /**
     * This Scenario occurs when the CCPA modal is displayed
     */
    data class DisplayAlertEvent(val message: String) : CCPAEvent() {
        /**
         * Built when each event is constructed, so every message gets its own facet list.
         */
        override val facets: List<Facet> = listOf(
                BehavioralAnalyticsFacet {
                    // Alert type and component name are passed as their string values here, while
                    // the scenario record takes the typed values.
                    DisplayAlert(
                        displayAlertMessage = message,
                        displayAlertType = AnalyticsObject.AlertType.PrivacyDisclosure.value,
                        componentName = ComponentName.PrivacyDisclosure.value,
                        pageName = AppPageName.DisclosurePrivacyPolicyUpdate,
                        dataClassification = DisplayAlert.DataClassification.HighlyPrivateLinkedPersonalInformation
                    )
                },
                BehavioralAnalyticsFacet.Scenario {
                    // The scenario record wraps the same message as its button text; the analytics
                    // record uses it as the alert message.
                    DisplayAlertScenario(
                        componentName = ComponentName.PrivacyDisclosure,
                        pageName = AnalyticsPageName.Disclosure.PrivacyModal,
                        buttonText = DisplayAlertMessage.Message(message),
                        alertType = AnalyticsObject.AlertType.PrivacyDisclosure
                    )
                }
            )
    }

    /**
     * Start navigate scenario from the CCPA privacy modal
     */
    data class StartNavigateEvent(
        val usageContext: String,
        val isLeavingApp: StartNavigateExitApp
    ) : CCPAEvent() {
        /**
         * isLeavingApp only reaches the scenario record, since the analytics record has no exit
         * field.
         */
        override val facets: List<Facet> = listOf(
                BehavioralAnalyticsFacet {
                    StartNavigate(
                        componentName = ComponentName.PrivacyDisclosure.value,
                        usageContext = usageContext,
                        pageName = AppPageName.DisclosurePrivacyPolicyUpdate,
                        dataClassification = StartNavigate.DataClassification.HighlyPrivateLinkedPersonalInformation
                    )
                },
                BehavioralAnalyticsFacet.Scenario {
                    // usageContext goes raw to the analytics record but is wrapped in
                    // UsageContext.Custom here.
                    StartNavigateScenario(
                        pageName = AnalyticsPageName.Disclosure.PrivacyModal,
                        componentName = ComponentName.PrivacyDisclosure,
                        usageContext = UsageContext.Custom(usageContext),
                        exitApp = isLeavingApp
                    )
                }
            )
    }
}
