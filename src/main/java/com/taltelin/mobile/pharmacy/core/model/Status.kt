/*
 * Holds one named status with its count, read from JSON by StatusJsonAdapter.
 */
package com.taltelin.mobile.pharmacy.core.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Status(
    val name: String,
    val count: Int,
    val status: String
)
