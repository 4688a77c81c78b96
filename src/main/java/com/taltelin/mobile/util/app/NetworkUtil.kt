package com.taltelin.mobile.util.app

import android.content.Context
import android.net.ConnectivityManager

/**
 * Whether the device is connected to a network now.
 */
object NetworkUtil {
    @JvmStatic
    @Suppress("DEPRECATION")
    fun isConnected(context: Context): Boolean =
        context.getSystemService(ConnectivityManager::class.java)?.activeNetworkInfo?.isConnected == true
}
