/*
 * Turns a coupon's placement id into monetization values for analytics. Two methods build a
 * monetization object, but only for a Coupon whose placement id is neither null nor empty. Two
 * simpler accessors return the monetized flag and the raw placement id for any Coupon. None of the
 * methods keeps state, so they can be called in any order.
 */
package com.taltelin.mobile.monetization.util

import com.taltelin.analytics.definitions.CouponMonetization
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.MonetizationValueBuilder
import com.taltelin.mobile.digitalcoupons.domain.BaseCoupon
import com.taltelin.mobile.digitalcoupons.domain.Coupon
import javax.inject.Inject

/**
 * Helper class to derive monetization details from a coupon.
 */
class CouponMonetizationUtil @Inject constructor() {

    /**
     * Returns a monetization object when the coupon carries a non-empty placement id, otherwise null.
     */
    fun determineMonetization(coupon: BaseCoupon): CouponMonetization? {
        // Comparing with false sends a null details object or a null id to the null branch, the
        // same as an empty id.
        return if (
            coupon is Coupon &&
            coupon?.monetizationDetails?.placementId?.isNullOrEmpty() == false
        ) {
            CouponMonetization(
                true,
                coupon.monetizationDetails?.placementId
            )
        } else {
            null
        }
    }

    fun determineMonetizationScenario(coupon: BaseCoupon): MonetizationValueBuilder.CashBackDealEspotMonetization? {
        return if (
            coupon is Coupon &&
                !coupon.monetizationDetails?.placementId.isNullOrEmpty()
        ) {
            MonetizationValueBuilder.CashBackDealEspotMonetization(
                true,
                coupon.monetizationDetails?.placementId
            )
        } else {
            null
        }
    }

    /**
     * Returns true for any Coupon, even one without a placement id. Returns null for other
     * BaseCoupon types and never returns false.
     */
    fun isCouponCashBackDealMonetized(coupon: BaseCoupon): Boolean? =
        if (coupon is Coupon) true else null

    /**
     * Unlike the two builders above, this passes a null or empty id through unchanged.
     */
    fun getCashBackDealPlacementID(coupon: BaseCoupon): String? =
        if (coupon is Coupon) coupon.monetizationDetails?.placementId else null
}
