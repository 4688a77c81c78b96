/*
 * Defines the telemetry events that EReceiptAnalytics records for the receipt image screen,
 * receipt sharing and the refund receipt screen. Each event is a singleton whose facets list holds
 * a scenario facet built in a lambda. ShareReceipt and RefundReceipt also add a second behavioral
 * facet describing the shared item or the page view. PageLoaded and RefundReceipt set a
 * description, while ShareReceipt overrides none.
 */
package com.taltelin.mobile.purchasehistory.ereceipt.analytics

import com.taltelin.analytics.BehavioralAnalyticsFacet
import com.taltelin.analytics.scenarios.PageView
import com.taltelin.analytics.scenarios.ShareItem
import com.taltelin.analytics.values.AppPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.InitAppScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ShareItemsScenario
import com.taltelin.telemetry.Event
import com.taltelin.telemetry.facet.Facet

object EReceiptEvents {

    /**
     * Carries only a scenario facet, unlike RefundReceipt, which also adds a PageView facet.
     */
    object PageLoaded : Event {
        override val description = "User navigated to Invoice/Receipt Image"
        override val facets = listOf(
            BehavioralAnalyticsFacet.Scenario {
                InitAppScenario(
                    pageName = AnalyticsPageName.OrderHistory.Receipt
                )
            }
        )
    }

    object ShareReceipt : Event {
        override val facets = listOf(
            BehavioralAnalyticsFacet.Scenario {
                // Names the receipt page as the source of the share and marks the shared object as
                // an item.
                ShareItemsScenario(
                    sharedItemType = AnalyticsObject.ShareEventType.Item,
                    sourcePageName = AnalyticsPageName.OrderHistory.Receipt
                )
            },
            BehavioralAnalyticsFacet {
                // Classifies the shared receipt as highly private linked personal information, the
                // same level the refund page view uses below.
                ShareItem(
                    componentName = ShareItem.ComponentName.Receipt,
                    sharedItem = ShareItem.ItemShared.Receipt,
                    sharedPageName = AppPageName.MypurchasesReceipt,
                    dataClassification = ShareItem.DataClassification.HighlyPrivateLinkedPersonalInformation
                )
            }
        )
    }

    object RefundReceipt : Event {
        override val description = "User navigated to Refund Receipt"
        override val facets: List<Facet> = listOf(
            BehavioralAnalyticsFacet.Scenario {
                InitAppScenario(
                    pageName = AnalyticsPageName.OrderHistory.RefundReceipt
                )
            },
            BehavioralAnalyticsFacet {
                // Both facets here use the refund-specific page names, not the Receipt names that
                // PageLoaded and ShareReceipt use.
                PageView(
                    pageName = AppPageName.MypurchasesReceiptRefund,
                    dataClassification = PageView.DataClassification.HighlyPrivateLinkedPersonalInformation
                )
            }
        )
    }
}
