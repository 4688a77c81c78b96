/*
 * Builds the ViewCoupon analytics event for a coupon navigation, pairing one coupon card with one
 * product entry. Product eligibility and monetization come from EnrichedProduct extension
 * properties, and the sale flag depends on the active modality. Search context and the browse
 * category come from CouponAnalytics.
 */
package com.taltelin.mobile.coupon.analytics.transform

import com.taltelin.analytics.definitions.ViewCouponProduct
import com.taltelin.analytics.scenarios.ViewCoupon
import com.taltelin.analytics.values.AppPageName
import com.taltelin.mobile.analytics.transform.analyticsDeliveryEligible
import com.taltelin.mobile.analytics.transform.analyticsPickupEligible
import com.taltelin.mobile.analytics.transform.analyticsShipEligible
import com.taltelin.mobile.analytics.transform.analyticsViewCouponProductMonetization
import com.taltelin.mobile.analytics.transform.toAnalyticsCouponCardCoupon
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.coupon.analytics.model.CouponAnalytics
import com.taltelin.mobile.digitalcoupons.domain.Coupon
import com.taltelin.mobile.modality.ModalityType

/**
 * itemIndex becomes offerNumber and componentName becomes buttonTapped, while the coupon and the
 * product each fill a single-element list.
 */
fun ViewCoupon.Companion.buildForCouponNavigation(
    componentName: String,
    pageName: AppPageName,
    coupon: Coupon,
    product: EnrichedProduct,
    activeModalityType: ModalityType,
    analytics: CouponAnalytics,
    itemIndex: Long
): ViewCoupon {
    // The first positional argument and in-store eligibility are always false, category ids are
    // turned into strings, and productSearch stays null when there is no search data.
    return ViewCoupon(
        false,
        buttonTapped = componentName,
        picksCoupon = listOf(coupon.toAnalyticsCouponCardCoupon()),
        offerNumber = itemIndex,
        appPageName = pageName,
        viewCouponProduct = listOf(
            ViewCouponProduct(
                isDeliveryEligible = product.analyticsDeliveryEligible,
                isInStoreEligible = false,
                isPickUpEligible = product.analyticsPickupEligible,
                isShipEligible = product.analyticsShipEligible,
                isOnSale = product.isPromoPriceAvailable(activeModalityType),
                categoryIds = product.categoryIds.map { it.toString() },
                categoryNames = product.categoryNames,
                name = product.title,
                upc = product.upc,
                monetization = product.analyticsViewCouponProductMonetization(),
            )
        ),
        productSearch = analytics.toViewCouponSearch(),
        associatedRecommendations = analytics.selectedBrowseCategoryWithHyphens
    )
}
