package com.taltelin.mobile.googleapis.directions

/** A place on Earth, in degrees. */
data class LatLng(val latitude: Double, val longitude: Double)
