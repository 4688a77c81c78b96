/*
 * Builds the analytics event sent when the shopper accepts the changed prices on the checkout
 * price change page and continues. AcceptAndContinueEvent holds the price change items and exposes
 * two behavioral facets built from them: an AcceptAndContinue record made of
 * AcceptAndContinueProduct entries, and an AcceptAndContinueScenario made of ProductValueBuilder
 * products. The two private companion functions do the per-item mapping with the same rules:
 * modality comes from the first item, eligibility comes from the cart item transforms, and
 * priceChange comes from a positive price delta. Both need a non-empty item list.
 */
package com.taltelin.mobile.checkout.impl.ui.createorder.pricechange.analytics

import com.taltelin.analytics.BehavioralAnalyticsFacet
import com.taltelin.analytics.definitions.AcceptAndContinueProduct
import com.taltelin.analytics.scenarios.AcceptAndContinue
import com.taltelin.analytics.values.AppPageName
import com.taltelin.mobile.analytics.transform.ModalityAnalyticsTransform
import com.taltelin.mobile.analytics.transform.deliveryEligibility
import com.taltelin.mobile.analytics.transform.pickupEligibility
import com.taltelin.mobile.analytics.transform.shipEligibility
import com.taltelin.mobile.analytics.transform.toAnalyticsObjectProductModality
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.DeliveryEligibility
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.PickupEligibility
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductValueBuilder
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ShipEligibility
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AcceptAndContinueComponent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AcceptAndContinueScenario
import com.taltelin.mobile.checkout.impl.ui.createorder.pricechange.CheckoutPriceChangeViewModel
import com.taltelin.telemetry.Event
import com.taltelin.telemetry.facet.Facet

/**
 * Analytic events for the checkout price change page.
 */
sealed class PriceChangeAnalyticEvents : Event{

    /**
     * Fixed text shared by every event in this sealed hierarchy.
     */
    override val description: String = "Price change Analytics"

    /**
     * Analytic event for when user accepts price changes and continues with the order.
     *
     * @property items [List] of [CheckoutPriceChangeViewModel.CheckoutPriceChangeItem].
     */
    data class AcceptAndContinueEvent(
        val items: List<CheckoutPriceChangeViewModel.CheckoutPriceChangeItem>
    ) : PriceChangeAnalyticEvents() {
        /**
         * Both facets describe the same acceptance from the same items, and each runs its own
         * mapping of them; the first is marked as highly private linked personal information.
         */
        override val facets : List<Facet> = listOf(
            BehavioralAnalyticsFacet { AcceptAndContinue(
              componentName = AcceptAndContinue.ComponentName.PriceChange,
              pageName = AppPageName.CheckoutPriceChange,
              products = mapToAcceptAndContinueProduct(items),
              dataClassification =  AcceptAndContinue.DataClassification.HighlyPrivateLinkedPersonalInformation
            )},
            BehavioralAnalyticsFacet.Scenario {
                AcceptAndContinueScenario(
                    componentName = AcceptAndContinueComponent.PriceChange(
                        buildLegacyPriceChangeProductList(items)
                    ),
                    pageName = AnalyticsPageName.Checkout.PriceChange
                )
            }
        )
    }

    companion object {
        /**
         * Maps each item to an AcceptAndContinueProduct in input order, with pendingSubstitution
         * always false and quantity widened to Long. priceChange is true only when priceDelta is
         * above zero: 0.5 gives true, while 0.0 or -0.3 gives false, so a price drop reports no
         * change.
         */
        private fun mapToAcceptAndContinueProduct(
            items: List<CheckoutPriceChangeViewModel.CheckoutPriceChangeItem>
        ): List<AcceptAndContinueProduct> {
            // first() throws NoSuchElementException on an empty list, so callers must pass at
            // least one item.
            val cartItem = items.first().cartItem
            // This is computed once and applied to every product, so items with different
            // fulfillment all report the first item's modality.
            val modality = ModalityAnalyticsTransform
                .toAnalyticsAcceptAndContinueProductModalitySelected(cartItem.itemFulfillmentToModalityType())

            return items.map {
                // Each eligibility flag is true only for the IsEligible case. Price is the promo
                // unit price when there is one and the regular unit price otherwise, as a Double.
                AcceptAndContinueProduct(
                    deliveryEligible = deliveryEligibility(it.cartItem) is DeliveryEligibility.IsEligible,
                    pendingSubstitution = false,
                    quantity = it.cartItem.cartQuantity.toLong(),
                    pickupEligible = pickupEligibility(it.cartItem) is PickupEligibility.IsEligible,
                    priceChange = it.priceDelta > 0.0,
                    productModalitySelected = modality,
                    price = it.cartItem.promoUnitPriceOrRegularUnitPrice.toDouble(),
                    shipEligible =  shipEligibility(it.cartItem) is ShipEligibility.IsEligible,
                    promoPriceAvailable = it.cartItem.isPromoPriceAvailable,
                    categoryId = it.cartItem.categoryIds.map { id -> id.toString() },
                    categoryNames = it.cartItem.categoryNames,
                    name = it.cartItem.title,
                    upc = it.cartItem.upc
                )
            }
        }

        /**
         * Does the same mapping for the scenario facet, but keeps the eligibility results as
         * objects rather than booleans and passes cartQuantity through unchanged.
         */
        private fun buildLegacyPriceChangeProductList(
            items: List<CheckoutPriceChangeViewModel.CheckoutPriceChangeItem>
        ): List<ProductValueBuilder.AcceptAndContinueProduct> {
            val cartItem = items.first().cartItem
            // This has the same first-item rule as above, converted here through
            // toAnalyticsObjectProductModality.
            val modality = cartItem.itemFulfillmentToModalityType().toAnalyticsObjectProductModality()
            return items.map {
                val cartItemType = it.cartItem
                ProductValueBuilder.AcceptAndContinueProduct(
                    categoryIds = cartItemType.categoryIds.map { id -> id.toString() },
                    categoryNames = cartItemType.categoryNames,
                    deliveryEligibility = deliveryEligibility(cartItemType),
                    name = cartItemType.title,
                    quantity = cartItemType.cartQuantity,
                    pickupEligibility = pickupEligibility(cartItemType),
                    priceChange = it.priceDelta > 0.0,
                    modality = modality,
                    regularPriceOrActual = cartItemType.promoUnitPriceOrRegularUnitPrice.toDouble(),
                    shipEligibility = shipEligibility(cartItemType),
                    upc = cartItemType.upc,
                    promoPriceAvailable = cartItemType.isPromoPriceAvailable
                )
            }
        }
    }
}
