package com.taltelin.mobile.util.permission

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import com.taltelin.mobile.core.R

/** The location permission: whether the app has it, and asking the user for it. */
object PermissionUtil {

    private val LOCATION_PERMISSIONS = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

    /** The permissions that location features ask for. */
    @get:JvmName("locationPermissions")
    val locationPermissions: Array<String>
        get() = getLocationPermissions()

    @JvmStatic
    fun getLocationPermissions(): Array<String> = LOCATION_PERMISSIONS.copyOf()

    /** Whether the app may read the device's location, precise or approximate. */
    @JvmStatic
    fun isLocationEnabled(context: Context?): Boolean = context != null && LOCATION_PERMISSIONS.any {
        ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
    }

    /** Whether the user should be told why the app asks for the location before it asks again. */
    @JvmStatic
    fun shouldShowRequestPermissionRationaleForLocation(activity: Activity?): Boolean = activity != null &&
        LOCATION_PERMISSIONS.any { ActivityCompat.shouldShowRequestPermissionRationale(activity, it) }

    /**
     * Tells the user on [view] that the feature needs the location, with an action in [actionColor]
     * that opens the app's settings where it can be allowed.
     */
    @JvmStatic
    fun showSnackForLocation(context: Context, activity: Activity?, view: View, @ColorRes actionColor: Int) {
        Snackbar.make(view, R.string.location_permission_needed, Snackbar.LENGTH_LONG)
            .setAction(R.string.location_permission_settings) {
                val settings = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
                (activity ?: context).startActivity(settings)
            }
            .setActionTextColor(ContextCompat.getColor(context, actionColor))
            .show()
    }
}
