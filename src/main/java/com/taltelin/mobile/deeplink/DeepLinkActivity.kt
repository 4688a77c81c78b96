package com.taltelin.mobile.deeplink

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.taltelin.mobile.home.HomeActivity
import dagger.android.AndroidInjection
import javax.inject.Inject

/**
 * Receives the app's own links in its banner's scheme that screens send as VIEW intents,
 * hands them to the [BannerDeepLinkDispatcher] and finishes. A link that the registry does not know
 * opens home.
 */
class DeepLinkActivity : Activity() {

    @Inject
    internal lateinit var deepLinkDispatcher: BannerDeepLinkDispatcher

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        if (!deepLinkDispatcher.dispatchFrom(this, intent)) {
            startActivity(Intent(this, HomeActivity::class.java))
        }
        finish()
    }
}
