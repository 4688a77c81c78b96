/*
 * Moshi-mapped postal address fields. addressLine1 and addressLine2 map to address1 and address2,
 * and only address2 and country may be null.
 */
package com.taltelin.mobile.pharmacy.core.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddressDetails(
    @Json(name = "addressLine1")
    val address1: String,
    @Json(name = "addressLine2")
    val address2: String?,
    val city: String,
    val state: String,
    val zipCode: String,
    val country: String?
)
