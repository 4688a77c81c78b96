package com.taltelin.mobile.membership.network.model.memberships

/** The auto-renewal status of a [MembershipEnrollment]; under Gson each constant is its name. */
enum class MembershipEnrollmentStatus { ACTIVE, CANCELED }
