package com.taltelin.mobile.checkout.service.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelable so the pair can be passed in a Bundle.
 */
@Parcelize
data class Coordinates(
    /**
     * Latitude as a floating point number.
     */
    val lat: Double,
    /**
     * Longitude as a floating point number.
     */
    val lng: Double
) : Parcelable
