/*
 * Turns an enriched product, a chosen modality and quantities into remove-it analytics values,
 * either the definitions RemoveItProduct or the legacy builder value. The definitions path maps
 * the modality through the local mapper, which throws for anything but pickup, delivery or ship.
 * The legacy path uses a separate modality conversion. Both paths flag a removal only when
 * quantity is zero.
 */
package com.taltelin.mobile.analytics.transform

import com.taltelin.analytics.definitions.RemoveItProduct
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductValueBuilder
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.modality.ModalityType

/** Maps a [ModalityType] to the [RemoveItProduct.ProductModalitySelected] used in analytics. */
fun ModalityType.getAnalyticsRemoveItProductModalitySelected(): RemoveItProduct.ProductModalitySelected {
    // Only three modalities are mapped, and any other value raises IllegalStateException with the
    // modality in its message, so callers of the remove-it transform must pass one of these three.
    return when (this) {
        ModalityType.PICKUP -> RemoveItProduct.ProductModalitySelected.Pickup
        ModalityType.DELIVERY -> RemoveItProduct.ProductModalitySelected.Delivery
        ModalityType.SHIP -> RemoveItProduct.ProductModalitySelected.Ship
        else -> throw IllegalStateException("Invalid modality type for cart $this")
    }
}

/** Transform extensions for getting [RemoveItProduct] from [EnrichedProduct]. */
fun EnrichedProduct.toAnalyticsRemoveItProduct(
    modalityType: ModalityType,
    quantity: Int,
    numberOfUnits: Int
): RemoveItProduct {
    val isDeliveryEligible = this.getAnalyticsDeliveryEligible()
    val isPickupEligible = this.getAnalyticsPickupEligible()
    val isShipEligible = this.getAnalyticsShipEligible()
    // The reported quantity is numberOfUnits, not quantity: for quantity 1 and numberOfUnits 4,
    // the event reports 4 units and isRemoved is false.
    val itemQuantity = numberOfUnits
    val price = this.analyticsSalePrice(modalityType)
    // A modality outside pickup, delivery and ship makes the whole transform throw here, before
    // any value is built.
    val productModality = modalityType.getAnalyticsRemoveItProductModalitySelected()
    val isRemoved = quantity == 0
    val categoryCode = this.getAnalyticsCategoryCode()
    val categoryDescription = this.getAnalyticsCategoryDescription()
    val name = this.getAnalyticsName()
    val upc = this.getAnalyticsUpc()
    // Each per-modality price is sent only when that modality is eligible and is null otherwise,
    // so a product not eligible for ship reports a null shipPrice.
    val deliveryPrice = if (this.getAnalyticsDeliveryEligible()) getAnalyticsDeliveryPrice() else null
    val pickupPrice = if (this.getAnalyticsPickupEligible()) getAnalyticsPickupPrice() else null
    val shipPrice = if (this.getAnalyticsShipEligible()) getAnalyticsShipPrice() else null
    val isYellowTag = this.analyticsIsYellowTag(modalityType)

    return RemoveItProduct(
        deliveryEligible = isDeliveryEligible,
        pickupEligible = isPickupEligible,
        shipEligible = isShipEligible,
        itemQuantity = itemQuantity.toLong(),
        price = price,
        productModalitySelected = productModality,
        isRemoved = isRemoved,
        categoryCode = categoryCode,
        categoryDescription = categoryDescription,
        name = name,
        upc = upc,
        deliveryPrice = deliveryPrice,
        pickupPrice = pickupPrice,
        shipPrice = shipPrice,
        isYellowTag = isYellowTag
    )
}

fun EnrichedProduct.toLegacyAnalyticsRemoveItProduct(
    modalityType: ModalityType,
    quantity: Int,
    numberOfUnits: Int
): ProductValueBuilder.RemoveItProduct {
    // Unlike the definitions transform, this one names the product by displayTitle and sends no
    // per-modality prices.
    return ProductValueBuilder.RemoveItProduct(
        categoryCode = this.getAnalyticsCategoryCode(),
        productCategoryNames = this.getAnalyticsCategoryDescription(),
        productDeliveryEligible = deliveryEligibility(this),
        isReMoved = quantity == 0,
        productName = this.displayTitle,
        productQuantity = numberOfUnits,
        productPickupEligible = pickupEligibility(this),
        productSelectedModality = modalityType.toAnalyticsObjectProductModality(),
        productSalePrice = this.analyticsSalePrice(modalityType),
        productShipEligible = shipEligibility(this),
        productUpc = this.getAnalyticsUpc(),
        productYellowTag = this.analyticsIsYellowTag(modalityType)
    )
}
