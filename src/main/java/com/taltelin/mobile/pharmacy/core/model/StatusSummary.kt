/*
 * Groups a category with its list of Status entries, read from the JSON key "status".
 */
package com.taltelin.mobile.pharmacy.core.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StatusSummary(
    val category: String,
    @Json(name = "status")
    val statuses: List<Status>
)
