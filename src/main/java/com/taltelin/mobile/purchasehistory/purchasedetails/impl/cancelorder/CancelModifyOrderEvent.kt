/*
 * Defines a sealed family of telemetry events for cancelling or modifying an order, and
 * CancelOrderEvent is its only subtype. A PurchaseDetails passes through
 * TransformPurchaseHistoryPurchaseAnalyticsTransform to yield the product list, fulfillment
 * method, delivery service and modality. These feed a ModifyOrder payload and a legacy
 * ModifyOrderScenario. Both payloads report the same order number and mark the change as a
 * cancellation on the pending order details page.
 */
package com.taltelin.mobile.purchasehistory.purchasedetails.impl.cancelorder

import com.taltelin.analytics.BehavioralAnalyticsFacet
import com.taltelin.analytics.scenarios.ModifyOrder
import com.taltelin.analytics.values.AppPageName
import com.taltelin.mobile.analytics.transform.ModalityAnalyticsTransform
import com.taltelin.mobile.analytics.transform.TransformPurchaseHistoryPurchaseAnalyticsTransform
import com.taltelin.mobile.analytics.transform.toLegacyAnalyticsModifyOrderProduct
import com.taltelin.mobile.analytics.transform.toModifyOrderFulfillment
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ModifyOrderScenario
import com.taltelin.mobile.purchasehistory.model.PurchaseDetails
import com.taltelin.telemetry.Event
import com.taltelin.telemetry.facet.Facet

/**
 * Events for cancelling or modifying an order.
 */
public sealed class CancelModifyOrderEvent : Event {

    /**
     * Analytics event for cancelling an order
     *
     * @param details the relevant details of the order to be cancelled
     */
    public data class CancelOrderEvent(
        val details: PurchaseDetails
    ) : CancelModifyOrderEvent() {
        /**
         * This list is built once, when the event is constructed, not on each read. The two facets
         * each derive their products from details on their own.
         */
        override val facets: List<Facet> =
            listOf(
                BehavioralAnalyticsFacet {
                    // The list is computed once in this facet and reused for both nonEbtSubtotal
                    // and products, so the reported subtotal always matches the reported items. An
                    // empty list gives a subtotal of 0 and no products.
                    val productList =
                        TransformPurchaseHistoryPurchaseAnalyticsTransform
                            .analyticsModifyOrderProductForCancelOrder(details)

                    // nonEbtSubtotal sums sale prices of products that are not EBT eligible.
                    // Example: items at 5.00 (EBT) and 3.00 (non-EBT) give 3.00.
                    ModifyOrder(
                        componentName = ModifyOrder.ComponentName.OrderDetails,
                        fulfillmentMethod =
                        ModalityAnalyticsTransform.toAnalyticsModifyOrderFulfillmentMethod(
                            TransformPurchaseHistoryPurchaseAnalyticsTransform.toModalityType(details)
                        ),
                        modificationType = ModifyOrder.ModificationType.CancelOrder,
                        orderId = details.orderNo,
                        nonEbtSubtotal =
                        productList.filterNot { it.ebtEligible }.sumOf { it.salePrice },
                        products = productList,
                        pageName = AppPageName.MypurchasesPendingOrderdetails,
                        dataClassification = ModifyOrder.DataClassification.HighlyPrivateLinkedPersonalInformation,
                        deliveryService =
                        TransformPurchaseHistoryPurchaseAnalyticsTransform.getAnalyticsDeliveryService(
                            details.purchaseType
                        ),
                        leadTime = details.orderWindow.orderLeadTime
                    )
                },
                BehavioralAnalyticsFacet.Scenario {
                    // This is the legacy payload. Its intent names the pending order details page,
                    // matching the pageName of the newer payload, and addedProducts is always
                    // empty for this event.
                    ModifyOrderScenario(
                        componentName = ComponentName.OrderDetails,
                        intent = AnalyticsPageName.OrderHistory.OrderDetailsWithinPending,
                        products =
                        TransformPurchaseHistoryPurchaseAnalyticsTransform
                            .analyticsModifyOrderProductForCancelOrder(details).map {
                                // Each product from the same transform is mapped to the legacy
                                // product type. Both payloads therefore list the same items in the
                                // same order.
                                toLegacyAnalyticsModifyOrderProduct(it)
                            },
                        modificationType = AnalyticsObject.OrderModificationType.CancelOrder,
                        modifyOrderFulfillmentMethod = toModifyOrderFulfillment(details),
                        orderId = details.orderNo,
                        addedProducts = emptyList()
                    )
                }
            )
    }
}
