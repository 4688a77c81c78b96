/*
 * Moshi-serializable saved address, holding an identifier, nested AddressDetails, a label, and two
 * flags read from the JSON keys readOnly and sharedAddress.
 */
package com.taltelin.mobile.pharmacy.core.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Address(
    val addressId: String,
    val addressDetails: AddressDetails,
    val label: String,
    @Json(name = "readOnly")
    val isReadOnly: Boolean,
    @Json(name = "sharedAddress")
    val isShared: Boolean,
    val shippingAddressId: String
)
