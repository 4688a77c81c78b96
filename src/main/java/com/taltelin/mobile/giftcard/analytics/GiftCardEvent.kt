/*
 * Defines the gift card analytics events. The single event, CheckBalanceEvent, records whether a
 * balance check came from a capture or from manual entry, along with the page name, and turns them
 * into two facets. In both facets, fromCapture picks the Scan or Manual tool value, so that flag
 * is the only input that changes the recorded tool.
 */
package com.taltelin.mobile.giftcard.analytics

import com.taltelin.analytics.BehavioralAnalyticsFacet
import com.taltelin.analytics.scenarios.CheckBalance
import com.taltelin.analytics.values.appPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.CheckBalanceComponent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.CheckBalanceScenario
import com.taltelin.telemetry.Event
import com.taltelin.telemetry.facet.Facet

/**
 * [Event] for Gift Card analytics
 */
sealed class GiftCardEvent : Event {
    /**
     * [Event] for Gift Card Check Balance analytics
     * @property fromCapture indicates if the scan is captured from user otherwise manually input
     */
    data class CheckBalanceEvent(
        val fromCapture: Boolean,
        val pageName: AnalyticsPageName
    ) : GiftCardEvent() {
        /**
         * Built once when the event is constructed. It holds a behavioral facet and a scenario
         * facet that describe the same check.
         */
        override val facets: List<Facet> = listOf(
            BehavioralAnalyticsFacet {
                // Records the gift card balance component and classifies the data as highly
                // private linked personal information. For example, fromCapture = false records
                // ToolValue.Manual.
                CheckBalance(
                    CheckBalance.ComponentName.GiftCardBalance,
                    if (fromCapture) CheckBalance.ToolValue.Scan else CheckBalance.ToolValue.Manual,
                    pageName.appPageName,
                    CheckBalance.DataClassification.HighlyPrivateLinkedPersonalInformation
                )
            },
            BehavioralAnalyticsFacet.Scenario {
                val component = CheckBalanceComponent.GiftCardBalance
                // Uses the AnalyticsPageName directly, where the facet above passes its
                // appPageName.
                CheckBalanceScenario(
                    pageName,
                    if (fromCapture) AnalyticsObject.CheckBalanceToolValue.Scan else AnalyticsObject.CheckBalanceToolValue.Manual,
                    component
                )
            }
        )
    }
}
