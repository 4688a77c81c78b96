package com.taltelin.mobile.customer.profile.model

import com.taltelin.mobile.store.model.Address
import com.taltelin.mobile.store.model.GpsCoordinates
import java.util.Date

/**
 * An address of the customer's profile, as the profile service sends it. [addressType] holds the
 * name of an [Address.Type].
 */
data class AddressEntity(
    val addressId: String? = null,
    val street1: String? = null,
    val street2: String? = null,
    val city: String? = null,
    val state: String? = null,
    val postalCode: String? = null,
    val countryCode: String? = null,
    val county: String? = null,
    val addressType: String? = null,
    val latitude: String? = null,
    val longitude: String? = null,
    val dateAddressUpdated: Date? = null
) {
    val streetAddress: String? get() = street1

    val addressLine2: String? get() = street2

    /**
     * The stored type; DELIVERY when it names none.
     */
    @get:JvmName("resolvedAddressType")
    val resolvedAddressType: Address.Type
        get() = Address.Type.values().firstOrNull { it.name == addressType } ?: Address.Type.DELIVERY

    fun getResolvedAddressType(): Address.Type = resolvedAddressType
}

/**
 * The address in the form the address book and checkout screens use.
 */
fun AddressEntity.toLegacyAddress(): Address = Address(
    streetAddress = street1,
    addressLine2 = street2,
    county = county,
    city = city,
    state = state,
    postalCode = postalCode,
    countryCode = countryCode,
    location = if (latitude != null && longitude != null) GpsCoordinates(latitude, longitude) else null,
    addressType = resolvedAddressType,
    addressId = addressId
)

/**
 * The address as a screen reader says it: street, unit, city, state and postal code.
 */
fun AddressEntity.addressAccessibilityTextFromAddressEntity(): String =
    listOf(street1, street2, city, state, postalCode).filterNot { it.isNullOrBlank() }.joinToString(", ")
