package com.taltelin.mobile.deeplink

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * A class to define launch deep link behaviors
 */
interface ModernDeepLinkLaunchHandler {

    /**
     * A [DeepLink] launch handler that launches from the [sourceIntent]
     */
    fun launch(activity: Activity, sourceIntent: Intent)

    /**
     * A [DeepLink] launch handler that backs executing deeplink is structured
     *
     * It is based on value selected, [maintainBackStack] will behave differently.
     *
     * [Context] will be needed as well
     */
    fun launch(context: Context, uri: Uri, maintainBackStack: Boolean = true)

    /**
     * A [DeepLink] launch handler that backs executing deeplink is structured
     *
     * It is based on value selected, [maintainBackStack] will behave differently.
     *
     * [Context] will be needed as well
     */
    fun launch(context: Context, uri: String, maintainBackStack: Boolean = true)
}
