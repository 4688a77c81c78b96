/*
 * Action object whose invoke does nothing, for use where a no-argument callback is required.
 */
package com.taltelin.mobile.pdp.impl.ui.coupon

internal object CouponActionButtonAction : () -> Unit {
    override fun invoke() {
    }
}
