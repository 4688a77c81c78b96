package com.taltelin.mobile.polygongeofences.domain.contracts

import com.squareup.moshi.JsonClass

/** The FeatureContract of the store polygon and indoor map (IMDF) services, as its JSON adapter reads it. */
@JsonClass(generateAdapter = true)
data class FeatureContract(
    val geometryContract: GeometryContract?,
    val propertiesContract: PropertiesContract?,
    val type: String,
    val id: String?,
    val featureType: String?,
)
