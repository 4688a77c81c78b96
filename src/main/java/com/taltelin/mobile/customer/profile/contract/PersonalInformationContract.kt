/*
 * Maps a PersonalInformation model onto the request body of the profile service. Names and phone
 * numbers are copied field by field, and the home address is narrowed to six strings. An absent
 * address becomes a null homeAddress.
 */
package com.taltelin.mobile.customer.profile.contract

import com.taltelin.mobile.customer.profile.model.PersonalInformation

/**
 * The body of a personal information update, as the profile service takes it.
 */
data class PersonalInformationContract(
    val firstName: String?,
    val lastName: String?,
    val homePhone: String?,
    val mobilePhone: String?,
    val homeAddress: AddressContract?
) {
    /**
     * Carries only the street lines, city, state, postal code and country code of an address.
     */
    data class AddressContract(
        val street1: String?,
        val street2: String?,
        val city: String?,
        val state: String?,
        val postalCode: String?,
        val countryCode: String?
    )

    companion object {
        /**
         * JvmStatic lets Java callers write PersonalInformationContract.fromModel without going
         * through Companion.
         */
        @JvmStatic
        fun fromModel(information: PersonalInformation) = PersonalInformationContract(
            firstName = information.firstName,
            lastName = information.lastName,
            homePhone = information.homePhoneNumber,
            mobilePhone = information.mobilePhoneNumber,
            homeAddress = information.homeAddress?.let {
                // The arguments are positional: streetAddress fills street1 and addressLine2 fills
                // street2, so reordering them would swap fields in the request.
                AddressContract(it.streetAddress, it.addressLine2, it.city, it.state, it.postalCode, it.countryCode)
            }
        )
    }
}
