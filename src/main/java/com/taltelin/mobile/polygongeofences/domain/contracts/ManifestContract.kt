package com.taltelin.mobile.polygongeofences.domain.contracts

import com.squareup.moshi.JsonClass

/** The ManifestContract of the store polygon and indoor map (IMDF) services, as its JSON adapter reads it. */
@JsonClass(generateAdapter = true)
data class ManifestContract(
    val appleIndoorPositioningEnabled: String,
    val banner: String,
    val created: String,
    val division: String,
    val imdfGeneratorVersion: Int,
    val store: String,
    val version: String,
)
