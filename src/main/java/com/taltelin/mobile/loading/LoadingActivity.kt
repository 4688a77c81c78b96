package com.taltelin.mobile.loading

import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import com.taltelin.mobile.home.HomeActivity
import com.taltelin.mobile.store.StoreManagerComponent
import com.taltelin.mobile.ui.BaseActivity
import com.taltelin.mobile.user.TaltelinUserManagerComponent
import com.taltelin.mobile.welcome.CCPAUtil
import com.taltelin.mobile.welcome.impl.ui.DisclosureActivity
import com.taltelin.mobile.welcome.impl.ui.WelcomeActivity
import javax.inject.Inject

/**
 * The launcher: it routes the shopper on and finishes. While the privacy disclosure is due (its
 * configuration on and not agreed to yet), the disclosure comes first and only an agreement routes on.
 * A first run (no preferred store and not signed in) goes to the welcome screen, any later run goes home.
 */
class LoadingActivity : BaseActivity() {

    @Inject
    lateinit var storeManager: StoreManagerComponent

    @Inject
    lateinit var userManager: TaltelinUserManagerComponent

    @Inject
    lateinit var ccpaUtil: CCPAUtil

    private val disclosure = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == RESULT_OK) routeOn() else finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            if (ccpaUtil.shouldCCPABeDisplayed()) disclosure.launch(DisclosureActivity.buildLaunchIntent(this)) else routeOn()
        }
    }

    private fun routeOn() {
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
