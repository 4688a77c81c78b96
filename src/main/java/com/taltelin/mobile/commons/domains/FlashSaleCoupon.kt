/*
 * Parcelable holder for a flash sale coupon carrying only its string id.
 */
package com.taltelin.mobile.commons.domains

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class FlashSaleCoupon(val id: String) : Parcelable
