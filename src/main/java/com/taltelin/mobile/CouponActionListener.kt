package com.taltelin.mobile

import com.taltelin.mobile.util.app.ApplicationException

/**
 * What a product card hears back while its coupon is clipped or unclipped.
 */
interface CouponActionListener {
    fun startLoading()

    /**
     * The action failed; the card shows [applicationException] and goes back to its remove state
     * when [showRemoveState], else to its add state.
     */
    fun showErrorAndResetTheState(applicationException: ApplicationException, showRemoveState: Boolean)

    /**
     * The action is done; [hasCoupon] tells whether the product's coupon is now clipped.
     */
    fun onCouponActionComplete(hasCoupon: Boolean)
}
