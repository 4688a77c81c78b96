package com.taltelin.mobile.commons.domains

import android.os.Parcelable
import com.taltelin.mobile.digitalcoupons.domain.BaseCoupon
import kotlinx.parcelize.Parcelize

/**
 * The coupon that fits a product best, shown on its card. Its id is the coupon's (read as JSON
 * "id" into [BaseCoupon.id]); its title is its short description.
 */
@Parcelize
data class MostRelevantCoupon(
    @Transient private val couponId: String = "",
    var shortDescription: String? = null,
    override var addedToCard: Boolean = false,
    var canBeRemoved: Boolean = false,
    var isLoading: Boolean = false,
    var specialSavings: List<MostRelevantCouponSpecialSavings>? = null,
) : BaseCoupon(couponId, null), Parcelable {
    override val title: String?
        get() = shortDescription

    val isAddedToCard: Boolean
        get() = addedToCard
}
