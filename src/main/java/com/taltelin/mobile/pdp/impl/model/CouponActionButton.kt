/*
 * Chooses which coupon button the product page shows and whether it is enabled, with each subclass
 * passing its own enabled flag up to the base class. build picks the state from the user and the
 * coupon. Loading is always disabled and the sign-in state is always enabled.
 */
package com.taltelin.mobile.pdp.impl.model

import com.taltelin.mobile.digitalcoupons.domain.Coupon
import com.taltelin.mobile.pdp.impl.R
import com.taltelin.stringresult.Resource
import com.taltelin.stringresult.StringResult

sealed class CouponActionButton(val enabled: Boolean) {

    companion object {
        fun build(
            coupon: Coupon,
            isAuthenticatedUser: Boolean,
        ): CouponActionButton =
            when {
                // Checked first, so a signed-out user gets the sign-in button whatever the
                // coupon's state.
                isAuthenticatedUser.not() -> SingInButton
                // A clipped special-offer coupon cannot be unclipped.
                coupon.isAddedToCard -> UnClipCoupon(
                    Resource(R.string.coupon_un_clip_button_text),
                    !coupon.isSpecialOfferType,
                )

                else -> ClipCoupon(Resource(R.string.coupon_clip_button_text), coupon.isCanBeAdded)
            }
    }

    data class Loading(val primary: Boolean) : CouponActionButton(false)
    data class ClipCoupon(val buttonText: StringResult, val enableClip: Boolean) : CouponActionButton(enableClip)

    data class UnClipCoupon(
        val buttonText: StringResult,
        val enableUnClip: Boolean,
    ) : CouponActionButton(enableUnClip)

    object SingInButton : CouponActionButton(true)
}
