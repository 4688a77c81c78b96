/*
 * Builds the analytics payload for adding a previous order's products to the cart, and reports
 * that add in two forms at once. The facets list is computed once, when the event is constructed.
 * It holds a legacy scenario facet first and a newer behavioral facet second. Both facets read the
 * same products, per-UPC quantities, basket ID and ineligible count, so they describe the same
 * batch.
 */
package com.taltelin.mobile.purchasehistory.purchasedetails.impl.analytics.events

import com.taltelin.analytics.BehavioralAnalyticsFacet
import com.taltelin.analytics.scenarios.AddAllToCart2
import com.taltelin.mobile.analytics.transform.getAnalyticsPageName
import com.taltelin.mobile.analytics.transform.getAnalyticsLegacyPageName
import com.taltelin.mobile.analytics.transform.toAnalyticsAddToCartProduct
import com.taltelin.mobile.analytics.transform.toLegacyAnalyticsAddToCartProduct
import com.taltelin.mobile.analytics.transform.getAnalyticsLegacyAddToCartCoupon
import com.taltelin.mobile.analytics.transform.getAnalyticsMostRelevantCoupon
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.BasketIDType
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddAllToCart2Scenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddAllToCartComponentName
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.purchasehistory.model.OrderStatus
import com.taltelin.mobile.purchasehistory.purchasedetails.impl.analytics.AddAllAnalyticsConstants
import com.taltelin.telemetry.Event
import com.taltelin.telemetry.facet.Facet

/**
 * This event class is used for the addToCart 2 call.
 */
public data class AddAllToCart2Event(
    val orderStatus: OrderStatus,
    val basketID: String,
    val modalityType: ModalityType,
    val products: List<EnrichedProduct>,
    val addedQuantity: Map<String, Int>,
    val ineligibleItemCount: Int,
) : Event {
    override val facets: List<Facet> = listOf(
        BehavioralAnalyticsFacet.Scenario {
            // Takes the same counts as the newer facet below, products.size and
            // ineligibleItemCount, but passes them positionally.
            AddAllToCart2Scenario(
                AddAllToCartComponentName.OrderDetails,
                orderStatus.getAnalyticsLegacyPageName(),
                BasketIDType.Cart(basketID),
                products.size,
                ineligibleItemCount,
                products.map {
                    // A UPC missing from addedQuantity falls back to a quantity of 1: with a map
                    // of {"a" to 3}, product a reports 3 and product b reports 1. Active and
                    // selected modality are both the event's single modalityType.
                    it.toLegacyAnalyticsAddToCartProduct(
                        initialAdd = false,
                        quantity = addedQuantity[it.upc] ?: 1,
                        activeModality = modalityType,
                        selectedModality = modalityType,
                        isMonetized = false,
                    )
                },
                products.flatMap {
                    // A product with no legacy coupon adds nothing here, so the flattened list can
                    // be shorter than products or empty.
                    it.getAnalyticsLegacyAddToCartCoupon() ?: emptyList()
                },
            )
        },
        BehavioralAnalyticsFacet {
            // successful and failure are the Long forms of products.size and ineligibleItemCount,
            // so 4 products and 1 ineligible item report 4 and 1.
            AddAllToCart2(
                componentName = AddAllAnalyticsConstants.componentName,
                product = products.map {
                    // Uses the same quantity fallback and modality values as the legacy facet, so
                    // both facets report identical per-product quantities.
                    it.toAnalyticsAddToCartProduct(
                        initialAdd = false,
                        quantity = addedQuantity[it.upc] ?: 1,
                        activeModality = modalityType,
                        selectedModality = modalityType,
                        isMonetized = false,
                    )
                },
                basketId = basketID,
                coupon = products.flatMap {
                    it.getAnalyticsMostRelevantCoupon() ?: emptyList()
                }.ifEmpty {
                    // An empty coupon list is sent as null rather than as an empty list.
                    null
                },
                successful = products.size.toLong(),
                failure = ineligibleItemCount.toLong(),
                pageName = orderStatus.getAnalyticsPageName(),
                dataClassification = AddAllToCart2.DataClassification.HighlyPrivateLinkedPersonalInformation,
            )
        },
    )
}
