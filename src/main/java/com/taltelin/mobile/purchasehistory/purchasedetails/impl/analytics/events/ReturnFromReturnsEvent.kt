/*
 * Reports, as a telemetry event, that the user came back from a returns or exchange flow to the
 * refund details, in both the legacy scenario format and the newer behavioral format. Both facets
 * describe the same view: exchange details, shipped fulfillment, a completed order, chat not
 * eligible. Only packageCount comes from the caller.
 */
package com.taltelin.mobile.purchasehistory.purchasedetails.impl.analytics.events

import com.taltelin.analytics.BehavioralAnalyticsFacet
import com.taltelin.analytics.scenarios.ViewOrderDetails
import com.taltelin.analytics.values.AppPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ViewOrderDetailsComponent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ViewOrderDetailsFulfillment
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ViewOrderDetailsScenario
import com.taltelin.telemetry.Event
import com.taltelin.telemetry.facet.Facet

/**
 * Analytics event for the user returning from returns or exchanges
 *
 * @param packageCount refund order package count
 */
public data class ReturnFromReturnsEvent(val packageCount: Int) : Event {
    override val description: String = "User Returned From Returns"
    /**
     * This is a getter, so each read builds a new list with new facet lambdas. Because
     * packageCount is a val of the data class, every read carries the same count.
     */
    override val facets: List<Facet>
        get() = listOf(
            BehavioralAnalyticsFacet.Scenario {
                // This is the legacy payload. The refund details page is given as intent here,
                // while the newer payload below gives it as destinationPage.
                ViewOrderDetailsScenario(
                    intent = AnalyticsPageName.Exchange.RefundDetails,
                    componentName = ViewOrderDetailsComponent.ExchangeDetails,
                    modalityType = ViewOrderDetailsFulfillment.Ship,
                    orderStatus = AnalyticsObject.OrderStatus.Completed,
                    isChatEligible = false,
                    packageCount = packageCount
                )
            },
            BehavioralAnalyticsFacet {
                // Here packageCount is widened to Long, so 3 becomes 3L. The legacy payload above
                // keeps the Int.
                ViewOrderDetails(
                    componentName = ViewOrderDetails.ComponentName.ExchangeDetails,
                    modalityType = ViewOrderDetails.FulfillmentMethod.Ship,
                    orderStatus = ViewOrderDetails.OrderStatus.Complete,
                    isChatEligible = false,
                    packageCount = packageCount.toLong(),
                    destinationPage = AppPageName.RefundDetails,
                    dataClassification = ViewOrderDetails.DataClassification.HighlyPrivateLinkedPersonalInformation
                )
            }
        )
}
