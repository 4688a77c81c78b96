/*
 * Payload for one sub-order's geofence crossing, with default source and type.
 */
package com.taltelin.mobile.checkin.network

data class OnMyWayGeofenceCrossed(
    val subOrderId: String,
    val source: String = "ONLINE_ANDROID",
    val geofenceType: String = "pickup"
)
