package com.taltelin.mobile.polygongeofences.domain.contracts

import com.squareup.moshi.JsonClass

/** The GeoJsonContract of the store polygon and indoor map (IMDF) services, as its JSON adapter reads it. */
@JsonClass(generateAdapter = true)
data class GeoJsonContract(
    val features: List<FeatureContract>,
    val type: String,
    val name: String?,
)
