package com.taltelin.mobile.loading

import android.os.Bundle
import com.taltelin.mobile.home.HomeActivity
import com.taltelin.mobile.ui.BaseActivity

/**
 * The launcher: it routes the shopper on and finishes. A first run (no preferred store and not
 * signed in) belongs on the welcome screen (WelcomeActivity.buildLaunchIntent(fromLoading = true))
 * once that is in the build; until then every run goes home.
 */
class LoadingActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startActivity(HomeActivity.buildHomeActivityIntent(this))
        finish()
    }
}
