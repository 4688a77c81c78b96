/*
 * Refill category: the JSON key "name" maps to category, and "refills" maps to an optional list.
 */
package com.taltelin.mobile.pharmacy.impl.refills.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RefillsServiceResponse(
  @Json(name = "name") val category: String,
  @Json(name = "refills") val prescriptionList: List<RxRefillResponse>?,
)
