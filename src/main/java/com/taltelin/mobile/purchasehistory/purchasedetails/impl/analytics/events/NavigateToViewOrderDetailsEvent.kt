/*
 * Builds the telemetry event logged when a user opens order details from a purchase-details page.
 * The constructor values feed a description string and two behavioral analytics facets: a legacy
 * scenario built from legacy analytics values, and a typed ViewOrderDetails record whose
 * fulfillment method and status come from the two private mappers below. Page name and component
 * values come from the scope.
 */
package com.taltelin.mobile.purchasehistory.purchasedetails.impl.analytics.events

import com.taltelin.analytics.BehavioralAnalyticsFacet
import com.taltelin.analytics.scenarios.ViewOrderDetails
import com.taltelin.analytics.values.getAppPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ViewOrderDetailsScenario
import com.taltelin.mobile.purchasehistory.analytics.PurchaseDetailsAnalyticScope
import com.taltelin.mobile.purchasehistory.analytics.getLegacyAnalyticsValue
import com.taltelin.mobile.purchasehistory.model.OrderStatus
import com.taltelin.mobile.purchasehistory.model.PurchaseType
import com.taltelin.telemetry.Event
import com.taltelin.telemetry.facet.Facet
import com.taltelin.telemetry.facet.Significance

/**
 * [Event] representing the user navigating to order details
 */
data class NavigateToViewOrderDetailsEvent(
    val scope: PurchaseDetailsAnalyticScope,
    val purchaseType: PurchaseType,
    val status: OrderStatus,
    val modifiable: Boolean,
    val shipmentPackages: Int
) : Event {

    /**
     * Unlike facets, this is built once at construction and relies on the toString of status and
     * purchaseType.
     */
    override val description: String =
        "User Navigated to OrderDetails from ${scope.pageName} for $status $purchaseType"

    /**
     * A getter, so both facets are rebuilt on every read. Both carry the package count only for
     * Ship orders: null (legacy) or 0 for every other type.
     */
    override val facets: List<Facet>
        get() = listOf(
            Significance.INFORMATIONAL,
            BehavioralAnalyticsFacet.Scenario {
                // Arguments are positional, so their order must match the scenario constructor.
                // For example, a Ship order with 3 packages passes 3, and a Pickup order passes
                // null.
                ViewOrderDetailsScenario(
                    scope.pageName,
                    scope.legacyViewOrderDetailsComponent,
                    purchaseType.getLegacyAnalyticsValue(),
                    status.getLegacyAnalyticsValue(),
                    modifiable,
                    if (purchaseType == PurchaseType.Ship) shipmentPackages else null
                )
            },
            BehavioralAnalyticsFacet {
                // For example, a Pickup order with 2 packages reports packageCount 0L here, while
                // the legacy scenario gets null.
                ViewOrderDetails(
                    viewOrderDetailsComponent = scope.viewOrderDetailsComponent,
                    fulfillmentMethod = fulfillmentMethod,
                    orderStatus = orderStatus,
                    isModifiable = modifiable,
                    packageCount = if (purchaseType == PurchaseType.Ship) shipmentPackages.toLong() else 0L,
                    appPageName = scope.pageName.getAppPageName(),
                    dataClassification = ViewOrderDetails.DataClassification.HighlyPrivateLinkedPersonalInformation
                )
            }
        )

    /**
     * The when has no else, so a new PurchaseType fails to compile until it is mapped here.
     * Delivery and Instacart share one value, so this facet cannot tell them apart.
     */
    private val fulfillmentMethod: ViewOrderDetails.FulfillmentMethod
        get() = when (purchaseType) {
            PurchaseType.Delivery, PurchaseType.Instacart -> ViewOrderDetails.FulfillmentMethod.Delivery
            PurchaseType.Ship -> ViewOrderDetails.FulfillmentMethod.Ship
            PurchaseType.InStore -> ViewOrderDetails.FulfillmentMethod.InStore
            PurchaseType.Fuel -> ViewOrderDetails.FulfillmentMethod.FuelCenter
            PurchaseType.Pickup -> ViewOrderDetails.FulfillmentMethod.Pickup
        }

    /**
     * This is also exhaustive without else. IN_PROGRESS is reported under the name Pending.
     */
    private val orderStatus: ViewOrderDetails.OrderStatus
        get() = when (status) {
            OrderStatus.IN_PROGRESS -> ViewOrderDetails.OrderStatus.Pending
            OrderStatus.CANCELED -> ViewOrderDetails.OrderStatus.Canceled
            OrderStatus.COMPLETE -> ViewOrderDetails.OrderStatus.Complete
        }
}
