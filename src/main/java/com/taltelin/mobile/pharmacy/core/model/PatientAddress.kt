package com.taltelin.mobile.pharmacy.core.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Address model
 *
 * @property addressId ID of address
 * @property address1 Address line 1
 * @property address2 Address line 2
 * @property city City of address
 * @property state State of address
 * @property zipCode Zip code of address
 * @property shippingAddressId Optional "shippingAddressId" value.
 * @property label Optional "label for this address entry" value.
 * @property isReadOnly Whether the address is read-only.
 * @property isShared Whether the address is shared.
 * @property country Optional field.
 */
@Parcelize
data class PatientAddress(
    val addressId: String,
    val address1: String,
    val address2: String?,
    val city: String,
    val state: String,
    val zipCode: String,
    val shippingAddressId: String = "",
    val label: String = "",
    val isReadOnly: Boolean = false,
    val isShared: Boolean = false,
    val country: String = ""
) : Parcelable {

    companion object {
        /**
         * Each Address's nested addressDetails is flattened into one PatientAddress, keeping list
         * order and size. A null country becomes an empty string.
         */
        fun build(addresses: List<Address>): List<PatientAddress> = addresses.map {
            PatientAddress(
                addressId = it.addressId,
                shippingAddressId = it.shippingAddressId,
                label = it.label,
                isReadOnly = it.isReadOnly,
                isShared = it.isShared,
                address1 = it.addressDetails.address1,
                address2 = it.addressDetails.address2,
                city = it.addressDetails.city,
                state = it.addressDetails.state,
                zipCode = it.addressDetails.zipCode,
                country = it.addressDetails.country.orEmpty()
            )
        }
    }

    /**
     * This rebuilds the nested Address from the flat fields. A country that was null before build
     * comes back as an empty string, so the round trip is not exact.
     */
    fun convertToAddress() = Address(
        addressId = addressId,
        label = label,
        isReadOnly = isReadOnly,
        isShared = isShared,
        shippingAddressId = shippingAddressId,
        addressDetails = AddressDetails(
            address1 = address1,
            address2 = address2,
            city = city,
            state = state,
            zipCode = zipCode,
            country = country
        )
    )
}
