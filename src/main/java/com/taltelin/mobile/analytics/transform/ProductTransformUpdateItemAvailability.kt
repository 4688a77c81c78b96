package com.taltelin.mobile.analytics.transform

import com.taltelin.analytics.definitions.UpdateItemAvailabilityProduct
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductValueBuilder
import com.taltelin.mobile.cart.domain.CartItem
import com.taltelin.mobile.modality.ModalityType

/**
 * Transform each [CartItem] to an event specific [UpdateItemAvailabilityProduct] object
 * [modalityType] is used as the input to build the event specific analytic object.
 */
fun List<CartItem>.toUpdateAvailabilityProductList(modalityType: ModalityType): List<UpdateItemAvailabilityProduct> = map { cartItem ->
    UpdateItemAvailabilityProduct(
        categoryCodes = cartItem.categoryIds.map { "$it" },
        categoryNames = cartItem.categoryNames,
        deliveryAvailable = isDeliveryAvailable(cartItem),
        displayName = cartItem.displayTitle,
        quantity = cartItem.cartQuantity.toLong(),
        shopAvailable = isPickupAvailable(cartItem),
        modality = modalityType.toAnalyticsUpdateItemAvailabilityProductModalitySelected(),
        price = analyticsSalePrice(cartItem, modalityType),
        shipAvailable = isShipAvailable(cartItem),
        upc = cartItem.upc,
        isMarketplace = isMarketplaceItem(cartItem)
    )
}

/**
 * Transform each [CartItem] to an event specific [ProductValueBuilder.UpdateItemAvailabilityProduct] object
 * [modalityType] is used as the input to build the event specific analytic object.
 *
 * LEGACY:
 * Legacy counterpart of [toUpdateAvailabilityProductList].
 */
fun List<CartItem>.toLegacyUpdateAvailabilityProductList(modalityType: ModalityType): List<ProductValueBuilder.UpdateItemAvailabilityProduct> = map {
    // Unlike the new list, this passes categoryIds and cartQuantity without converting them; the
    // new list sends each id as a string, e.g. 12 becomes "12". It also sends no marketplace flag,
    // so isMarketplace is reported only by the new event. An empty cart list gives an empty result
    // in both.
    ProductValueBuilder.UpdateItemAvailabilityProduct(
        categoryCodes = it.categoryIds,
        categoryNames = it.categoryNames,
        deliveryAvailable = isDeliveryAvailable(it),
        displayName = it.displayTitle,
        quantity = it.cartQuantity,
        shopAvailable = isPickupAvailable(it),
        modality = modalityType.toAnalyticsObjectProductModality(),
        price = analyticsSalePrice(it, modalityType),
        shipAvailable = isShipAvailable(it),
        upc = it.upc
    )
}
