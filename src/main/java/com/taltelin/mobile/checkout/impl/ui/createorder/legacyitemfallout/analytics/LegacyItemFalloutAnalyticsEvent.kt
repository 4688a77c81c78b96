/*
 * Builds the analytics events for the legacy item fallout flow, the step where some cart items
 * cannot go on to the order. Each event supplies two facets built from the same constructor data.
 * The first fills a scenario class from com.taltelin.analytics with positional values and
 * falloutPageName. The second fills a usageanalytics scenario with named values and
 * legacyFalloutPageName. For Remove and Continue, each UnresolvedItemWrapper is turned into a
 * product record twice, once in each facet's product type.
 */
package com.taltelin.mobile.checkout.impl.ui.createorder.legacyitemfallout.analytics

import com.taltelin.analytics.BehavioralAnalyticsFacet
import com.taltelin.analytics.definitions.RemoveAndContinueProduct
import com.taltelin.analytics.scenarios.DisplayAlert
import com.taltelin.analytics.scenarios.RemoveAndContinue
import com.taltelin.mobile.analytics.transform.isDeliveryAvailable
import com.taltelin.mobile.analytics.transform.isPickupAvailable
import com.taltelin.mobile.analytics.transform.isShipAvailable
import com.taltelin.mobile.analytics.transform.analyticsSalePrice
import com.taltelin.mobile.analytics.transform.getAnalyticsCategoryCode
import com.taltelin.mobile.analytics.transform.getAnalyticsCategoryDescription
import com.taltelin.mobile.analytics.transform.getAnalyticsDeliveryEligible
import com.taltelin.mobile.analytics.transform.getAnalyticsName
import com.taltelin.mobile.analytics.transform.getAnalyticsPickupEligible
import com.taltelin.mobile.analytics.transform.getAnalyticsShipEligible
import com.taltelin.mobile.analytics.transform.getAnalyticsUpc
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.BasketIDType
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductValueBuilder
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.DisplayAlertMessage
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.DisplayAlertScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.RemoveAndContinueComponent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.RemoveAndContinueScenario
import com.taltelin.mobile.checkout.CheckoutType
import com.taltelin.mobile.checkout.impl.ui.createorder.legacyitemfallout.UnresolvedItemWrapper
import com.taltelin.mobile.checkout.impl.utils.AnalyticCheckoutTransforms
import com.taltelin.mobile.checkout.impl.utils.AnalyticCheckoutTransforms.analyticsRemoveAndContinueProductModalitySelected
import com.taltelin.mobile.checkout.impl.utils.AnalyticCheckoutTransforms.toAnalyticsModality
import com.taltelin.telemetry.Event
import com.taltelin.telemetry.facet.Facet

/**
 * Analytics class for the Legacy Item Fallout flows
 */
sealed class LegacyItemFalloutAnalyticsEvent : Event {
    /**
     * Shared by every subclass, since both event types inherit it unchanged.
     */
    override val description = "Item Fallout Analytics"

    /**
     * Capture analytics for the Remove and Continue event.
     * @param basketId basket id
     * @param initialNumberOfItems the initial number of items in the cart
     * @param checkoutType specify which checkout type is being analyzed
     * @param unresolvedItemWrapperList list of unresolved items to build analytics objects from
     */
    data class RemoveAndContinueEventLegacy(
        private val basketId: String,
        private val initialNumberOfItems: Int,
        private val checkoutType: CheckoutType,
        private val unresolvedItemWrapperList: List<UnresolvedItemWrapper>
    ) : LegacyItemFalloutAnalyticsEvent() {
        /**
         * The list holds the two facets in this order, and both report the same counts. The
         * kept-item count is initial minus unresolved, with no clamping: 5 initial items with 2
         * unresolved gives 3, while a list longer than initialNumberOfItems gives a negative
         * number.
         */
        override val facets: List<Facet> = listOf(
            BehavioralAnalyticsFacet {
                // The arguments are positional, so their order matters: component, fallout count,
                // initial total, remaining count, products, page name and basket id. Ints are
                // widened to Long for this scenario type.
                val scenario = RemoveAndContinue(
                    RemoveAndContinue.ComponentName.ItemFallout,
                    unresolvedItemWrapperList.size.toLong(),
                    initialNumberOfItems.toLong(),
                    (initialNumberOfItems - unresolvedItemWrapperList.size).toLong(),
                    unresolvedItemWrapperList.map { toRemoveAndContinueProduct(it) },
                    AnalyticCheckoutTransforms.falloutPageName(checkoutType),
                    basketId,
                    dataClassification = RemoveAndContinue.DataClassification.HighlyPrivateLinkedPersonalInformation
                )

                // The lambda returns the scenario as its last expression.
                scenario
            },
            BehavioralAnalyticsFacet.Scenario {
                // Carries the same figures as the first facet under named parameters. The basket
                // id is wrapped as a Cart id type, and value6 holds the remaining count, so 5
                // initial with 2 unresolved gives 3.
                RemoveAndContinueScenario(
                    pageName = AnalyticCheckoutTransforms.legacyFalloutPageName(checkoutType),
                    componentName = RemoveAndContinueComponent.ItemFallout,
                    products = legacyRemoveAndContinueProductList(unresolvedItemWrapperList),
                    basketIdType = BasketIDType.Cart(basketId),
                    countOfItemsFallout = unresolvedItemWrapperList.size,
                    totalCount = initialNumberOfItems,
                    value6 = (initialNumberOfItems - unresolvedItemWrapperList.size)
                )
            }
        )

        /**
         * Builds the product list for the second facet straight from each wrapper's cartItem. The
         * modality comes from checkoutType, so it is the same for every item.
         */
        private fun legacyRemoveAndContinueProductList(unresolvedItemWrapperList: List<UnresolvedItemWrapper>) =
            unresolvedItemWrapperList.map {
                // The price is the promo unit price if present, otherwise the regular one,
                // converted to Double. The upc is read from the wrapper, not from cartItem. A
                // deliverable item is marked Unavailable; any other item is marked Undeliverable.
                ProductValueBuilder.RemoveAndContinueProduct(
                    categoryIds = it.cartItem.categoryIds,
                    categoryList = it.cartItem.categoryNames,
                    deliveryEdd = it.cartItem.isDeliveryAvailable(),
                    itemName = it.cartItem.title,
                    itemQuantity = it.cartItem.cartQuantity,
                    itemPickupEdd = it.cartItem.isPickupAvailable(),
                    modalitySelector = checkoutType.toAnalyticsModality(),
                    priceTotal = it.cartItem.promoUnitPriceOrRegularUnitPrice.toDouble(),
                    isShipEligible = it.cartItem.isShipAvailable(),
                    upc = it.upc,
                    productStatusValue = if (it.deliverable) AnalyticsObject.ProductToolValue.Unavailable
                    else AnalyticsObject.ProductToolValue.Undeliverable
                )
            }

        /**
         * Builds the product for the first facet, with cartItem as the receiver of the
         * getAnalytics helpers. The sale price is computed for the modality type of the current
         * checkoutType, so the same item can report different prices under different checkout
         * types. Unlike the second facet, the upc comes from cartItem.getAnalyticsUpc() rather
         * than from the wrapper.
         */
        private fun toRemoveAndContinueProduct(unresolvedItemWrapper: UnresolvedItemWrapper): RemoveAndContinueProduct = with(unresolvedItemWrapper.cartItem) {
            RemoveAndContinueProduct(
                getAnalyticsDeliveryEligible(),
                getAnalyticsPickupEligible(),
                getAnalyticsShipEligible(),
                cartQuantity,
                analyticsSalePrice(checkoutType.toModalityType()),
                checkoutType.analyticsRemoveAndContinueProductModalitySelected(),
                getAnalyticsCategoryCode(),
                getAnalyticsCategoryDescription(),
                getAnalyticsName(),
                getAnalyticsUpc(),
                productStatusValue = if (unresolvedItemWrapper.deliverable) {
                    // The wrapper is flagged deliverable, yet the item is still unresolved, so it
                    // is reported as unavailable.
                    RemoveAndContinueProduct.ProductToolValue.Unavailable
                } else {
                    // The wrapper is not deliverable, so the item is reported as undeliverable.
                    RemoveAndContinueProduct.ProductToolValue.Undeliverable
                }
            )
        }
    }

    /** Capture analytics for when a legacy item fallout alert is displayed.
     *
     * @param checkoutType to help fill out the appropriate fields based on current checkout type
     * @param message the message that is displayed in the alert
     */
    data class DisplayAlertEventLegacy(
        private val checkoutType: CheckoutType,
        private val message: String
    ) : LegacyItemFalloutAnalyticsEvent() {
        /**
         * Both facets record a Products-type alert from the ItemFallout component and pass the
         * displayed message through unchanged.
         */
        override val facets: List<Facet> = listOf(
            BehavioralAnalyticsFacet {
                // Takes plain string values for alert type and component, read from the typed
                // constants through .value, with message as the first positional argument.
                val scenario = DisplayAlert(
                    message,
                    AnalyticsObject.AlertType.Products.value,
                    ComponentName.ItemFallout.value,
                    dataClassification = DisplayAlert.DataClassification.HighlyPrivateLinkedPersonalInformation,
                    pageName = AnalyticCheckoutTransforms.falloutPageName(checkoutType)
                )
                scenario
            },
            BehavioralAnalyticsFacet.Scenario {
                // Takes the typed constants directly, and the raw message is wrapped in
                // DisplayAlertMessage.Message.
                DisplayAlertScenario(
                    componentName = ComponentName.ItemFallout,
                    pageName = AnalyticCheckoutTransforms.legacyFalloutPageName(checkoutType),
                    alertMessage = DisplayAlertMessage.Message(message),
                    alertType = AnalyticsObject.AlertType.Products
                )
            }
        )
    }
}
