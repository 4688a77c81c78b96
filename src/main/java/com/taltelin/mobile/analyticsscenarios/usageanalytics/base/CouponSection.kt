package com.taltelin.mobile.analyticsscenarios.usageanalytics.base

/**
 * Whether a coupon was shown in a coupon section, and how that section showed it.
 */
sealed class CouponSection(val value: String) {
    override fun toString(): String = value

    class IsFromCouponSection(val clicklistOffers: Boolean?, val numberOfItemsPerRow: Long?) : CouponSection("true")

    object IsNotFromCouponSection : CouponSection("false")
}
