package com.taltelin.mobile.membership.network.model.memberships

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One membership plan (such as Boost) as the membership service lists it: its subscription items
 * and, for the signed-in shopper, the enrollments in it.
 */
@Parcelize
data class Membership(
    val id: String? = null,
    val type: String? = null,
    val name: String? = null,
    val termsAndConditionsUrl: String? = null,
    val eligibleForFreeTrial: Boolean? = null,
    val items: List<MembershipItem>? = null,
    val enrollments: List<MembershipEnrollment>? = null
) : Parcelable {

    /** The shopper's current enrollment in this plan, if any. */
    val activeEnrollment: MembershipEnrollment?
        get() = enrollments?.firstOrNull()

    /** The subscription item the active enrollment is for, else the plan's first item. */
    val activeEnrollmentItem: MembershipItem?
        get() = items?.firstOrNull { it.gtin13 == activeEnrollment?.gtin13 } ?: items?.firstOrNull()
}
