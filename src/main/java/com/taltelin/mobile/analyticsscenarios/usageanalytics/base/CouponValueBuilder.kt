package com.taltelin.mobile.analyticsscenarios.usageanalytics.base

import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.*

/**
 * The coupon value builder values of legacy usage analytics.
 */
sealed class CouponValueBuilder(val value: String) {
    override fun toString(): String = value.toString()

    object AddToListCoupon : CouponValueBuilder("add to list coupon")

    /** A coupon as a load-coupon scenario reports it, with the store and retail offers it belongs to. */
    class LoadCouponCoupon(
        val couponID: String,
        val couponDescription: String?,
        val couponLoaded: Boolean,
        val couponStoreOffer: String? = null,
        val retailOffer: String? = null
    ) : CouponValueBuilder("load coupon coupon")

    /**
     * A coupon as the coupon views report it.
     */
    class ViewCouponCoupon(
        val baseCoupon: BaseCoupon,
        val taltelinCouponID: String,
        val couponLoaded: Boolean,
        val deliveryEligible: Boolean,
        val inStoreEligible: Boolean,
        val pickupEligible: Boolean,
        val shipEligible: Boolean,
        val isFromCouponSection: CouponSection = CouponSection.IsNotFromCouponSection,
        val pznTag: String = "",
        private val monetization: CouponKPM = CouponKPM.IsNotMonetized
    ) : CouponValueBuilder("view coupon coupon") {
        fun isMonetized(): CouponKPM = monetization
    }

    /**
     * What every coupon report holds.
     */
    data class BaseCoupon(
        val couponID: String,
        val couponBrand: String?,
        val couponCategory: String?,
        val couponDescription: String?,
        val couponNumberOfUses: Long?,
        val couponProductsNeeded: Long?,
        val couponSavings: Double?
    )
}
