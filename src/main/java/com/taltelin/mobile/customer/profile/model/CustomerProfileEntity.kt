package com.taltelin.mobile.customer.profile.model

/**
 * The customer's own details as the profile service sends them.
 */
data class CustomerProfileEntity(
    val profileId: String? = null,
    var firstName: String? = null,
    var lastName: String? = null,
    val emailAddress: String? = null,
    val loyaltyCardNumber: String? = null,
    val mobilePhoneNumber: String? = null,
    val homePhoneNumber: String? = null,
    val isMobilePhoneVerified: Boolean = false,
    val authenticatedWithShopperCard: Boolean = false
)

/**
 * Another id the customer is known by, such as a phone number used in place of the card.
 */
data class AlternateIdEntity(val alternateId: String)
