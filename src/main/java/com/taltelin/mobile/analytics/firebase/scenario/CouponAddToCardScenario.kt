/*
 * A Firebase event for a coupon loaded to a card, carrying the coupon's id and name.
 */
package com.taltelin.mobile.analytics.firebase.scenario

import android.os.Bundle
import androidx.core.os.bundleOf

/**
 * A coupon is loaded to the shopper's card.
 */
data class CouponAddToCardScenario(
    val couponId: String,
    val couponName: String
) : FirebaseAnalyticsScenario {
    override val eventName: String = "coupon_add_to_card"

    /**
     * The parameter keys are coupon_id and coupon_name.
     */
    override fun bundle(): Bundle = bundleOf("coupon_id" to couponId, "coupon_name" to couponName)
}
