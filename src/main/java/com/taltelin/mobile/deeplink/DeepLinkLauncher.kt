package com.taltelin.mobile.deeplink

import android.content.Context

/** Opens a deep link of the app's registry, on top of the screens already open. */
object DeepLinkLauncher {
    fun launch(context: Context, url: String) {
        BannerDeepLinkDispatcher(DeepLinkingModule.provideDeepLinkRegistry()).dispatchFrom(context, url, maintainBackStack = true)
    }
}
