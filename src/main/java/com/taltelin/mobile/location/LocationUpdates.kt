/*
 * Turns the fused location provider's callback-based updates into a cold Flow of locations. Each
 * collection registers its own callback, forwards each result's last location into the flow, and
 * removes that callback when the collector cancels. The flow's upstream runs on the IO dispatcher,
 * but callbacks are delivered on the main looper.
 */
package com.taltelin.mobile.location

import android.location.Location
import android.os.Looper
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import dagger.Reusable
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.tasks.await

/**
 * Uses the FusedLocationProviderClient to get location updates
 */
@Reusable
public class LocationUpdates @Inject constructor(
    private val fusedLocationProviderClient: FusedLocationProviderClient
) {
    /**
     * Functions as a [Flow] of location for a given [locationRequest].
     *
     * When the [Flow] is canceled the underlying location updates will be removed.
     */
    @Suppress("MissingPermission")
    @Throws(SecurityException::class)
    public fun locationFlow(locationRequest: LocationRequest): Flow<Location> = callbackFlow {
        val locationCallback = object : LocationCallback() {
            override fun onLocationResult(result: LocationResult) {
                // trySend does not suspend; results with a null last location are skipped, and a
                // location is dropped if the flow's buffer is full.
                result.lastLocation?.let { trySend(it) }
            }
        }

        // await suspends until registration completes, so a failed registration fails the flow
        // before awaitClose is reached.
        fusedLocationProviderClient.requestLocationUpdates(
            locationRequest,
            locationCallback,
            Looper.getMainLooper()
        ).await()

        // Keeps the callbackFlow open until cancellation; the block then unregisters this
        // collection's callback so updates stop.
        awaitClose {
            fusedLocationProviderClient.removeLocationUpdates(locationCallback)
        }
    }.flowOn(Dispatchers.IO)

    companion object {
        private const val TAG = "LocationUpdates"
    }
}
