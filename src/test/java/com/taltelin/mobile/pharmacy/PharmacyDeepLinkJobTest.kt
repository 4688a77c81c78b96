/*
 * Checks that the app's deep-link launcher, built from the module's registry, starts the pharmacy
 * menu for the banner pharmacy link and the Rx tracker for a short tracker link. The check reads
 * the started activity's class name from Robolectric's record of started intents.
 */
package com.taltelin.mobile.pharmacy

import android.net.Uri
import com.taltelin.mobile.deeplink.BannerDeepLinkDispatcher
import com.taltelin.mobile.deeplink.DeepLinkingModule
import com.taltelin.mobile.deeplink.ModernDeepLinkLauncher
import com.taltelin.mobile.pharmacy.impl.menu.ui.PharmacyMenuActivity
import com.taltelin.mobile.pharmacy.impl.rxtracker.newui.RxTrackerActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The app's deep links open the pharmacy: banner://pharmacy/pharmacy its menu, a tracker link the Rx tracker. */
@RunWith(RobolectricTestRunner::class)
class PharmacyDeepLinkJobTest {

    @Test
    fun thePharmacyLinksOpenTheMenuAndTheTracker() {
        val application = RuntimeEnvironment.getApplication()
        // The launcher is built from the same registry DeepLinkingModule provides to the app.
        val launcher = ModernDeepLinkLauncher(BannerDeepLinkDispatcher(DeepLinkingModule.provideDeepLinkRegistry()))

        launcher.launch(application, Uri.parse("banner://pharmacy/pharmacy"), maintainBackStack = true)
        // nextStartedActivity removes the intent it returns, so the second check sees only the
        // tracker link's intent.
        assertEquals(PharmacyMenuActivity::class.java.name, shadowOf(application).nextStartedActivity.component!!.className)

        launcher.launch(application, Uri.parse("https://short.example/rx/A1B2C3"), maintainBackStack = true)
        assertEquals(RxTrackerActivity::class.java.name, shadowOf(application).nextStartedActivity.component!!.className)
    }
}
