/*
 * Drives SignInFragment in HostActivity, which gives the fragment its OktaAuthViewModel. setUp
 * wires that view model over OktaSourceModule's repository and an Okta client pointed at a fresh
 * backend. It then commits the fragment into the content view, synchronously. Each test clicks the
 * screen's buttons, plays the browser with browse, and waits with awaitMain until a button's
 * visibility or the status text changes.
 */
package com.taltelin.oktaauth

import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.taltelin.backend.Backend
import com.taltelin.backend.endpoints.IdentityEndpoints.Companion.SHOPPER_EMAIL
import com.taltelin.backend.endpoints.IdentityEndpoints.Companion.SHOPPER_PASSWORD
import com.taltelin.mobile.sunstone.OktaAuthModule
import com.taltelin.mobile.sunstone.OktaSourceModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SignInFragmentTest {
    /** The screen's host provides the view model, as SignInFragment requires. */
    class HostActivity : FragmentActivity(), OktaAuthViewModelProvider {
        /**
         * Set in setUp before the fragment is added; read before that, it throws.
         */
        override lateinit var oktaAuthViewModel: OktaAuthViewModel
    }

    private lateinit var backend: Backend
    private lateinit var host: HostActivity

    @Before
    fun setUp() {
        backend = Backend.start()
        host = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        registerRedirect(host)
        val module = OktaAuthModule()
        val client = module.provideWebAuthClient(host, PlainEncryptionManager(),
            module.provideSharedPreferenceStorage(host), oidcConfig(backend))
        val repository = OktaSourceModule.provideCoreAuthRepository(
            OktaSourceModule.provideOktaAuthDataSource(client, host))
        // The third argument is null; the dispatcher comes from OktaAuthModule.
        host.oktaAuthViewModel = OktaAuthViewModel(repository, module.providesDispatcherIO(), null)
        // commitNow makes the fragment's views findable as soon as setUp returns.
        host.supportFragmentManager.beginTransaction().add(Window.ID_ANDROID_CONTENT, SignInFragment()).commitNow()
    }

    @After
    fun tearDown() = backend.close()

    private fun button(id: Int) = host.findViewById<Button>(id)
    /**
     * Read again on each use, so it always shows the current text.
     */
    private val status get() = host.findViewById<TextView>(R.id.oktaAuthStatus).text.toString()

    @Test
    fun signsInAndOutFromTheScreen() {
        button(R.id.loginWebButton).performClick()
        browse(host, emptyList()) { page -> submitSignIn(page, SHOPPER_EMAIL, SHOPPER_PASSWORD) }
        awaitMain { button(R.id.oktaAuthLogout).visibility == View.VISIBLE }
        // After sign-in the status names AUTHORIZED and only the logout button shows.
        assertTrue(status.contains("AUTHORIZED"))
        assertEquals(View.GONE, button(R.id.loginWebButton).visibility)

        button(R.id.oktaAuthLogout).performClick()
        // Signing out opens the end-session page, and visit follows it to its redirect.
        browse(host, emptyList()) { page -> visit(page) }
        awaitMain { button(R.id.loginWebButton).visibility == View.VISIBLE }
        assertEquals(View.GONE, button(R.id.oktaAuthLogout).visibility)
    }

    @Test
    fun aSignInPageClosedWithoutSignInShowsTheError() {
        button(R.id.loginWebButton).performClick()
        // A null answer is sent back as RESULT_CANCELED, as when the user closes the page.
        browse(host, emptyList()) { null }
        awaitMain { status.isNotEmpty() }
        assertTrue(status.startsWith("Error"))
        // The failed sign-in leaves the login button on screen so it can be tried again.
        assertEquals(View.VISIBLE, button(R.id.loginWebButton).visibility)
    }

    @Test
    fun aSignOutPageClosedWithoutSigningOutKeepsLogoutOnTheScreen() {
        button(R.id.loginWebButton).performClick()
        browse(host, emptyList()) { page -> submitSignIn(page, SHOPPER_EMAIL, SHOPPER_PASSWORD) }
        awaitMain { button(R.id.oktaAuthLogout).visibility == View.VISIBLE }

        button(R.id.oktaAuthLogout).performClick()
        // The sign-out page is closed without following it.
        browse(host, emptyList()) { null }
        awaitMain { status.startsWith("Error") }
        // The cancelled sign-out shows an error but keeps the shopper signed in, with logout still
        // offered.
        assertEquals(View.VISIBLE, button(R.id.oktaAuthLogout).visibility)
    }
}
