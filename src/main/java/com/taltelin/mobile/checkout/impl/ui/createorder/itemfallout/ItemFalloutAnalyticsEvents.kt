/*
 * Builds the analytics events sent from the item fallout step of checkout, where items that can no
 * longer be fulfilled are shown and then removed so the order can continue. Each event carries a
 * list of facets, and every list pairs a newer analytics payload with a legacy scenario payload.
 * The two payloads are built from the same constructor values. Both product builders turn each
 * fallout cart item into one analytics product record using the shared transform helpers.
 */
package com.taltelin.mobile.checkout.impl.ui.createorder.itemfallout

import com.taltelin.analytics.BehavioralAnalyticsFacet
import com.taltelin.analytics.definitions.RemoveAndContinueProduct
import com.taltelin.analytics.scenarios.PageView
import com.taltelin.analytics.scenarios.RemoveAndContinue
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.BasketIDType
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductValueBuilder
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.InitAppScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.RemoveAndContinueComponent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.RemoveAndContinueScenario
import com.taltelin.mobile.cart.BasketType
import com.taltelin.mobile.cart.domain.CartItem
import com.taltelin.mobile.checkout.CheckoutType
import com.taltelin.mobile.checkout.impl.utils.AnalyticCheckoutTransforms
import com.taltelin.mobile.checkout.impl.utils.AnalyticCheckoutTransforms.analyticsRemoveAndContinueProductModalitySelected
import com.taltelin.mobile.checkout.impl.utils.AnalyticCheckoutTransforms.toAnalyticsModality
import com.taltelin.mobile.analytics.transform.analyticsSalePrice
import com.taltelin.mobile.analytics.transform.getAnalyticsCategoryCode
import com.taltelin.mobile.analytics.transform.getAnalyticsCategoryDescription
import com.taltelin.mobile.analytics.transform.getAnalyticsDeliveryEligible
import com.taltelin.mobile.analytics.transform.getAnalyticsName
import com.taltelin.mobile.analytics.transform.getAnalyticsPickupEligible
import com.taltelin.mobile.analytics.transform.getAnalyticsShipEligible
import com.taltelin.mobile.analytics.transform.getAnalyticsUpc
import com.taltelin.telemetry.Event
import com.taltelin.telemetry.facet.Facet

/**
 * Root type for the fallout events; being sealed, every event kind is declared in this class and
 * reports the same description.
 */
internal sealed class ItemFalloutAnalyticsEvents : Event {

    /**
     * A getter that returns the same constant text for every subclass, so the description alone
     * does not show which event fired.
     */
    override val description: String
        get() = "Item fallout Analytics"

    /**
     * Records that the fallout page was shown for a given checkout and basket type.
     */
    internal data class PageViewEvent(
        val checkoutType: CheckoutType,
        val basketType: BasketType
    ) : ItemFalloutAnalyticsEvents() {

        /**
         * Built once when the event is constructed, in order: the new PageView payload first, then
         * the legacy InitAppScenario. The two payloads get their page names from two different
         * transforms, so the two names can differ for the same inputs.
         */
        override val facets: List<Facet> = listOf(
            BehavioralAnalyticsFacet {
                // Marked as highly private linked personal information, the same classification
                // the remove-and-continue payload uses.
                PageView(
                    pageName = AnalyticCheckoutTransforms.toItemFalloutAppPageName(
                        checkoutType = checkoutType,
                        basketType = basketType
                    ),
                    dataClassification = PageView.DataClassification
                        .HighlyPrivateLinkedPersonalInformation
                )
            },
            BehavioralAnalyticsFacet.Scenario {
                InitAppScenario(
                    pageName =
                    AnalyticCheckoutTransforms.toItemFalloutAnalyticsPageName(
                        checkoutType = checkoutType,
                        basketType = basketType
                    )
                )
            }
        )
    }

    /**
     * Records that the user removed the fallout items and continued. The remaining count is
     * totalBeforeFallout minus the number of fallout items, so a total of 10 with 3 items gives 7.
     * Nothing clamps this value, so a total of 2 with 3 items gives -1.
     */
    internal data class RemoveAndContinueEvent(
        val basketId: String,
        val checkoutType: CheckoutType,
        val falloutItems: List<CartItem>,
        val totalBeforeFallout: Int,
        val basketType: BasketType
    ) : ItemFalloutAnalyticsEvents() {

        /**
         * The new payload comes first and uses Long counts; the legacy payload comes second and
         * uses Int counts. Both payloads derive their counts from the same inputs.
         */
        override val facets: List<Facet> = listOf(
            BehavioralAnalyticsFacet {
                // sourceBasketType receives the app page name built from the checkout and basket
                // type, and primaryOrderSourceId receives the raw basket id.
                RemoveAndContinue(
                    // new analytics
                    componentName = RemoveAndContinue.ComponentName.UnavailableItems,
                    countOfItemsFallout = falloutItems.size.toLong(),
                    totalCount = totalBeforeFallout.toLong(),
                    remainingCount = (totalBeforeFallout - falloutItems.size).toLong(),
                    sourceBasketType = AnalyticCheckoutTransforms
                        .toItemFalloutAppPageName(
                            checkoutType = checkoutType,
                            basketType = basketType
                        ),
                        primaryOrderSourceId = basketId,
                        dataClassification = RemoveAndContinue.DataClassification
                            .HighlyPrivateLinkedPersonalInformation,
                    products = buildRemoveAndContinueProducts(
                        falloutItems = falloutItems
                    )
                )
            },
            BehavioralAnalyticsFacet.Scenario {
                // The legacy scenario uses the analytics page name instead of the app page name,
                // and it wraps the basket id as a Cart basket id type.
                RemoveAndContinueScenario(
                    // legacy
                    componentName = RemoveAndContinueComponent.UnavailableItems,
                    countOfItemsFallout = falloutItems.size,
                    pageName = AnalyticCheckoutTransforms.toItemFalloutAnalyticsPageName(
                        checkoutType = checkoutType,
                        basketType = basketType
                    ),
                    products = buildLegacyRemoveAndContinueProducts(
                        falloutItems = falloutItems
                    ),
                    basketIDType = BasketIDType.Cart(
                        basketId = basketId
                    ),
                    totalCount = totalBeforeFallout,
                    remainingCount = totalBeforeFallout - falloutItems.size
                )
            }
        )

        /**
         * Maps the fallout items one to one and keeps their order, so an empty list gives an empty
         * product list. The sale price is read for the modality derived from the checkout type.
         * flashSaleEligible is null unless the basket type is FULFILLABLE; otherwise it holds the
         * item's flash sale flag.
         */
        private fun buildRemoveAndContinueProducts(
            falloutItems: List<CartItem>
        ): List<RemoveAndContinueProduct> {
            return falloutItems.map { item ->
                RemoveAndContinueProduct(
                    deliveryEligible = item.getAnalyticsDeliveryEligible(),
                    pickupEligible = item.getAnalyticsPickupEligible(),
                    shipEligible = item.getAnalyticsShipEligible(),
                    quantity = item.cartQuantity.toLong(),
                    salePrice = item.analyticsSalePrice(checkoutType.toModalityType()),
                    modalitySelected = checkoutType.analyticsRemoveAndContinueProductModalitySelected(),
                    categoryCode = item.getAnalyticsCategoryCode(),
                    categoryDescription = item.getAnalyticsCategoryDescription(),
                    productNameDescription = item.getAnalyticsName(),
                    upc = item.getAnalyticsUpc(),
                    flashSaleEligible = item.isFlashSale
                        .takeIf { basketType == BasketType.FULFILLABLE },
                    productToolValue = when {
                        // An item that is delivery eligible is reported as Unavailable, and any
                        // other item as Undeliverable. For example, an item that can still be
                        // delivered but fell out is reported as Unavailable.
                        item.getAnalyticsDeliveryEligible() ->
                            RemoveAndContinueProduct.ProductToolValue.Unavailable
                        else -> RemoveAndContinueProduct.ProductToolValue.Undeliverable
                    }
                )
            }
        }

        /**
         * Produces the legacy product shape for the same items. It differs from the new builder in
         * three ways: it passes the raw categoryIds instead of a category code, it keeps the
         * quantity as an Int, and it maps modality through toAnalyticsModality.
         */
        private fun buildLegacyRemoveAndContinueProducts(
            falloutItems: List<CartItem>
        ): List<ProductValueBuilder.RemoveAndContinueProduct> {
            return falloutItems.map { item ->
                ProductValueBuilder.RemoveAndContinueProduct(
                    categoryCodes = item.categoryIds,
                    categoryDescription = item.getAnalyticsCategoryDescription(),
                    deliveryEligible = item.getAnalyticsDeliveryEligible(),
                    productNameDescription = item.getAnalyticsName(),
                    quantity = item.cartQuantity,
                    pickupEligible = item.getAnalyticsPickupEligible(),
                    modalitySelected = checkoutType.toAnalyticsModality(),
                    salePrice = item.analyticsSalePrice(checkoutType.toModalityType()),
                    shipEligible = item.getAnalyticsShipEligible(),
                    upc = item.getAnalyticsUpc(),
                    flashSaleEligible = item.isFlashSale
                        .takeIf { basketType == BasketType.FULFILLABLE },
                    productToolValue = when {
                        // Uses the same delivery-eligibility rule as the new builder, here with
                        // the legacy enum. If one rule changes, the other needs the same change so
                        // the two payloads agree.
                        item.getAnalyticsDeliveryEligible() ->
                            AnalyticsObject.ProductToolValue.Unavailable
                        else -> AnalyticsObject.ProductToolValue.Undeliverable
                    }
                )
            }
        }
    }
}
