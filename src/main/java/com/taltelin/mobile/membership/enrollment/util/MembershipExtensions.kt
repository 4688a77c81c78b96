package com.taltelin.mobile.membership.enrollment.util

import com.taltelin.mobile.membership.enrollment.model.content.VariationKey
import com.taltelin.mobile.membership.network.model.memberships.Membership
import com.taltelin.mobile.membership.network.model.memberships.MembershipItem
import com.taltelin.mobile.membership.network.model.memberships.MembershipMethod

/**
 * @param item is the product item to be checked out. A renewal duration quantity of 1
 * selects the monthly variation
 * @return variation key calculated
 */
fun Membership.variationKey(item: MembershipItem? = null): VariationKey {
    // A null eligibleForFreeTrial counts as not eligible, and no active enrollment counts as not a
    // trial. Both conditions must hold for the paid keys.
    val paid = eligibleForFreeTrial != true && activeEnrollment?.method != MembershipMethod.TRIAL
    return when (paid) {
        // A null item, product or quantity selects the non-monthly key. Only an exact quantity of
        // 1 selects the monthly key.
        true -> when (item?.product?.computedMembershipItemData?.renewalDurationQuantity == 1) {
            true -> VariationKey.PAID_MONTHLY
            false -> VariationKey.PAID
        }
        false -> when (item?.product?.computedMembershipItemData?.renewalDurationQuantity == 1) {
            true -> VariationKey.FREETRIAL_MONTHLY
            false -> VariationKey.FREETRIAL
        }
    }
}
