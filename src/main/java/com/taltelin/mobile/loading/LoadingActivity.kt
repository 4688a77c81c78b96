package com.taltelin.mobile.loading

import android.os.Bundle
import com.taltelin.mobile.home.HomeActivity
import com.taltelin.mobile.store.StoreManagerComponent
import com.taltelin.mobile.ui.BaseActivity
import com.taltelin.mobile.user.TaltelinUserManagerComponent
import com.taltelin.mobile.welcome.impl.ui.WelcomeActivity
import javax.inject.Inject

/**
 * The launcher: it routes the shopper on and finishes. A first run (no preferred store and not
 * signed in) goes to the welcome screen, any later run goes home.
 */
class LoadingActivity : BaseActivity() {

    @Inject
    lateinit var storeManager: StoreManagerComponent

    @Inject
    lateinit var userManager: TaltelinUserManagerComponent

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val firstRun = storeManager.getPreferredStore() == null && !userManager.isAuthenticated()
        startActivity(
            if (firstRun) {
                WelcomeActivity.buildLaunchIntent(this, fromLoading = true)
            } else {
                HomeActivity.buildHomeActivityIntent(this)
            }
        )
        finish()
    }
}
