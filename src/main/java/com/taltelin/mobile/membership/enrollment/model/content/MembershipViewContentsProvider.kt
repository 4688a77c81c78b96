package com.taltelin.mobile.membership.enrollment.model.content

import com.taltelin.mobile.membership.network.model.content.MembershipViewContentsVariation
import com.taltelin.mobile.membership.network.model.memberships.Membership
import com.taltelin.mobile.membership.network.model.memberships.MembershipEnrollment
import com.taltelin.mobile.membership.network.model.memberships.MembershipItem

/**
 * Holds membership view contents
 */
interface MembershipViewContentsProvider {

    /**
     * List of membership view contents variations
     */
    val variations: List<MembershipViewContentsVariation>

    /**
     * Fetch the string value for the given content name
     */
    fun viewStringForName(name: MembershipViewContentStringName, subscription: Membership? = null, item: MembershipItem? = null, enrollment: MembershipEnrollment? = null): String
}
