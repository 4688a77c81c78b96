/*
 * Defines customer service telemetry events, each carrying two behavioural analytics facets for
 * the same action: one from the analytics library's scenario data with a data classification, and
 * one from the app's own scenario classes. The builders are lambdas, so the scenario objects are
 * created only when a facet invokes them.
 */
package com.taltelin.mobile.customerfeedback

import com.taltelin.analytics.BehavioralAnalyticsFacet
import com.taltelin.analytics.scenarios.ClickToCall
import com.taltelin.analytics.values.AppPageName
import com.taltelin.analytics.values.analyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ClickToCallScenario
import com.taltelin.analytics.scenarios.StartChat
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartChatComponent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartChatScenario
import com.taltelin.telemetry.Event
import com.taltelin.telemetry.facet.Facet

sealed class CustomerServiceEvent : Event {
    /**
     * Records a tap on the support phone number; pageName defaults to Customercomments when the
     * caller gives none.
     */
    data class ClickToCallEvent(
        val supportPhone: String,
        val pageName: AppPageName = AppPageName.Customercomments
    ) : CustomerServiceEvent() {
        /**
         * Built once per event instance; the phone number goes into both facets, and the first
         * tags it as highly private linked personal information. The second converts the page
         * through analyticsPageName.
         */
        override val facets: List<Facet> = listOf(
            BehavioralAnalyticsFacet(
                scenarioData = {
                    ClickToCall(
                        componentName = ComponentName.ContactUs.value,
                        pageName = pageName,
                        phoneNumber = supportPhone,
                        dataClassification = ClickToCall.DataClassification
                            .HighlyPrivateLinkedPersonalInformation
                    )
                }
            ),
            BehavioralAnalyticsFacet.Scenario(
                scenario = {
                    ClickToCallScenario(
                        componentName = ComponentName.ContactUs,
                        pageName = pageName.analyticsPageName,
                        phoneNumber = supportPhone
                    )
                }
            )
        )
    }

    /**
     * Singleton with fixed values; the two facets use different pages, Customercomments for the
     * library scenario and Menubar.CustomerService for the app scenario.
     */
    object StartChatEvent : CustomerServiceEvent() {
        override val facets: List<Facet> = listOf(
            BehavioralAnalyticsFacet(
                scenarioData = {
                    StartChat(
                        name = StartChat.ComponentName.ContactUs,
                        pageName = AppPageName.Customercomments,
                        dataClassification = StartChat.DataClassification
                            .HighlyPrivateLinkedPersonalInformation
                    )
                }
            ),
            BehavioralAnalyticsFacet.Scenario(
                scenario = {
                    StartChatScenario(
                        pageName = AnalyticsPageName.Menubar.CustomerService,
                        componentName = StartChatComponent.ContactUs
                    )
                }
            )
        )
    }
}
