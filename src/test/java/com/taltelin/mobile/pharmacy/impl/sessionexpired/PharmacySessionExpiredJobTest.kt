/*
 * Drives the session-expired path through a real activity. useBackend points the app's networking
 * at a fresh backend. RxTrackerActivity is then restored from a saved bundle holding a pharmacy
 * session the backend does not know. The test polls until the dialog appears, checks that the
 * stored session token has been cleared, and clicks the dialog's sign-in button. It then reads the
 * two activities that Robolectric recorded as started.
 */
package com.taltelin.mobile.pharmacy.impl.sessionexpired

import android.content.Context
import android.os.Bundle
import android.os.Looper
import android.view.View
import com.taltelin.backend.Backend
import com.taltelin.mobile.http.useBackend
import com.taltelin.mobile.pharmacy.core.util.PharmacyUtil
import com.taltelin.mobile.pharmacy.impl.BasePharmacyActivity
import com.taltelin.mobile.pharmacy.impl.R
import com.taltelin.mobile.pharmacy.impl.login.ui.PharmacyLoginActivity
import com.taltelin.mobile.pharmacy.impl.menu.ui.PharmacyMenuActivity
import com.taltelin.mobile.pharmacy.impl.rxtracker.newui.RxTrackerActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A pharmacy screen whose session the pharmacy no longer knows shows the session-expired dialog; its sign-in goes to pharmacy sign-in over the menu. */
@RunWith(RobolectricTestRunner::class)
class PharmacySessionExpiredJobTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private lateinit var backend: Backend

    @Before
    fun setUp() {
        backend = Backend.start()
        useBackend(context, backend)
    }

    @After
    fun tearDown() = backend.close()

    @Test
    fun aLapsedSessionShowsTheSessionExpiredDialogWhoseSignInOpensPharmacySignIn() {
        // The Rx tracker comes back with the pharmacy session it saved, which the pharmacy has since dropped.
        val saved = Bundle().apply {
            // The expiry is set a minute in the future, so by its own time the saved session has
            // not lapsed. Only the backend not knowing the token can bring the dialog up.
            putParcelable(BasePharmacyActivity.EXTRA_PHARMACY_SESSION_DATA,
                PharmacyUtil.PharmacySessionData(emptyList(), "lapsed-session", System.currentTimeMillis() + 60_000))
        }
        // setup(saved) passes the bundle as saved instance state, so the activity starts as if
        // restored with that session.
        val activity = Robolectric.buildActivity(RxTrackerActivity::class.java, RxTrackerActivity.buildForStatus(context))
            .setup(saved).get()
        var dialog: PharmacySessionExpiredDialog? = null
        // The dialog appears only after an asynchronous reply. The loop therefore keeps idling the
        // main looper and checking the fragment manager until the dialog shows up or twenty
        // seconds pass.
        val deadline = System.currentTimeMillis() + 20_000
        while (dialog == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            dialog = activity.supportFragmentManager.fragments.filterIsInstance<PharmacySessionExpiredDialog>().firstOrNull()
            // Sleeping only while the dialog is missing gives background work time to post back to
            // the main looper.
            if (dialog == null) Thread.sleep(20)
        }

        // A timeout leaves dialog null, and this assertion reports that plainly instead of a later
        // NullPointerException.
        assertNotNull("the session-expired dialog", dialog)
        // By the time the dialog is shown, the lapsed token must already have been cleared from
        // the util.
        assertNull(activity.pharmacyUtil.getSessionToken())
        dialog!!.requireView().findViewById<View>(R.id.sign_in_btn).performClick()
        // nextStartedActivity removes each intent as it returns it, so the two calls below see two
        // different activities.
        val started = shadowOf(activity)
        // Most recent first: sign-in opens on top of the menu the dialog brings forward.
        assertEquals(PharmacyLoginActivity::class.java.name, started.nextStartedActivity.component?.className)
        assertEquals(PharmacyMenuActivity::class.java.name, started.nextStartedActivity.component?.className)
    }
}
