/*
 * Holds an address as an immutable, parcelable value whose every field is nullable and defaults to
 * null. Builder assembles one field by field through copies. fromAddressContract fills only the
 * postal fields from an A-layer address contract.
 */
package com.taltelin.mobile.store.model

import android.os.Parcelable
import com.taltelin.mobile.alayer.address.AddressContract
import com.taltelin.mobile.alayer.address.firstStreetAddressLine
import com.taltelin.mobile.alayer.address.secondStreetAddressLine
import kotlinx.parcelize.Parcelize

/**
 * A shopper's address as the address book, profile and checkout screens hold it.
 */
@Parcelize
data class Address(
    val streetAddress: String? = null,
    val addressLine2: String? = null,
    val county: String? = null,
    val city: String? = null,
    val state: String? = null,
    val postalCode: String? = null,
    val countryCode: String? = null,
    val label: String? = null,
    val notes: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val phoneNumber: String? = null,
    val location: GpsCoordinates? = null,
    val addressType: Type? = null,
    val dateAddressUpdated: String? = null,
    val addressId: String? = null
) : Parcelable {

    /**
     * HOME is the mailing address; DELIVERY any other.
     */
    enum class Type {
        HOME,
        DELIVERY
    }

    /**
     * Builds an [Address] field by field; unset fields stay null.
     */
    class Builder {
        /**
         * Builder starts from an all-null Address. Each setter replaces it with a modified copy,
         * so an Address that build already returned is not changed by later setter calls.
         */
        private var address = Address()

        /**
         * This setter and setAddressLine2 accept any CharSequence and store its String form, with
         * null staying null. For example, a StringBuilder holding "12 Main St" is stored as that
         * String.
         */
        fun setStreetAddress(streetAddress: CharSequence?) = apply { address = address.copy(streetAddress = streetAddress?.toString()) }
        fun setAddressLine2(addressLine2: CharSequence?) = apply { address = address.copy(addressLine2 = addressLine2?.toString()) }
        /**
         * The remaining setters store their value as given. Each returns this Builder, so
         * Builder().setCity("Dayton").setState("OH").build() gives an Address with only city and
         * state set.
         */
        fun setCounty(county: String?) = apply { address = address.copy(county = county) }
        fun setCity(city: String?) = apply { address = address.copy(city = city) }
        fun setState(state: String?) = apply { address = address.copy(state = state) }
        fun setPostalCode(postalCode: String?) = apply { address = address.copy(postalCode = postalCode) }
        fun setCountryCode(countryCode: String?) = apply { address = address.copy(countryCode = countryCode) }
        fun setLabel(label: String?) = apply { address = address.copy(label = label) }
        fun setNotes(notes: String?) = apply { address = address.copy(notes = notes) }
        fun setFirstName(firstName: String?) = apply { address = address.copy(firstName = firstName) }
        fun setLastName(lastName: String?) = apply { address = address.copy(lastName = lastName) }
        fun setPhoneNumber(phoneNumber: String?) = apply { address = address.copy(phoneNumber = phoneNumber) }
        fun setLocation(location: GpsCoordinates?) = apply { address = address.copy(location = location) }
        fun setAddressType(addressType: Type?) = apply { address = address.copy(addressType = addressType) }
        fun setDateAddressUpdated(dateAddressUpdated: String?) = apply { address = address.copy(dateAddressUpdated = dateAddressUpdated) }
        fun setAddressId(addressId: String?) = apply { address = address.copy(addressId = addressId) }

        /**
         * Returns the current copy. Two calls with no setter in between return the same instance.
         */
        fun build(): Address = address
    }

    /**
     * fromAddressContract fills seven fields: the two street lines, county, city, state, postal
     * code and country code. The other nine fields (names, phone, label, notes, location, type,
     * update date and id) stay null. JvmStatic makes it callable from Java as
     * Address.fromAddressContract.
     */
    companion object {
        /**
         * The address that an A-layer contract describes; its unit line becomes [addressLine2].
         */
        @JvmStatic
        fun fromAddressContract(addressContract: AddressContract): Address = Address(
            streetAddress = addressContract.firstStreetAddressLine,
            addressLine2 = addressContract.secondStreetAddressLine,
            county = addressContract.county,
            city = addressContract.cityTown,
            state = addressContract.stateProvince,
            postalCode = addressContract.postalCode,
            countryCode = addressContract.countryCode
        )
    }
}
