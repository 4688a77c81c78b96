/*
 * Immutable coupon record that @Parcelize makes Parcelable, so it can be passed between Android
 * components.
 */
package com.taltelin.mobile.checkout.service.domain

import android.os.Parcelable
import com.taltelin.mobile.checkout.model.CheckoutDateTime
import kotlinx.parcelize.Parcelize

/**
 * Only type and appliedTo may be null, and both default to null when omitted.
 */
@Parcelize
data class CheckoutCoupon(
    val description: String,
    val discount: String,
    val expiration: CheckoutDateTime,
    val id: String,
    val reportCode: Int,
    val type: CouponType? = null,
    val appliedTo: CouponAppliedTo? = null
) : Parcelable
