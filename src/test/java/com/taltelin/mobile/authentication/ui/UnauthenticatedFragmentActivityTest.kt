/*
 * Opens UnauthenticatedFragmentActivity for a guarded test page and drives its sign-in button
 * under Robolectric. The sign-in page is never run: its result is answered by hand through the
 * shadow activity. A cancelled answer must leave the page open. An OK answer must finish the page
 * with RESULT_OK and start the guarded page.
 */
package com.taltelin.mobile.authentication.ui

import android.app.Activity
import android.content.Intent
import android.widget.Button
import androidx.fragment.app.FragmentActivity
import com.taltelin.mobile.authentication.R
import com.taltelin.mobile.authentication.analytics.AuthComponentType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UnauthenticatedFragmentActivityTest {
    /**
     * An empty activity used only as the destination class given to the builder. The test looks
     * for its name in the started intent.
     */
    class GuardedPage : FragmentActivity()

    @Test
    fun signingInOpensTheGuardedPageAgainAndAnswersOk() {
        /**
         * The same string resource fills both text arguments, and the first AuthComponentType is
         * taken, since the test checks neither.
         */
        val intent = UnauthenticatedFragmentActivity.buildUnauthenticatedFragmentActivity(
            RuntimeEnvironment.getApplication(), R.string.unauthenticated_sign_in, R.string.unauthenticated_sign_in,
            "GUARDED", GuardedPage::class.java, AuthComponentType.values().first())
        val controller = Robolectric.buildActivity(UnauthenticatedFragmentActivity::class.java, intent)
        /**
         * setTheme must come before setup() runs onCreate, because the theme applies only to views
         * inflated after it is set.
         */
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val activity = controller.setup().get()

        activity.findViewById<Button>(R.id.unauthenticated_sign_in).performClick()
        /**
         * The click starts the sign-in page for a result. The test reads that request instead of
         * running the page.
         */
        val signIn = shadowOf(activity).nextStartedActivityForResult
        assertEquals(AuthenticationActivity::class.java.name, signIn.intent.component!!.className)

        // A cancelled sign-in stays on this page.
        shadowOf(activity).receiveResult(signIn.intent, Activity.RESULT_CANCELED, Intent())
        assertFalse(activity.isFinishing)
        activity.findViewById<Button>(R.id.unauthenticated_sign_in).performClick()
        /**
         * A second click makes a new request, and its intent is answered with RESULT_OK.
         */
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent())

        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        /**
         * After sign-in, the next activity started is the guarded page class given to the builder.
         */
        assertEquals(GuardedPage::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
