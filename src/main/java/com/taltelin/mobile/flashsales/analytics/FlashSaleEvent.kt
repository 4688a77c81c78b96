/*
 * Defines flash-sale telemetry events; the one shown turns a single add-to-cart from the
 * flash-sale component into two behavioral analytics facets. Both facets convert the same product
 * with the same quantity, initial-add flag and modality. They differ in the page-name type, and
 * only the second carries itemIndex. A companion object maps each ModalityType to the page name
 * each facet expects.
 */
package com.taltelin.mobile.flashsales.analytics

import com.taltelin.analytics.BehavioralAnalyticsFacet
import com.taltelin.analytics.ScenarioData
import com.taltelin.analytics.scenarios.AddToCart
import com.taltelin.analytics.values.AppPageName
import com.taltelin.mobile.analytics.transform.toFulfillmentBasketIDType
import com.taltelin.mobile.analytics.transform.toAnalyticsAddToCartProduct
import com.taltelin.mobile.analytics.transform.toLegacyAnalyticsAddToCartProduct
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductMegaEvent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductRecipe
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToCartPostOrder
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToCartScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToCartSearch
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.telemetry.Event
import com.taltelin.telemetry.facet.Facet

/**
 * Sealed, so every FlashSaleEvent subclass is known at compile time.
 */
sealed class FlashSaleEvent : Event {

    /**
     * Shared by every subclass; none of them overrides it here.
     */
    override val description = "An event related to Cart"

    /**
     * As a data class, equality, hashing and copy use every constructor field, defaulted ones
     * included. Callers set itemIndex, modality, product, quantity delta and basket ID.
     */
    data class AddToFlashSaleEvent(
        val usageContext: UsageContext = UsageContext.AddToCart,
        val scenarioName: String = "add-to-cart",
        val pageName: String = "checkout this flash sale",
        val itemIndex: Int,
        val activeModalityType: ModalityType,
        val product: EnrichedProduct,
        val quantityDelta: Int,
        val basketID: String
    ) : FlashSaleEvent() {
        /**
         * Built when the event is constructed, so both facets reflect the field values at that
         * moment. The first facet holds the legacy AddToCartScenario with a basket type derived
         * from the modality. The second holds the AddToCart scenario with a numeric index and a
         * personal-data classification.
         */
        override val facets: List<Facet> = listOf(
            BehavioralAnalyticsFacet.Scenario {
                // The item is added in the active modality, so it is passed as both add-to-cart
                // and page modality.
                AddToCartScenario(
                    componentName = ComponentName.FlashSales,
                    pageName = getLegacyAnalyticPageName(activeModalityType),
                    products = listOf(
                        product.toLegacyAnalyticsAddToCartProduct(
                            initialAdd = true,
                            quantity = quantityDelta,
                            activeModality = activeModalityType,
                            selectedModality = activeModalityType,
                            isMonetized = product.isMonetized
                        )
                    ),
                    fulfillmentBasketIDType = activeModalityType.toFulfillmentBasketIDType(
                        basketId = basketID
                    ),
                    postOrder = AddToCartPostOrder.IsNotFromPostOrder,
                    searchCriteria = AddToCartSearch.IsNotFromSearch
                )
            },
            BehavioralAnalyticsFacet {
                // The index is always sent, even when zero or negative.
                AddToCart(
                    component = ComponentName.FlashSales.value,
                    products = listOf(
                        product.toAnalyticsAddToCartProduct(
                            initialAdd = true,
                            quantity = quantityDelta,
                            activeModality = activeModalityType,
                            selectedModality = activeModalityType,
                            isMonetized = product.isMonetized
                        )
                    ),
                    itemIndex = itemIndex.toLong(),
                    pageName = getPageName(activeModalityType),
                    dataClassification = AddToCart.DataClassification.HighlyPrivateLinkedPersonalInformation
                )
            }
        )
    }

    /**
     * Private helpers that pick a page name for each facet from the same modality.
     */
    companion object {
        private fun getPageName(
            modalityType: ModalityType
        ): AppPageName {
            // The when has no else branch, so a new ModalityType value fails to compile until it
            // is given a page here.
            return when (modalityType) {
                ModalityType.PICKUP -> AppPageName.CheckoutPickupFulfillment
                ModalityType.DELIVERY -> AppPageName.CheckoutDeliveryFulfillment
                ModalityType.SHIP -> AppPageName.CheckoutShipFulfillment
                ModalityType.IN_STORE -> AppPageName.CheckoutInStoreFulfillment
            }
        }

        /**
         * Mirrors getPageName but returns the legacy AnalyticsPageName.Checkout values the
         * scenario facet takes. Adding a modality needs a branch in both helpers.
         */
        private fun getLegacyAnalyticPageName(
            modalityType: ModalityType
        ): AnalyticsPageName.Checkout {
            // Exhaustive like getPageName, with the same one-to-one pairing: pickup, delivery,
            // ship and in-store each map to their own fulfillment page.
            return when (modalityType) {
                ModalityType.PICKUP -> AnalyticsPageName.Checkout.PickupFulfillment
                ModalityType.DELIVERY -> AnalyticsPageName.Checkout.DeliveryFulfillment
                ModalityType.SHIP -> AnalyticsPageName.Checkout.ShipFulfillment
                ModalityType.IN_STORE -> AnalyticsPageName.Checkout.InStoreFulfillment
            }
        }
    }
}
