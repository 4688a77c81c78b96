/*
 * Parcelable gift card choice whose selection and cost are mutable, so the calculator's reset can
 * clear them.
 */
package com.taltelin.mobile.giftcard.fuelrewards

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class GiftCardOption(
    val name: String,
    var isSelected: Boolean,
    var cost: Int = 0
): Parcelable
