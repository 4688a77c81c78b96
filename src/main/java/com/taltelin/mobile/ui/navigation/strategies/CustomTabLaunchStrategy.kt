/*
 * Custom-tab launch shared by the strategies. Subclasses supply only the url, and launch builds a
 * custom-tab intent that shows the page title and starts it as a new task, which a non-activity
 * context requires.
 */
package com.taltelin.mobile.ui.navigation.strategies

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.browser.customtabs.CustomTabsIntent
import com.taltelin.mobile.ui.navigation.NavItem

/**
 * Opens the url that [buildUrl] gives for an entry in a custom tab.
 */
abstract class CustomTabLaunchStrategy(private val context: Context) : LaunchStrategy {

    abstract fun buildUrl(it: NavItem): String

    override fun launch(it: NavItem, bundle: Bundle?) {
        val intent = CustomTabsIntent.Builder().setShowTitle(true).build().intent
            .setData(Uri.parse(buildUrl(it)))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
