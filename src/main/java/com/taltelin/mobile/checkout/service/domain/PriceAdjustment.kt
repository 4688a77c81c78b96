/*
 * Parcelable holder grouping nullable lists of promotions, waivers, coupons and fees for a price
 * adjustment.
 */
package com.taltelin.mobile.checkout.service.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PriceAdjustment (
    val promos: List<Promotion>?,
    val waivers: List<Waiver>?,
    val coupons: List<CheckoutCoupon>?,
    val fees: List<Fee>?
) : Parcelable
