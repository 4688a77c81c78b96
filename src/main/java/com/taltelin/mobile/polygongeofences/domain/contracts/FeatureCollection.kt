package com.taltelin.mobile.polygongeofences.domain.contracts

import com.squareup.moshi.JsonClass

/** The FeatureCollection of the store polygon and indoor map (IMDF) services, as its JSON adapter reads it. */
@JsonClass(generateAdapter = true)
data class FeatureCollection(
    val division: String,
    val features: List<FeatureContract>,
    val store: String,
)
