package com.taltelin.mobile.checkout.impl.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Class which represents a coupon in the checkout.
 *
 * @property description the description of the coupon
 * @property amount the amount of the coupon
 * @property upc the upc of the coupon
 */
@Parcelize
data class CheckoutCoupon(
    val description: String,
    val amount: Double,
    val upc: String,
) : Parcelable
