/*
 * Records a telemetry event for adding several products from one order to the cart at once. The
 * data class holds the order status, basket id, modality, product list, a per-UPC added-quantity
 * map, an ineligible count and the initialAdd flag. Its facets list builds two behavioral
 * analytics payloads from these same fields: one wrapped as an AddAllToCart1Scenario and one as a
 * direct AddAllToCart1. Each payload maps the products and gathers coupons on its own, using
 * different transform functions.
 */
package com.taltelin.mobile.purchasehistory.purchasedetails.impl.analytics.events

import com.taltelin.analytics.BehavioralAnalyticsFacet
import com.taltelin.analytics.scenarios.AddAllToCart1
import com.taltelin.mobile.analytics.transform.getAnalyticsLegacyAddToCartCoupon
import com.taltelin.mobile.analytics.transform.getAnalyticsPageName
import com.taltelin.mobile.analytics.transform.getAnalyticsLegacyPageName
import com.taltelin.mobile.analytics.transform.toAnalyticsAddToCartProduct
import com.taltelin.mobile.analytics.transform.toLegacyAnalyticsAddToCartProduct
import com.taltelin.mobile.analytics.transform.getAnalyticsMostRelevantCoupon
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.BasketIDType
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddAllToCart1Scenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddAllToCartComponentName
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.purchasehistory.model.OrderStatus
import com.taltelin.mobile.purchasehistory.purchasedetails.impl.analytics.AddAllAnalyticsConstants
import com.taltelin.telemetry.Event
import com.taltelin.telemetry.facet.Facet

/** Analytic event for [AddAllToCart1]. */
data class AddAllToCart1Event(
    val orderStatus: OrderStatus,
    val basketID: String,
    val modalityType: ModalityType,
    val products: List<EnrichedProduct>,
    val addedQuantity: Map<String, Int>,
    val ineligibleItemCount: Int,
    val initialAdd: Boolean
) : Event {

    /**
     * Computed once at construction from the list size, so it counts list entries rather than
     * units; for example, three products with quantities 2, 1 and 1 read "User added 3 products".
     */
    override val description: String = "User added ${products.size} products to their cart"

    /**
     * Both facets take numberOfItemsAdded from products.size and numberOfItemsNotAdded from
     * ineligibleItemCount, so these counts match across the two payloads.
     */
    override val facets: List<Facet> = listOf(
        BehavioralAnalyticsFacet.Scenario {
            // The scenario payload wraps the basket id as a cart-type BasketIDType and derives its
            // page name from the order status.
            AddAllToCart1Scenario(
                componentName = AddAllToCartComponentName.OrderDetails,
                pageName = orderStatus.getAnalyticsLegacyPageName(),
                basketID = BasketIDType.Cart(basketID),
                numberOfItemsAdded = products.size,
                numberOfItemsNotAdded = ineligibleItemCount,
                listOfAddToCartProduct = products.map {
                    // Quantity is looked up by UPC and defaults to 1 when a product is absent from
                    // the map; for example, {"A" to 3} with products A and B gives 3 and 1. Active
                    // and selected modality are both modalityType, and isMonetized is always
                    // false.
                    it.toLegacyAnalyticsAddToCartProduct(
                        initialAdd = initialAdd,
                        quantity = addedQuantity[it.upc] ?: 1,
                        activeModality = modalityType,
                        selectedModality = modalityType,
                        isMonetized = false
                    )
                },
                listOfCoupon = products.flatMap {
                    // Each product's coupons are flattened into one list, and a null result adds
                    // nothing, so this list can be empty.
                    it.getAnalyticsLegacyAddToCartCoupon()
                        ?: emptyList()
                }
            )
        },
        BehavioralAnalyticsFacet {
            // The direct payload uses the shared component name constant for the content group and
            // the legacy page name as its usage context.
            AddAllToCart1(
                pageContentGroup = AddAllAnalyticsConstants.componentName,
                numberOfItemsAdded = products.size,
                numberOfItemsNotAdded = ineligibleItemCount,
                usageContext = orderStatus.getAnalyticsLegacyPageName(),
                listOfAddToCartProducts = products.map {
                    it.toAnalyticsAddToCartProduct(
                        initialAdd = initialAdd,
                        quantity = addedQuantity[it.upc] ?: 1,
                        activeModality = modalityType,
                        selectedModality = modalityType,
                        isMonetized = false
                    )
                },
                visibleCartID = basketID,
                coupons = products.flatMap {
                    // Unlike the scenario payload, an empty coupon list becomes null through
                    // takeIf, so no coupons passes null instead of an empty list.
                    it.getAnalyticsMostRelevantCoupon()
                        ?: emptyList()
                }.takeIf { it.isNotEmpty() },
                dataClassification = AddAllToCart1.DataClassification.HighlyPrivateLinkedPersonalInformation
            )
        }
    )
}
