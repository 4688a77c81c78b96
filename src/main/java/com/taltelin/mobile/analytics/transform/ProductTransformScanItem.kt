/*
 * Builds scan-item analytics values from enriched products: one definitions ScanItemProduct for a
 * single product and modality, or a list of legacy builder values for a list of products. The two
 * shapes fill coupons, mega event, name and UPC from different sources, so their outputs for the
 * same product can differ.
 */
package com.taltelin.mobile.analytics.transform

import com.taltelin.analytics.definitions.ScanItemProduct
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductMegaEvent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductValueBuilder
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.modality.ModalityType

/** Transform extensions for getting [ScanItemProduct] from [EnrichedProduct]. */
fun EnrichedProduct.toAnalyticsScanItemProduct(modalityType: ModalityType): ScanItemProduct {
    // The coupon count is used only when a most relevant coupon is available, and is zero
    // otherwise. Prices for all three modalities are passed regardless of availability, unlike in
    // the remove-it transform.
    return ScanItemProduct(
        numCoupons = if (isMostRelevantCouponAvailable()) getCouponsCount().toLong() else 0L,
        isDeliveryAvailable = isDeliveryAvailable(),
        isPickupAvailable = isPickupAvailable(),
        isShippingAvailable = isShipAvailable(),
        megaEvent = this.getAnalyticsMegaEvent(),
        promoPriceAvailable = this.isPromoPriceAvailable(modalityType),
        itemWeightNeeded = this.getAnalyticsItemWeightNeeded(),
        categoryCode = this.getAnalyticsCategoryCode(),
        categoryDescription = this.getAnalyticsCategoryDescription(),
        name = this.getAnalyticsName(),
        upc = this.getAnalyticsUpc(),
        deliveryPrice = this.getAnalyticsDeliveryPrice(),
        pickupPrice = this.getAnalyticsPickupPrice(),
        shipPrice = this.getAnalyticsShipPrice(),
        megaEventDetails = this.getAnalyticsMegaEventDetails(),
        monetization = this.getAnalyticsMonetization()
    )
}

/**
 * Transform extensions for getting a [ProductValueBuilder.ScanItemProduct] list from an
 * [EnrichedProduct] list.
 */
fun List<EnrichedProduct>.toLegacyScanItemList(modalityType: ModalityType): List<ProductValueBuilder.ScanItemProduct> {
    // Produces one output per input in the same order, so an empty list yields an empty list. A
    // null couponDetails counts as zero coupons, the mega event is always marked as not from a
    // mega event, and name and UPC come straight from displayTitle and upc.
    return map { product ->
        ProductValueBuilder.ScanItemProduct(
            numCoupons = product.couponDetails?.couponsCount ?: 0,
            categoryCode = product.getAnalyticsCategoryCode(),
            categoryDescription = product.getAnalyticsCategoryDescription(),
            deliveryEligibility = deliveryEligibility(product),
            requiresItemWeight = product.requiresUnitSizing(),
            productMegaEvent = ProductMegaEvent.IsNotFromMegaEvent,
            name = product.displayTitle,
            pickupEligibility = pickupEligibility(product),
            shipEligibility = shipEligibility(product),
            upc = product.upc,
            isPromoPriceAvailable = product.isPromoPriceAvailable(modalityType),
            itemMonetizationDetails = product.analyticsMonetizationDetails()
        )
    }
}
