package com.taltelin.mobile.commons.domains

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The coupon that fits a product best, shown on its card.
 */
@Parcelize
data class MostRelevantCoupon(
    var id: String = "",
    var shortDescription: String? = null,
    var addedToCard: Boolean = false,
    var canBeRemoved: Boolean = false,
    var isLoading: Boolean = false,
    var specialSavings: List<MostRelevantCouponSpecialSavings>? = null,
) : Parcelable {
    val isAddedToCard: Boolean
        get() = addedToCard
}
