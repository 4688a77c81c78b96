package com.taltelin.mobile.commons.domains

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A special-savings event that a coupon takes part in, such as "WDD", "5X" or "NSK".
 */
@Parcelize
data class MostRelevantCouponSpecialSavings(
    val name: String?,
    val displayName: String? = null,
) : Parcelable
