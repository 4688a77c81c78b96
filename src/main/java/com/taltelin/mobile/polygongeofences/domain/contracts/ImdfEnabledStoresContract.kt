package com.taltelin.mobile.polygongeofences.domain.contracts

import com.squareup.moshi.JsonClass

/** A store with indoor map data: its banner, division and store number, and the data's version. */
@JsonClass(generateAdapter = true)
data class ImdfEnabledStoresContract(
    val banner: String,
    val created: String,
    val division: String,
    val env: List<String>,
    val store: String,
    val version: String,
)
