package com.taltelin.mobile.instore.map.util

import com.google.android.gms.maps.model.MarkerOptions

/**
 * Data class to hold marker options lists for each zoom level
 */
data class MarkerZoomLevels(
    val mediumZoom: List<MarkerOptions>,
    val mediumLowZoom: List<MarkerOptions>,
    val lowZoom: List<MarkerOptions>
)
