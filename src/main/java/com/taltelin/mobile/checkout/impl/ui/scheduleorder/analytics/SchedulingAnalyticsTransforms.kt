/*
 * Turns the cart items of a quote analytics wrapper into per-item availability records for the
 * update-item-availability event, and picks that event's component from the page name. Both list
 * builders read each item's fulfilment flags, quantity, price, categories, title and UPC. Each
 * builder derives its modality from the one checkout type, so every record in a list shares it.
 * Marketplace status comes from productType, which looks for a seller name on the item's ship
 * fulfilment detail. The two page-name mappers make the same three-way choice, each returning a
 * different component type.
 */
package com.taltelin.mobile.checkout.impl.ui.scheduleorder.analytics

import com.taltelin.analytics.definitions.UpdateItemAvailabilityProduct
import com.taltelin.analytics.scenarios.UpdateItemAvailability
import com.taltelin.analytics.values.AppPageName
import com.taltelin.mobile.analytics.transform.isDeliveryAvailable
import com.taltelin.mobile.analytics.transform.isPickupAvailable
import com.taltelin.mobile.analytics.transform.isShipAvailable
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductValueBuilder
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.UpdateItemAvailabilityComponent
import com.taltelin.mobile.cart.domain.CartItem
import com.taltelin.mobile.checkout.CheckoutType
import com.taltelin.mobile.checkout.impl.utils.AnalyticCheckoutTransforms.productModalitySelected
import com.taltelin.mobile.checkout.impl.utils.AnalyticCheckoutTransforms.toAnalyticsModality
import com.taltelin.mobile.checkout.impl.utils.QuoteItemHelper
import com.taltelin.mobile.modality.ModalityType

/**
 * Builds one ProductValueBuilder record per cart item, in cart order, so an empty cartItems gives
 * an empty list. isMarketplaceItem gets the whole MarketplaceItem value, which keeps the seller
 * name when there is one.
 */
fun QuoteItemHelper.QuoteItemsAnalyticsWrapper.buildUpdateItemAvailabilityItemList(
    checkoutType: CheckoutType
) = this.cartItems.map { cartItem ->
    ProductValueBuilder.UpdateItemAvailabilityProduct(
        categoryIds = cartItem.categoryIds,
        categoryNames = cartItem.categoryNames,
        isDeliverable = cartItem.isDeliveryAvailable(),
        itemName = cartItem.title,
        quantity = cartItem.cartQuantity,
        isPickupAvailable = cartItem.isPickupAvailable(),
        modality = checkoutType.toAnalyticsModality(),
        price = cartItem.promoUnitPriceOrRegularUnitPrice.toDouble(),
        isShippable = cartItem.isShipAvailable(),
        upc = cartItem.upc,
        isMarketplaceItem = cartItem.productType(),
    )
}

/**
 * Builds a list of [UpdateItemAvailabilityProduct] objects from a list of [CartItem] objects.
 */
fun QuoteItemHelper.QuoteItemsAnalyticsWrapper.buildUpdateItemAvailabilityProductList(
    checkoutType: CheckoutType
) = this.cartItems.map { cartItem ->
    UpdateItemAvailabilityProduct(
        deliverable = cartItem.isDeliveryAvailable(),
        marketplace = cartItem.productType() is AnalyticsObject.MarketplaceItem.IsMarketplaceItem,
        quantity = cartItem.cartQuantity.toLong(),
        pickup = cartItem.isPickupAvailable(),
        productModalitySelected = checkoutType.productModalitySelected(),
        price = cartItem.promoUnitPriceOrRegularUnitPrice.toDouble(),
        shippable = cartItem.isShipAvailable(),
        categoryIds = cartItem.categoryIds.map { it.toString() },
        categoryNames = cartItem.categoryNames,
        itemName = cartItem.title,
        upc = cartItem.upc,
        sellerName = cartItem.fulfillmentDetails
            .find { it.isOfModality(ModalityType.SHIP) }
            ?.sellerInfo
            ?.name,
    )
}

/**
 * Returns IsMarketplaceItem with the seller name when the item's ship fulfilment detail has seller
 * info with a non-null name. If there is no ship detail, no seller info or no name, it returns
 * IsNotMarketplaceItem.
 */
fun CartItem.productType(): AnalyticsObject.MarketplaceItem {
    // find stops at the first SHIP detail, so if an item has several, the later ones never supply
    // a seller.
    val cartSellerName = fulfillmentDetails
        .find { it.isOfModality(ModalityType.SHIP) }
        ?.sellerInfo
        ?.name
    return if (cartSellerName == null) {
        AnalyticsObject.MarketplaceItem.IsNotMarketplaceItem
    } else {
        AnalyticsObject.MarketplaceItem.IsMarketplaceItem(cartSellerName)
    }
}

/**
 * Only the pickup and delivery item-fallout pages get their own cart component. Every other page,
 * including ones that are not fallout pages, maps to ItemFallout.
 */
internal fun AppPageName.getUpdateItemAvailabilityComponentNameFromPageName(): UpdateItemAvailability.ComponentName =
    when (this) {
        AppPageName.CheckoutPickupItemFallout -> UpdateItemAvailability.ComponentName.PickupCart
        AppPageName.CheckoutDeliveryItemFallout -> UpdateItemAvailability.ComponentName.DeliveryCart
        else -> UpdateItemAvailability.ComponentName.ItemFallout
    }

/**
 * Makes the same page choice as the mapper above but returns UpdateItemAvailabilityComponent
 * values, so both must change together to stay consistent.
 */
internal fun AppPageName.getUpdateItemAvailabilityComponentNameV0FromPageName(): UpdateItemAvailabilityComponent =
    when (this) {
        AppPageName.CheckoutPickupItemFallout -> UpdateItemAvailabilityComponent.PickupCart
        AppPageName.CheckoutDeliveryItemFallout -> UpdateItemAvailabilityComponent.DeliveryCart
        else -> UpdateItemAvailabilityComponent.ItemFallout
    }
