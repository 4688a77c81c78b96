/*
 * Turns products into the two remove-from-cart analytics record shapes, the generated
 * RemoveItProduct and the legacy ProductValueBuilder.RemoveItProduct. The list converters read
 * each product's quantity through enrichedProductCartQuantity, while the one-off converters take
 * the quantity and unit count from the caller. Every RemoveItProduct path runs the modality
 * through analyticsRemoveItProductModalitySelected, so only pickup, delivery or ship modalities
 * can be converted without an exception. The legacy paths read raw product fields and eligibility
 * functions, and the RemoveItProduct paths read the analytics extension properties.
 */
package com.taltelin.mobile.cart.analytics

import com.taltelin.analytics.definitions.RemoveItProduct
import com.taltelin.mobile.analytics.transform.analyticsCategoryCode
import com.taltelin.mobile.analytics.transform.analyticsCategoryDescription
import com.taltelin.mobile.analytics.transform.analyticsDeliveryEligible
import com.taltelin.mobile.analytics.transform.analyticsDeliveryPrice
import com.taltelin.mobile.analytics.transform.analyticsIsYellowTag
import com.taltelin.mobile.analytics.transform.analyticsName
import com.taltelin.mobile.analytics.transform.analyticsPickupEligible
import com.taltelin.mobile.analytics.transform.analyticsPickupPrice
import com.taltelin.mobile.analytics.transform.analyticsSalePrice
import com.taltelin.mobile.analytics.transform.analyticsShipEligible
import com.taltelin.mobile.analytics.transform.analyticsShipPrice
import com.taltelin.mobile.analytics.transform.analyticsUpc
import com.taltelin.mobile.analytics.transform.deliveryEligibility
import com.taltelin.mobile.analytics.transform.pickupEligibility
import com.taltelin.mobile.analytics.transform.shipEligibility
import com.taltelin.mobile.analytics.transform.toAnalyticsCategoryIds
import com.taltelin.mobile.analytics.transform.toAnalyticsObjectProductModality
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductValueBuilder
import com.taltelin.mobile.cart.domain.CartItem
import com.taltelin.mobile.cart.domain.UnresolvedCartItem
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.modality.ModalityType

/**
 * Transform list of EnrichedProducts to a list of RemoveItProduct analytics item.
 *
 */
fun List<EnrichedProduct>.toRemoveItProductList(modalityType: ModalityType): List<RemoveItProduct> {
    // Keeps the list's order and size. An empty list returns an empty list without touching the
    // modality, so an invalid modality only throws once there is at least one product.
    return this.map {
        // Each channel price is sent only when the product is eligible for that channel, otherwise
        // null. For example, a product eligible only for pickup carries PickupPrice and null
        // DeliveryPrice and ShipPrice. ProductZeroQuantity is always false on this list path.
        RemoveItProduct(
            DeliveryEligibility = it.analyticsDeliveryEligible,
            PickupEligibility = it.analyticsPickupEligible,
            ShipEligibility = it.analyticsShipEligible,
            ProductQuantity = it.enrichedProductCartQuantity().toLong(),
            ProductSalePrice = it.analyticsSalePrice(modalityType),
            ProductModalitySelected = modalityType.analyticsRemoveItProductModalitySelected,
            ProductZeroQuantity = false,
            CategoryCode = it.analyticsCategoryCode,
            CategoryName = it.analyticsCategoryDescription,
            ProductName = it.analyticsName,
            ProductUpc = it.analyticsUpc,
            DeliveryPrice = if (it.analyticsDeliveryEligible) it.analyticsDeliveryPrice else null,
            PickupPrice = if (it.analyticsPickupEligible) it.analyticsPickupPrice else null,
            ShipPrice = if (it.analyticsShipEligible) it.analyticsShipPrice else null,
            IsYellowTag = it.analyticsIsYellowTag(modalityType)
        )
    }
}

/**
 * Returns the cart quantity for a product (if possible)
 */
fun EnrichedProduct.enrichedProductCartQuantity(): Int {
    // The UnresolvedCartItem check runs before the CartItem cast, and any other product falls back
    // to 0. A catalog product that is neither type therefore reports a quantity of 0, which
    // becomes 0L in the list converter.
    return if (this is UnresolvedCartItem) {
        this.quantity
    } else {
        (this as? CartItem)?.cartQuantity ?: 0
    }
}

/**
 * Converts this modality into the Product Modality type for analytics value items
 */
val ModalityType.analyticsRemoveItProductModalitySelected: RemoveItProduct.ProductModalitySelected
    get() = when (this) {
        // Only these three modalities map. Any other ModalityType throws IllegalStateException
        // naming the modality, and that exception propagates out of both RemoveItProduct
        // converters.
        ModalityType.PICKUP -> RemoveItProduct.ProductModalitySelected.Pickup
        ModalityType.DELIVERY -> RemoveItProduct.ProductModalitySelected.Delivery
        ModalityType.SHIP -> RemoveItProduct.ProductModalitySelected.Ship
        else -> throw IllegalStateException("Invalid modality type for cart $this")
    }

/**
 * Transform list of EnrichedProducts to a list of legacy [ProductValueBuilder.RemoveItProduct] items.
 */
fun List<EnrichedProduct>.toLegacyRemoveItProductList(modalityType: ModalityType): List<ProductValueBuilder.RemoveItProduct> {
    // Unlike the RemoveItProduct list path, this never calls
    // analyticsRemoveItProductModalitySelected. It sets no productZeroQuantity and no per-channel
    // prices, and it takes the yellow-tag flag from isPromoPriceAvailable for the given modality.
    return this.map {
        ProductValueBuilder.RemoveItProduct(
            addToCartIndicies = it.toAnalyticsCategoryIds(),
            productCategoryNames = it.categoryNames,
            productDeliveryEligible = it.deliveryEligibility(),
            productName = it.displayTitle,
            productQuantity = it.enrichedProductCartQuantity(),
            productPickupEligible = it.pickupEligibility(),
            productSelectedModality = modalityType.toAnalyticsObjectProductModality(),
            productSalePrice = it.analyticsSalePrice(modalityType),
            productShipEligible = it.shipEligibility(),
            productUpc = it.upc,
            productYellowTag = it.isPromoPriceAvailable(modalityType)
        )
    }
}

/**
 * One-off transform from [EnrichedProduct] to [ProductValueBuilder.RemoveItProduct]
 */
fun EnrichedProduct.toLegacyRemoveItProduct(
    modalityType: ModalityType,
    quantity: Int,
    numberOfUnits: Int
): ProductValueBuilder.RemoveItProduct {
    // The reported count and the zero flag come from different arguments. With quantity 0 and
    // numberOfUnits 3, the record has productQuantity 3 and productZeroQuantity true, so callers
    // must pass both consistently.
    return ProductValueBuilder.RemoveItProduct(
        addToCartIndicies = this.toAnalyticsCategoryIds(),
        productCategoryNames = this.categoryNames,
        productDeliveryEligible = this.deliveryEligibility(),
        productQuantity = numberOfUnits,
        productZeroQuantity = quantity == 0,
        productName = this.displayTitle,
        productPickupEligible = this.pickupEligibility(),
        productSelectedModality = modalityType.toAnalyticsObjectProductModality(),
        productSalePrice = this.analyticsSalePrice(modalityType),
        productUpc = this.upc,
        productYellowTag = this.isPromoPriceAvailable(modalityType),
        productShipEligible = this.shipEligibility()
    )
}

/**
 * One-off transform from [EnrichedProduct] to [RemoveItProduct]
 */
fun EnrichedProduct.convertEnrichedProductToRemoveItProduct(
    modalityType: ModalityType,
    quantity: Int,
    numberOfUnits: Int
): RemoveItProduct {
    // Uses the same quantity split as the legacy one-off, with numberOfUnits widened to Long. With
    // quantity 2 and numberOfUnits 5, the record has ProductQuantity 5 and ProductZeroQuantity
    // false. Prices are nulled for ineligible channels as in the list converter, and an
    // unsupported modality throws before the record is built.
    return RemoveItProduct(
        DeliveryEligibility = this.analyticsDeliveryEligible,
        PickupEligibility = this.analyticsPickupEligible,
        ShipEligibility = this.analyticsShipEligible,
        ProductQuantity = numberOfUnits.toLong(),
        ProductSalePrice = this.analyticsSalePrice(modalityType),
        ProductModalitySelected = modalityType.analyticsRemoveItProductModalitySelected,
        ProductZeroQuantity = quantity == 0,
        CategoryCode = this.analyticsCategoryCode,
        CategoryName = this.analyticsCategoryDescription,
        ProductName = this.analyticsName,
        ProductUpc = this.analyticsUpc,
        DeliveryPrice = if (this.analyticsDeliveryEligible) this.analyticsDeliveryPrice else null,
        PickupPrice = if (this.analyticsPickupEligible) this.analyticsPickupPrice else null,
        ShipPrice = if (this.analyticsShipEligible) this.analyticsShipPrice else null,
        IsYellowTag = this.analyticsIsYellowTag(modalityType)
    )
}
