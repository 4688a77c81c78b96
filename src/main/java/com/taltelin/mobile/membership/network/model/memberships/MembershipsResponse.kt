package com.taltelin.mobile.membership.network.model.memberships

/** The membership service's answer: the plans, each with the shopper's enrollments in it. */
data class MembershipsResponse(
    val data: Data? = null
) {
    data class Data(
        val membership: List<Membership>? = null
    )
}
