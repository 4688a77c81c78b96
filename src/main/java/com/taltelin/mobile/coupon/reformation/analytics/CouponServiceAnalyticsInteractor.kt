/*
 * Writes one telemetry log line for each successful coupon add or remove, both under the flow name
 * FLOW; only the add line names the coupon, by its id.
 */
package com.taltelin.mobile.coupon.reformation.analytics

import com.taltelin.mobile.digitalcoupons.domain.Coupon
import com.taltelin.telemetry.Telemeter
import com.taltelin.telemetry.relay.log
import javax.inject.Inject

/**
 * Reports coupons loaded to and removed from the card.
 */
class CouponServiceAnalyticsInteractor @Inject constructor(
    private val telemeter: Telemeter
) {
    fun handleAddSuccess(coupon: Coupon) {
        telemeter.log(FLOW, "loaded coupon ${coupon.id}")
    }

    fun handleRemoveSuccess() {
        telemeter.log(FLOW, "removed coupon")
    }

    private companion object {
        const val FLOW = "CouponService"
    }
}
