package com.taltelin.mobile.alayer.address

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A point on the map, in degrees, as the A-layer services send it.
 */
@Parcelize
data class Location(
    val lat: Double,
    val lng: Double
) : Parcelable {
    companion object {
        /** Builds a location from its latitude and longitude, as the screens name them. */
        operator fun invoke(latitude: Double, longitude: Double): Location =
            Location(lat = latitude, lng = longitude)
    }
}
