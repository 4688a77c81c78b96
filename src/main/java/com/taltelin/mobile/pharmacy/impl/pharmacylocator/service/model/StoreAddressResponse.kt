/*
 * Holds a store address decoded by Moshi from JSON whose key names differ between payloads,
 * keeping every spelling as its own nullable property. Each computed getter returns the first
 * non-blank variant for one address part in a fixed order, else an empty string, or null for the
 * second street line.
 */
package com.taltelin.mobile.pharmacy.impl.pharmacylocator.service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StoreAddressResponse(
    val address1: String? = null,
    val streetAddress: String? = null,
    val addressLine1: String? = null,
    @Json(name = "AddressLine1")
    val addressLine1Alt: String? = null,
    val address2: String? = null,
    val addressLine2: String? = null,
    @Json(name = "AddressLine2")
    val addressLine2Alt: String? = null,
    val city: String? = null,
    @Json(name = "City")
    val cityAlt: String? = null,
    val state: String? = null,
    val stateCode: String? = null,
    @Json(name = "State")
    val stateAlt: String? = null,
    val zipCode: String? = null,
    val postalCode: String? = null,
    val zip: String? = null,
    @Json(name = "ZipCode")
    val zipCodeAlt: String? = null
) {
    /**
     * Blank values are skipped like nulls: address1 of "  " with streetAddress of "12 Main" yields
     * "12 Main".
     */
    val storeStreetAddress
        get() = when {
            !address1.isNullOrBlank() -> address1
            !streetAddress.isNullOrBlank() -> streetAddress
            !addressLine1.isNullOrBlank() -> addressLine1
            !addressLine1Alt.isNullOrBlank() -> addressLine1Alt
            else -> ""
        }

    val storeStreetAddress2: String?
        get() = when {
            !address2.isNullOrBlank() -> address2
            !addressLine2.isNullOrBlank() -> addressLine2
            !addressLine2Alt.isNullOrBlank() -> addressLine2Alt
            else -> null
        }

    val storeCity: String
        get() = when {
            !city.isNullOrBlank() -> city
            !cityAlt.isNullOrBlank() -> cityAlt
            else -> ""
        }

    /**
     * Here the capitalized State key outranks stateCode.
     */
    val storeState: String
        get() = when {
            !state.isNullOrBlank() -> state
            !stateAlt.isNullOrBlank() -> stateAlt
            !stateCode.isNullOrBlank() -> stateCode
            else -> ""
        }

    /**
     * postalCode is consulted last, after the capitalized ZipCode key.
     */
    val storeZipCode: String
        get() = when {
            !zipCode.isNullOrBlank() -> zipCode
            !zip.isNullOrBlank() -> zip
            !zipCodeAlt.isNullOrBlank() -> zipCodeAlt
            !postalCode.isNullOrBlank() -> postalCode
            else -> ""
        }
}
