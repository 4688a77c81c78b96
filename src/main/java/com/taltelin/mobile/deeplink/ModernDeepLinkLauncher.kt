/*
 * Forwards each launch call to the matching dispatchFrom overload of BannerDeepLinkDispatcher,
 * which starts the activity the link's registry entry resolves to.
 */
package com.taltelin.mobile.deeplink

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import javax.inject.Inject

/**
 * Implementation of [ModernDeepLinkLaunchHandler] that delegates to [BannerDeepLinkDispatcher]
 */
class ModernDeepLinkLauncher @Inject constructor(
    private val deepLinkDispatcher: BannerDeepLinkDispatcher
) : ModernDeepLinkLaunchHandler {
    override fun launch(activity: Activity, sourceIntent: Intent) {
        // This overload always keeps the back stack; here and in both other overloads the
        // dispatcher's Boolean result is discarded, so an unmatched link returns silently.
        deepLinkDispatcher.dispatchFrom(activity, sourceIntent)
    }

    override fun launch(
        context: Context,
        uri: Uri,
        maintainBackStack: Boolean
    ) {
        deepLinkDispatcher.dispatchFrom(context, uri, maintainBackStack)
    }

    override fun launch(
        context: Context,
        uri: String,
        maintainBackStack: Boolean
    ) {
        deepLinkDispatcher.dispatchFrom(context, uri, maintainBackStack)
    }
}
