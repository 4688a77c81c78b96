package com.taltelin.mobile.loyalty.domain

/** The alternate id changes sent together. */
data class UpdateAlternateIdsRequest(val updates: List<AlternateIdUpdateInput>)

/** The overall [status] and one status per change, in the order sent. */
data class UpdateAlternateIdsResponse(val status: String?, val updates: List<AlternateIdUpdateStatus>?)

data class AlternateIdUpdateStatus(val newAlternateId: String?, val status: String?)

/** A loyalty card or alternate id, with the shopper's names and the division of their store. */
data class LoyaltyCardRequest(
    val cardNumber: String,
    val firstName: String? = null,
    val lastName: String,
    val divisionNumber: String
)

/** Whether the number is free to take, and why not. */
data class LoyaltyCardAvailability(val available: Boolean, val reason: String?)
