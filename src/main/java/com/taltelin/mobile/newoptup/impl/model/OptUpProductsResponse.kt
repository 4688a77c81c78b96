/*
 * Moshi-bound product record: upc comes from the JSON key "gtin13", and a missing description
 * takes its default.
 */
package com.taltelin.mobile.newoptup.impl.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OptUpProductsResponse(
    @Json(name = "gtin13") val upc: String,
    val nutritionalRating: String,
    val image: OptUpProductImageResponse,
    val description: String = "",
)
