/*
 * Wraps one customer profile together with its addresses and alternate ids. Its getters reach into
 * the wrapped profile, and homeAddress picks the first address whose resolved type is HOME.
 */
package com.taltelin.mobile.customer.profile.model

import com.taltelin.mobile.store.model.Address

/**
 * The customer's profile with its addresses and alternate ids.
 */
data class ExpandedCustomerProfileEntity(
    val customerProfile: CustomerProfileEntity,
    val addresses: List<AddressEntity> = emptyList(),
    val alternateIds: List<AlternateIdEntity> = emptyList()
) {
    /**
     * These getters read customerProfile on each call, so a copy that swaps in a new
     * customerProfile, as the repository's update does, changes them all at once.
     */
    val profileId: String? get() = customerProfile.profileId
    val firstName: String? get() = customerProfile.firstName
    val lastName: String? get() = customerProfile.lastName
    val emailAddress: String? get() = customerProfile.emailAddress
    val loyaltyCardNumber: String? get() = customerProfile.loyaltyCardNumber
    val mobilePhoneNumber: String? get() = customerProfile.mobilePhoneNumber
    val homePhoneNumber: String? get() = customerProfile.homePhoneNumber
    val isMobilePhoneVerified: Boolean get() = customerProfile.isMobilePhoneVerified
    val authenticatedWithShopperCard: Boolean get() = customerProfile.authenticatedWithShopperCard

    /**
     * The mailing (HOME) address, if the customer has one.
     */
    val homeAddress: AddressEntity? get() = addresses.firstOrNull { it.resolvedAddressType == Address.Type.HOME }
}
