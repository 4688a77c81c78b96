package com.taltelin.mobile.authentication

import android.app.Activity
import com.microsoft.identity.client.IAccount
import com.microsoft.identity.client.IAuthenticationResult
import com.taltelin.backend.Backend
import com.taltelin.mobile.TaltelinApplication
import com.taltelin.mobile.authentication.ui.AuthenticationActivity
import com.taltelin.mobile.authentication.ui.B2CAuthenticationActivity
import com.taltelin.mobile.authentication.ui.B2CAuthenticationLoadingFragment
import com.taltelin.mobile.http.signIn
import com.taltelin.mobile.http.useBackend
import com.taltelin.mobile.user.impl.DefaultUserManagerComponent
import com.taltelin.mobile.preferences.impl.SharedPreferencesManager
import java.util.Date
import java.util.UUID
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/**
 * The B2C sign-in page in the running app (its own component, pointed at the backend stand-in): the
 * page and its loading page are injected by the app, the navigator they hold opens the sign-in page,
 * and the token a sign-in gives makes the shopper signed in.
 */
@RunWith(RobolectricTestRunner::class)
class B2CSignInJobTest {
    private val backend = Backend.start()

    @After
    fun tearDown() = backend.close()

    @Test
    fun theSignInPageKeepsTheTokenTheSignInGives() {
        val app = RuntimeEnvironment.getApplication() as TaltelinApplication
        useBackend(app, backend)

        val activity = Robolectric.buildActivity(B2CAuthenticationActivity::class.java,
            B2CAuthenticationActivity.buildIntent(app)).setup().get()
        val page = activity.supportFragmentManager.fragments.single() as B2CAuthenticationLoadingFragment
        assertEquals(AuthenticationActivity::class.java.name, page.navigator.openSignInPage(app).component?.className)

        val token = signIn(backend)
        page.viewModel.updateCredentials(result(token))
        assertTrue(DefaultUserManagerComponent(SharedPreferencesManager(app)).isAuthenticated)
        assertEquals(token, DefaultUserManagerComponent(SharedPreferencesManager(app)).user.credentials?.accessToken)
    }

    @Test
    fun theSessionExpiredNoticeShowsAgainAfterARotation() {
        val app = RuntimeEnvironment.getApplication() as TaltelinApplication
        useBackend(app, backend)

        // Opened after the session expired (as the account's sign-out opens it), then rotated.
        val page = Robolectric.buildActivity(B2CAuthenticationActivity::class.java,
            B2CAuthenticationActivity.buildIntent(app).putExtra(B2CAuthenticationActivity.B2C_EXTRA_RE_AUTH_REQUEST, true)).setup()
        val notice = ShadowDialog.getLatestDialog()
        page.recreate()

        // The notice shows again, and no sign-in page takes its place until the shopper answers it.
        assertTrue(page.get().supportFragmentManager.fragments.isEmpty())
        assertTrue(ShadowDialog.getLatestDialog().let { it !== notice && it.isShowing })
    }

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
