package com.taltelin.mobile.coupon.list.model

import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.digitalcoupons.domain.BaseCoupon

/**
 * Where a coupon list leads: a coupon's details, the page of a product the coupon is good for, the
 * whole coupon or cash back list, the sign-in (or card registration) a coupon's action needs, or
 * the push-notification opt-in offered once a coupon is loaded.
 */
sealed class CouponNavigationDestination {
    data class CouponDetailPage(val coupon: BaseCoupon) : CouponNavigationDestination()

    data class ProductDetailPage(
        val coupon: BaseCoupon,
        val product: EnrichedProduct,
        val viewOptionsClicked: Boolean
    ) : CouponNavigationDestination()

    object SignIn : CouponNavigationDestination()

    object RegisterCard : CouponNavigationDestination()

    data class CouponsSection(val fromRetailerHub: Boolean) : CouponNavigationDestination()

    object CashBackSection : CouponNavigationDestination()

    object PushNotificationsOnboarding : CouponNavigationDestination()
}
