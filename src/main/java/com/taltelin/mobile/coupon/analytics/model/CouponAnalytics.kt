package com.taltelin.mobile.coupon.analytics.model

import android.os.Parcelable
import com.taltelin.mobile.commons.domains.EnrichedProduct
import kotlinx.parcelize.Parcelize

/**
 * What the coupon screens' analytics events tell about where the screen was opened from.
 *
 * @property couponAnalyticsProduct the product whose coupons are shown, when opened from a product
 * @property isFromCarousel whether the screen was opened from a coupon carousel
 */
@Parcelize
data class CouponAnalytics(
    val couponAnalyticsProduct: CouponAnalyticsProduct? = null,
    val isFromCarousel: Boolean = false
) : Parcelable {
    /** The product the coupon events name. */
    val productData: CouponAnalyticsProduct? get() = couponAnalyticsProduct
}

/** The product a coupon screen was opened from. */
@Parcelize
data class CouponAnalyticsProduct(val product: EnrichedProduct) : Parcelable
