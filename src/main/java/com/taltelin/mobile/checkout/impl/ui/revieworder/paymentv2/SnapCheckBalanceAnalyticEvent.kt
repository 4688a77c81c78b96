/*
 * Describes the analytics event sent when a shopper checks an EBT card balance by hand during
 * checkout review. Its one subtype reports that single action twice: once as a CheckBalance
 * behavioral facet and once as a legacy scenario facet. Each facet derives the page name from the
 * checkout type, but through a different transform. The facets list is built when the event is
 * constructed.
 */
package com.taltelin.mobile.checkout.impl.ui.revieworder.paymentv2

import com.taltelin.analytics.BehavioralAnalyticsFacet
import com.taltelin.analytics.scenarios.CheckBalance
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.CheckBalanceComponent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.CheckBalanceScenario
import com.taltelin.mobile.checkout.CheckoutType
import com.taltelin.mobile.checkout.impl.utils.AnalyticCheckoutTransforms
import com.taltelin.telemetry.Event
import com.taltelin.telemetry.facet.Facet

internal sealed class SnapCheckBalanceAnalyticEvent : Event {
    data class SnapCheckBalanceEvent(val checkoutType: CheckoutType) : SnapCheckBalanceAnalyticEvent() {
        /**
         * Both entries describe one action. Downstream code can read either the behavioral form or
         * the scenario form.
         */
        override val facets: List<Facet> = listOf(
            BehavioralAnalyticsFacet {
                CheckBalance(
                    CheckBalance.ComponentName.EbtCardBalance,
                    onPage = AnalyticCheckoutTransforms.toAnalyticsCheckoutPageName(checkoutType),
                    usedTool = CheckBalance.ToolValue.Manual,
                    dataClassification = CheckBalance.DataClassification.HighlyPrivateLinkedPersonalInformation
                )
            },
            BehavioralAnalyticsFacet.Scenario {
                // The page name here comes from legacyReviewOrderAnalyticsPageName, not from
                // toAnalyticsCheckoutPageName, so the two facets can report different page names.
                CheckBalanceScenario(
                    AnalyticCheckoutTransforms.legacyReviewOrderAnalyticsPageName(checkoutType),
                    AnalyticsObject.CheckBalanceToolValue.Manual,
                    CheckBalanceComponent.EbtCardBalance
                )
            }
        )
    }
}
