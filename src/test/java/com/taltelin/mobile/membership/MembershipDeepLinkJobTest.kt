/*
 * Builds the deep link launcher over the registry that DeepLinkingModule provides, wrapped in the
 * banner dispatcher. It launches the membership landing URI and checks which activity Robolectric
 * recorded as started.
 */
package com.taltelin.mobile.membership

import android.net.Uri
import com.taltelin.mobile.deeplink.BannerDeepLinkDispatcher
import com.taltelin.mobile.deeplink.DeepLinkingModule
import com.taltelin.mobile.deeplink.ModernDeepLinkLauncher
import com.taltelin.mobile.membership.enrollment.ui.MembershipLandingActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The app's deep links open the membership enrollment at banner://membership/landing. */
@RunWith(RobolectricTestRunner::class)
class MembershipDeepLinkJobTest {

    @Test
    fun theMembershipLinkOpensTheEnrollmentLanding() {
        val application = RuntimeEnvironment.getApplication()

        // Robolectric records activities started through the application rather than running them,
        // so the check below reads that record.
        ModernDeepLinkLauncher(BannerDeepLinkDispatcher(DeepLinkingModule.provideDeepLinkRegistry()))
            .launch(application, Uri.parse("banner://membership/landing"), maintainBackStack = true)

        // The !! fails the test with a NullPointerException if the recorded intent has no explicit
        // component.
        assertEquals(MembershipLandingActivity::class.java.name, shadowOf(application).nextStartedActivity.component!!.className)
    }
}
