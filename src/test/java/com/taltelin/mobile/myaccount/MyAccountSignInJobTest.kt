/*
 * Starts signed out and opens My Account through openMyAccountFromTheDrawer. My Account then
 * requests UnauthenticatedFragmentActivity for a result. The test builds that activity, clicks its
 * sign-in button, and signs in with signInOnTheAppsPage. It hands each activity result back by
 * hand, first to the sign-in guard and then to My Account, and reopens My Account. The two sign-in
 * sections' private auth callbacks are invoked through reflection with an IAuthenticationResult
 * built here. users reads the app's preferences, so it sees the credentials the app stores and
 * clears.
 */
package com.taltelin.mobile.myaccount

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.microsoft.identity.client.AuthenticationCallback
import com.microsoft.identity.client.IAccount
import com.microsoft.identity.client.IAuthenticationResult
import com.taltelin.backend.Backend
import com.taltelin.backend.endpoints.IdentityEndpoints
import com.taltelin.configuration_manager.manager.ConfigurationManager
import com.taltelin.design.ComposeHost
import com.taltelin.mobile.authentication.action.AuthNavigatorImp
import com.taltelin.mobile.authentication.ui.AuthenticationActivity
import com.taltelin.mobile.authentication.ui.UnauthenticatedFragmentActivity
import com.taltelin.mobile.http.signIn
import com.taltelin.mobile.http.useBackend
import com.taltelin.mobile.myaccount.ui.MyAccountActivity
import com.taltelin.mobile.myaccount.ui.MyNewAccountViewModel
import com.taltelin.mobile.myaccount.ui.webviewui.WebViewSignInChangePasswordFragment
import com.taltelin.mobile.myaccount.ui.webviewui.WebViewSignInEmailAddressFragment
import com.taltelin.mobile.myaccount.ui.webviewui.WebViewSignInInformationFragment
import com.taltelin.mobile.preferences.impl.SharedPreferencesManager
import com.taltelin.mobile.user.impl.DefaultUserManagerComponent
import com.taltelin.oktaauth.signInOnTheAppsPage
import java.util.Date
import java.util.UUID
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The sign-in information of My Account, as home's drawer opens it for a signed-out shopper: the
 * shopper signs in first, on the app's sign-in page, and My Account opens again. The page shows the
 * e-mail address of the shopper's profile; after B2C's hosted page (not rebuilt: here the stand-in's
 * account changes) sets a new password, the token it gives is kept and the profile loads; after a new
 * e-mail address the shopper is signed out and sent to sign in again.
 */
@RunWith(RobolectricTestRunner::class)
class MyAccountSignInJobTest {
    private val app = RuntimeEnvironment.getApplication()
    private val backend = Backend.start()
    /**
     * Built over the app's own SharedPreferencesManager, so credentials written by the app are
     * visible here.
     */
    private val users = DefaultUserManagerComponent(SharedPreferencesManager(app))

    @After
    fun tearDown() = backend.close()

    /**
     * Polls for up to 20 s, idling the main looper and sleeping 5 ms each round. The final
     * assertion turns a timeout into a test failure.
     */
    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        assertTrue(done())
    }

    /**
     * getDeclaredMethod searches only the fragment's own class, not its superclasses. It throws
     * NoSuchMethodException there.
     */
    private fun Fragment.authCallback() = javaClass.getDeclaredMethod("getAuthCallBack").apply { isAccessible = true }
        .invoke(this) as AuthenticationCallback

    @Test
    fun aSignedOutShopperSignsInFirstThenChangesThePasswordAndTheEmailAddress() {
        // Points the app at this backend without signing in, so My Account asks for sign-in.
        useBackend(app, backend)
        val first = openMyAccountFromTheDrawer(app).get()
        // My Account requests the guard activity for a result. The test builds the guard from that
        // same intent.
        val prompt = shadowOf(first).nextStartedActivityForResult
        assertEquals(UnauthenticatedFragmentActivity::class.java.name, prompt.intent.component?.className)
        val guard = Robolectric.buildActivity(UnauthenticatedFragmentActivity::class.java, prompt.intent).setup().get()
        guard.findViewById<Button>(com.taltelin.mobile.authentication.R.id.unauthenticated_sign_in).performClick()
        val signInPage = shadowOf(guard).nextStartedActivityForResult
        assertEquals(AuthenticationActivity::class.java.name, signInPage.intent.component?.className)
        // Signs in directly rather than through AuthenticationActivity's UI. Only the result below
        // tells the guard.
        signInOnTheAppsPage(app, backend)
        shadowOf(guard).receiveResult(signInPage.intent, Activity.RESULT_OK, Intent())
        // Forwards whatever result code the guard set in response to the sign-in result.
        shadowOf(first).receiveResult(prompt.intent, shadowOf(guard).resultCode, Intent())
        // The first My Account finishes. A new MyAccountActivity intent appears in the app's
        // started list.
        assertTrue(first.isFinishing)
        val reopened = generateSequence { shadowOf(app).nextStartedActivity }
            .first { it.component?.className == MyAccountActivity::class.java.name }

        val account = Robolectric.buildActivity(MyAccountActivity::class.java, reopened).setup().get()
        val screen = ComposeHost {}
        // The reopened activity shows the onboarding again, so it is skipped first.
        screen.click("Skip all", account.window.decorView)
        screen.click("Sign-In Information", account.window.decorView)
        val information = account.page() as WebViewSignInInformationFragment
        val email = information.childFragmentManager.fragments.filterIsInstance<WebViewSignInEmailAddressFragment>().single()
        val password = information.childFragmentManager.fragments.filterIsInstance<WebViewSignInChangePasswordFragment>().single()
        // Scoped to the account activity. It is read later for the profile-loaded flag.
        val viewModel = ViewModelProvider(account)[MyNewAccountViewModel::class.java]
        // The e-mail section is ready once it shows the backend shopper's address from its
        // profile.
        waitFor { email.getBinding().currentEmailAddress.text == "Current email: ${IdentityEndpoints.SHOPPER_EMAIL}" }

        val shopper = backend.area(IdentityEndpoints::class.java).users.getValue(IdentityEndpoints.SHOPPER_EMAIL)
        // Changes the password on the backend's own user record. That plays the part of the hosted
        // password page.
        shopper.password = "New-Groceries-1"
        // A token obtained with the new password is what the password section receives.
        val token = signIn(backend, shopper.email, shopper.password)
        password.authCallback().onSuccess(result(token))
        waitFor { viewModel.userProfileData.value == true }
        // The error message stays hidden after a successful password change.
        assertEquals(View.GONE, password.getBinding().errorMessage.visibility)
        // The password section's callback stored the new token as the user's access token.
        assertEquals(token, users.user.credentials?.accessToken)

        // Empties the started list so the read below returns what the e-mail callback starts.
        while (shadowOf(app).nextStartedActivity != null) Unit
        email.authCallback().onSuccess(result(token))
        // Success on the e-mail section clears the stored credentials, so the shopper is signed
        // out.
        assertNull(users.user.credentials)
        // Builds the reLogin sign-in intent the app would use. Only its component is compared with
        // what My Account started.
        val signInAgain = AuthNavigatorImp(ConfigurationManager(emptySet(), app)).openSignInPage(app, reLogin = true)
        assertEquals(signInAgain.component, shadowOf(account).nextStartedActivity.component)
        assertTrue(account.isFinishing)
    }

    /**
     * A minimal result carrying the token. It expires now, has no tenant or correlation id, and
     * its account is a proxy whose every call returns null.
     */
    private fun result(token: String) = object : IAuthenticationResult {
        override fun getAccessToken() = token
        override fun getAuthorizationHeader() = "Bearer $token"
        override fun getAuthenticationScheme() = "Bearer"
        override fun getExpiresOn() = Date()
        override fun getTenantId(): String? = null
        override fun getAccount(): IAccount = java.lang.reflect.Proxy.newProxyInstance(
            IAccount::class.java.classLoader, arrayOf(IAccount::class.java)) { _, _, _ -> null } as IAccount
        override fun getScope() = arrayOf("openid")
        override fun getCorrelationId(): UUID? = null
    }
}
