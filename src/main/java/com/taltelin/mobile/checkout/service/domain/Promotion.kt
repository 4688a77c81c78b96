package com.taltelin.mobile.checkout.service.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Promotion is a checkout service leaf node data object. The purpose is to capture the promotion
 * information as part of the order details response.
 *
 * @property code the promotion code.
 * @property couponId the coupon Id.
 */
@Parcelize
data class Promotion constructor(
    val code: String,
    val couponId: String
) : Parcelable
