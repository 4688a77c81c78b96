package com.taltelin.mobile.commons.domains

import android.os.Parcelable
import com.taltelin.mobile.digitalcoupons.domain.BaseCoupon
import kotlinx.parcelize.Parcelize

/**
 * The coupon that fits a product best, shown on its card. Its id is the coupon's (read as JSON
 * "id" into [BaseCoupon.id]); its title is its short description. [expirationDateWithoutTimestamp] is
 * its last day (yyyy-MM-dd); a special coupon is a special offer, loaded to the card for the shopper.
 */
@Parcelize
data class MostRelevantCoupon(
    @Transient private val couponId: String = "",
    var shortDescription: String? = null,
    override var addedToCard: Boolean = false,
    var canBeRemoved: Boolean = false,
    var isLoading: Boolean = false,
    var specialSavings: List<MostRelevantCouponSpecialSavings>? = null,
    var requirementDescription: String? = null,
    var expirationDateWithoutTimestamp: String? = null,
    var isSpecialCoupon: Boolean = false,
) : BaseCoupon(couponId, null), Parcelable {
    override val title: String?
        get() = shortDescription

    @set:JvmName("setIsAddedToCard")
    var isAddedToCard: Boolean
        get() = addedToCard
        set(value) {
            addedToCard = value
        }
}
