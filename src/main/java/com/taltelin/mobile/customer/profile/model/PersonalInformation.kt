/*
 * Holds the editable personal details as an immutable value. Its Builder fills the fields in one
 * at a time, each setter making a copy. PersonalInformationContract.fromModel turns the result
 * into the profile service's request body.
 */
package com.taltelin.mobile.customer.profile.model

import com.taltelin.mobile.store.model.Address

/**
 * The personal details a customer can change: name, phone numbers and home address.
 */
data class PersonalInformation(
    val firstName: String? = null,
    val lastName: String? = null,
    val homePhoneNumber: String? = null,
    val mobilePhoneNumber: String? = null,
    val homeAddress: Address? = null
) {
    /**
     * Every field that is never set stays null in the built value.
     */
    class Builder {
        /**
         * Starts from the all-null defaults of the primary constructor.
         */
        private var information = PersonalInformation()

        /**
         * Each setter swaps in a copy and returns the builder, so calls chain; setting a field
         * twice keeps the last value.
         */
        fun setFirstName(firstName: String?) = apply { information = information.copy(firstName = firstName) }
        fun setLastName(lastName: String?) = apply { information = information.copy(lastName = lastName) }
        fun setHomePhoneNumber(homePhoneNumber: String?) = apply { information = information.copy(homePhoneNumber = homePhoneNumber) }
        fun setMobilePhoneNumber(mobilePhoneNumber: String?) = apply { information = information.copy(mobilePhoneNumber = mobilePhoneNumber) }
        fun setHomeAddress(homeAddress: Address?) = apply { information = information.copy(homeAddress = homeAddress) }

        /**
         * Returns the current immutable value, so setters called afterwards do not change a value
         * already built.
         */
        fun build(): PersonalInformation = information
    }
}
