/*
 * Classifies the device screen from its display metrics: phone or tablet by width in dp, a density
 * bucket from the display density, and whether to show multiple columns from the raw display width
 * in pixels. deviceType joins the first two into one localized header string. Both public column
 * checks, one taking an Activity and one a Context, reach the same private WindowManager check and
 * return false when given null.
 */
package com.taltelin.mobile.util

import android.app.Activity
import android.content.Context
import android.graphics.Point
import android.view.WindowManager
import com.taltelin.mobile.core.R

object LayoutTypeSpecificationsKt {

    /**
     * Function to determine if the device is a small screen.
     */
    @Suppress("MagicNumber")
    fun isThisDeviceSmall(context: Context): Boolean {
        // Width in dp is widthPixels divided by density; for example 1080 px at density 3.0 gives
        // 360 dp, below 600, so the device counts as small, as it does when metrics are missing.
        return context.resources.displayMetrics == null ||
            (context.resources.displayMetrics.widthPixels / context.resources.displayMetrics.density) <
            600
    }

    fun getDPI(context: Context): DpiType {
        val density = context.resources.displayMetrics.density
        // Thresholds are tested from highest to lowest, so the first match is the largest bucket
        // not above the density; for example 2.625 fails 4.0 and 3.0 and lands on XHDPI, and
        // anything below 1.0 becomes LDPI.
        return when {
            density >= DpiType.XXXHDPI.densityValue -> DpiType.XXXHDPI
            density >= DpiType.XXHDPI.densityValue -> DpiType.XXHDPI
            density >= DpiType.XHDPI.densityValue -> DpiType.XHDPI
            density >= DpiType.HDPI.densityValue -> DpiType.HDPI
            density >= DpiType.MDPI.densityValue -> DpiType.MDPI
            else -> DpiType.LDPI
        }
    }

    /**
     * Fills the header format with the phone or tablet label first, then the bucket name.
     */
    fun deviceType(context: Context): String =
        context.getString(
            R.string.common_device_type_header,
            if (isThisDeviceSmall(context)) context.getString(R.string.common_device_phone)
            else context.getString(R.string.common_device_tablet),
            getDPI(context).typeName
        )

    /**
     * Function to determine if multiple columns should be shown.
     * Multiple columns are shown only if the display is wider than 1200 pixels.
     */
    fun shouldShowMultipleColumns(activity: Activity?): Boolean {
        return activity?.let {
            shouldShowMultipleColumns(it.windowManager)
        } ?: false
    }

    /**
     * Function to determine if multiple columns should be shown.
     * Multiple columns are shown only if the display is wider than 1200 pixels.
     */
    @Suppress("ALL")
    fun shouldShowMultipleColumns(context: Context?): Boolean {
        return context?.let {
            shouldShowMultipleColumns(it.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
        } ?: false
    }

    @Suppress("MagicNumber")
    private fun shouldShowMultipleColumns(windowManager: WindowManager): Boolean {
        val size = Point(0, 0)
        windowManager.defaultDisplay.getSize(size)
        // Compares raw pixels, not dp, and the test is strict, so a display exactly 1200 px wide
        // gives false.
        return size.x > 1200
    }

    enum class DeviceLayoutType {
        SMALL,
        LARGE
    }

    /**
     * Each object pairs a display name with the lowest density it covers; getDPI depends on
     * testing them in descending order.
     */
    sealed class DpiType(val typeName: String, val densityValue: Float) {
        object XXXHDPI : DpiType(
            "XXXHDPI",
            4.0f
        )

        object XXHDPI : DpiType(
            "XXHDPI",
            3.0f
        )

        object XHDPI : DpiType(
            "XHDPI",
            2.0f
        )

        object HDPI : DpiType(
            "HDPI",
            1.5f
        )

        object MDPI : DpiType(
            "MDPI",
            1.0f
        )

        object LDPI : DpiType(
            "LDPI",
            0.75f
        )
    }
}
