package com.taltelin.mobile.digitalcoupons.service.ws

import com.taltelin.mobile.coupon.clipunclip.api.ClipCouponApi
import com.taltelin.mobile.coupon.clipunclip.model.ClipCouponAction
import com.taltelin.mobile.coupon.clipunclip.model.ClipCouponRequest
import javax.inject.Inject

/**
 * Loads digital coupons onto the shopper's card through the coupons service.
 */
class CouponWebServiceAdapter @Inject constructor(private val clipCouponApi: ClipCouponApi) {

    /** Clips the coupon [couponId] to the card; blocks, so callers call it off the main thread. */
    fun addCouponsToCard(couponId: String) {
        clipCouponApi.clipUnclipCoupon(ClipCouponRequest(ClipCouponAction.CLIP.toString(), couponId)).execute()
    }
}
