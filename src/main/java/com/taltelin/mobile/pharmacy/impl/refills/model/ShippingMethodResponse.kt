/*
 * Moshi JSON model for one shipping method option; all five fields are required, and
 * isDefaultMethod maps to JSON key defaultShippingMethod.
 */
package com.taltelin.mobile.pharmacy.impl.refills.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShippingMethodResponse(
    val shippingMethodId: String,
    val shippingCharge: String,
    val code: String,
    val description: String,
    @Json(name = "defaultShippingMethod")
    val isDefaultMethod: Boolean
)
