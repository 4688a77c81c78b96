package com.taltelin.mobile.locator

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import com.google.android.gms.location.FusedLocationProviderClient
import javax.inject.Inject

/**
 * Where the device is, when location services are on and the app may ask.
 */
class Locator @Inject constructor(
    private val context: Context,
    private val fusedLocationProviderClient: FusedLocationProviderClient
) {

    /**
     * True when the device's location services are on.
     */
    fun isLocationEnabled(): Boolean =
        (context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager)
            ?.let { LocationManagerCompat.isLocationEnabled(it) } ?: false

    /**
     * Hands [onLocation] the device's last known location; null without location permission or
     * when none is known.
     */
    @SuppressLint("MissingPermission")
    fun lastKnownLocation(onLocation: (Location?) -> Unit) {
        val permitted = listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            .any { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }
        if (!permitted) {
            onLocation(null)
            return
        }
        fusedLocationProviderClient.lastLocation
            .addOnSuccessListener { onLocation(it) }
            .addOnFailureListener { onLocation(null) }
    }
}
