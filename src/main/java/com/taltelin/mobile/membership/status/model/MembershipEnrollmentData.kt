package com.taltelin.mobile.membership.status.model

/**
 * Models a user's enrollment status for a particular Membership [subscriptionId].
 */
data class MembershipEnrollmentData(
    val enrolled: Boolean,
    val subscriptionId: String? = null,
    val membershipType: String? = null
)
