package com.taltelin.mobile.coupon.analytics.model

import android.os.Parcelable
import com.taltelin.mobile.analytics.SearchType
import com.taltelin.mobile.commons.domains.EnrichedProduct
import kotlinx.parcelize.Parcelize

/**
 * What the coupon screens' analytics events tell about where the screen was opened from.
 *
 * @property couponAnalyticsProduct the product whose coupons are shown, when opened from a product
 * @property isFromCarousel whether the screen was opened from a coupon carousel
 * @property searchData the product search the screen was opened from
 * @property couponSectionData how the coupon section that opened the screen lays out its coupons
 * @property selectedBrowseCategoryWithHyphens the coupon category browsed, words joined by hyphens
 */
@Parcelize
data class CouponAnalytics(
    val couponAnalyticsProduct: CouponAnalyticsProduct? = null,
    val isFromCarousel: Boolean = false,
    val searchData: CouponAnalyticsSearch? = null,
    val couponSectionData: CouponSectionData? = null,
    val selectedBrowseCategoryWithHyphens: String? = null
) : Parcelable {
    /** The product the coupon events name. */
    val productData: CouponAnalyticsProduct? get() = couponAnalyticsProduct
}

/** The product a coupon screen was opened from. */
@Parcelize
data class CouponAnalyticsProduct(val product: EnrichedProduct) : Parcelable

/** A product search: its [term], how it was made and the search service's id for it. */
@Parcelize
data class CouponAnalyticsSearch(val term: String, val type: SearchType, val productSearchId: String?) : Parcelable

/** A coupon section: whether it offers the pickup and delivery toggle, and its coupons per row. */
@Parcelize
data class CouponSectionData(val isPickupAndDeliveryToggleEnabled: Boolean, val spanCount: Int) : Parcelable
