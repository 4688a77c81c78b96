package com.taltelin.mobile.analytics.transform

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.cart.domain.CartItem
import com.taltelin.mobile.checkout.impl.ui.scheduleorder.analytics.productType
import com.taltelin.mobile.checkout.model.ShipQuoteOptionWrapper
import com.taltelin.mobile.modality.ModalityType

/*
 * The checkout's analytics values of a cart item.
 */

fun CartItem.isDeliveryAvailable(): Boolean = getAnalyticsDeliveryEligible()

fun CartItem.isPickupAvailable(): Boolean = getAnalyticsPickupEligible()

fun CartItem.isShipAvailable(): Boolean = getAnalyticsShipEligible()

/** The cart item as a checkout product record: its values in [modality] and its quantity. */
fun CartItem.toStartCheckoutProduct(modality: ModalityType): AnalyticsProductValues = AnalyticsProductValues(
    getAnalyticsName(), getAnalyticsUpc(), getAnalyticsCategoryCode(), getAnalyticsCategoryDescription(),
    modality, analyticsSalePrice(modality), getAnalyticsDeliveryEligible(), getAnalyticsPickupEligible(),
    getAnalyticsShipEligible(), analyticsIsYellowTag(modality), false, cartQuantity
)

fun CartItem.toLegacyStartCheckoutProduct(modality: ModalityType): AnalyticsProductValues =
    toStartCheckoutProduct(modality)

/** The cart item as a continue-checkout product, in its own modality. */
fun CartItem.toAnalyticsContinueCheckoutProduct(shippingOptions: List<ShipQuoteOptionWrapper>): AnalyticsProductValues =
    toStartCheckoutProduct(itemFulfillmentToModalityType())

fun getAnalyticsMarketPlaceItem(item: CartItem): AnalyticsObject.MarketplaceItem = item.productType()

/** The name of the chosen shipping option whose quote includes this item, if any. */
fun CartItem.analyticsShipMethod(shippingOptions: List<ShipQuoteOptionWrapper>): String? =
    shippingOptions.firstOrNull { option -> option.items.included.any { it.upc == upc } }
        ?.let { it.option.name ?: it.option.code }
