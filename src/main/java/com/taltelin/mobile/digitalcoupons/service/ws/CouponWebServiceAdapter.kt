package com.taltelin.mobile.digitalcoupons.service.ws

import com.taltelin.mobile.coupon.clipunclip.api.ClipCouponApi
import com.taltelin.mobile.coupon.clipunclip.model.ClipCouponAction
import com.taltelin.mobile.coupon.clipunclip.model.ClipCouponRequest
import java.io.IOException
import javax.inject.Inject

/**
 * Loads digital coupons onto the shopper's card through the coupons service.
 */
class CouponWebServiceAdapter @Inject constructor(private val clipCouponApi: ClipCouponApi) {

    /** Clips the coupon [couponId] to the card; blocks, so callers call it off the main thread. */
    fun addCouponsToCard(couponId: String) {
        val response = clipCouponApi.clipUnclipCoupon(ClipCouponRequest(ClipCouponAction.CLIP.toString(), couponId)).execute()
        if (!response.isSuccessful) {
            throw IOException("Clip coupon request failed with status ${response.code()}")
        }
    }
}
