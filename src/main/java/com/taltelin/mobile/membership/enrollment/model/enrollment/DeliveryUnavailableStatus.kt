/*
 * Pairs an enrolling flag with an optional subscription option.
 */
package com.taltelin.mobile.membership.enrollment.model.enrollment

data class DeliveryUnavailableStatus(
    val enrolling: Boolean,
    val enrollmentOption: BoostMembershipSubscriptionOption?
)
