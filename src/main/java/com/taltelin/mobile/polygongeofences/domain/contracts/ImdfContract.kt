package com.taltelin.mobile.polygongeofences.domain.contracts

import com.squareup.moshi.JsonClass

/** The ImdfContract of the store polygon and indoor map (IMDF) services, as its JSON adapter reads it. */
@JsonClass(generateAdapter = true)
data class ImdfContract(
    val address: GeoJsonContract?,
    val aislemarker: GeoJsonContract?,
    val amenity: GeoJsonContract?,
    val anchor: GeoJsonContract?,
    val bay: GeoJsonContract?,
    val building: GeoJsonContract?,
    val detail: GeoJsonContract?,
    val fixture: GeoJsonContract?,
    val footprint: GeoJsonContract?,
    val geofence: GeoJsonContract?,
    val kiosk: GeoJsonContract?,
    val level: GeoJsonContract?,
    val manifest: ManifestContract,
    val occupant: GeoJsonContract?,
    val opening: GeoJsonContract?,
    val relationship: GeoJsonContract?,
    val section: GeoJsonContract?,
    val unit: GeoJsonContract?,
    val venue: GeoJsonContract?,
)
