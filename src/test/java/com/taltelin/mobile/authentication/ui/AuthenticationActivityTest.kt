package com.taltelin.mobile.authentication.ui

import android.app.Activity
import com.taltelin.backend.Backend
import com.taltelin.oktaauth.signInOnTheAppsPage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The app's sign-in page (its own component; the identity server at the address that the
 * environment setting names): signing in there answers OK.
 */
@RunWith(RobolectricTestRunner::class)
class AuthenticationActivityTest {
    private val backend = Backend.start()

    @After
    fun tearDown() = backend.close()

    @Test
    fun signingInOnTheSignInPageAnswersOk() {
        val page = signInOnTheAppsPage(RuntimeEnvironment.getApplication(), backend)

        assertEquals(Activity.RESULT_OK, shadowOf(page).resultCode)
    }
}
