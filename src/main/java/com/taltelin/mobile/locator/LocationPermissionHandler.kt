package com.taltelin.mobile.locator

/**
 * A screen told the outcome of its request for location permission.
 */
interface LocationPermissionHandler {
    fun onLocationResult(isPermissionGranted: Boolean)
}
