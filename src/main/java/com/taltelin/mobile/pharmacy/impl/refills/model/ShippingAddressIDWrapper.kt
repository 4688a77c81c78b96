/*
 * Moshi JSON model carrying one shipping address id under the JSON key addressId.
 */
package com.taltelin.mobile.pharmacy.impl.refills.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShippingAddressIDWrapper(
    @Json(name = "addressId")
    val shippingAddressId: String
)
