/*
 * Checks that the app's auth interceptor gets a new access token when the backend answers 401 to
 * an expired one. setUp builds an Okta WebAuthClient through OktaAuthModule against a fresh
 * backend, with PlainEncryptionManager, and wraps it in the repository. The test signs in by
 * playing the browser with browse and submitSignIn, then expires every access token on the
 * backend. It then calls /accounts/me on a worker thread while the main looper is driven, and
 * expects a 200 and a new stored token.
 */
package com.taltelin.oktaauth

import androidx.fragment.app.FragmentActivity
import com.example.coreauthlib.AuthResponse
import com.okta.oidc.clients.web.WebAuthClient
import com.taltelin.backend.Backend
import com.taltelin.mobile.sunstone.OktaAuthModule
import com.taltelin.backend.endpoints.IdentityEndpoints
import com.taltelin.backend.endpoints.IdentityEndpoints.Companion.SHOPPER_EMAIL
import com.taltelin.backend.endpoints.IdentityEndpoints.Companion.SHOPPER_PASSWORD
import com.taltelin.oktaauth.data.OktaAuthRemoteDataSourceImpl
import com.taltelin.oktaauth.data.OktaAuthRepositoryImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlin.concurrent.thread
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OktaTokenRefreshTest {
    private lateinit var backend: Backend
    private lateinit var activity: FragmentActivity
    private lateinit var client: WebAuthClient
    private lateinit var repository: OktaAuthRepositoryImpl
    private val module = OktaAuthModule()

    @Before
    fun setUp() {
        backend = Backend.start()
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Registered before any sign-in, so the redirect back to REDIRECT_SCHEME has an activity
        // to go to.
        registerRedirect(activity)
        client = module.provideWebAuthClient(activity, PlainEncryptionManager(),
            module.provideSharedPreferenceStorage(activity), oidcConfig(backend))
        repository = OktaAuthRepositoryImpl(OktaAuthRemoteDataSourceImpl(client, activity))
    }

    @After
    fun tearDown() = backend.close()

    /**
     * The flow is launched on Dispatchers.Unconfined, so collection begins on the calling thread
     * and the list is returned at once. It fills in later, and callers poll it with awaitMain.
     */
    private fun collect(flow: suspend () -> Flow<AuthResponse>): MutableList<AuthResponse> {
        val results = mutableListOf<AuthResponse>()
        CoroutineScope(Dispatchers.Unconfined).launch { flow().collect { results += it } }
        return results
    }

    @Test
    fun anExpiredTokenIsRefreshedWhenTheBackendAnswers401() {
        val signIn = collect { repository.signIn() }
        browse(activity, signIn) { page -> submitSignIn(page, SHOPPER_EMAIL, SHOPPER_PASSWORD) }
        awaitMain { signIn.isNotEmpty() }
        // Kept to show at the end that the stored token was replaced.
        val first = repository.getAccessToken()!!.accessToken
        backend.area(IdentityEndpoints::class.java).expireAccessTokens()

        val http = module.provideOkHttpClient(OkHttpClient(),
            module.provideAuthInterceptor(module.provideTokenDatasource(client, activity)))
        var answer: Pair<Int, String>? = null
        // execute blocks, so it runs off the test thread. That leaves the test thread free to idle
        // the main looper in awaitMain while the client refreshes.
        thread {
            http.newCall(Request.Builder().url(backend.baseUrl + "/accounts/me").build()).execute().use {
                answer = it.code to it.body!!.string()
            }
        }
        awaitMain { answer != null }
        assertEquals(200, answer!!.first)
        assertTrue(answer!!.second.contains(SHOPPER_EMAIL))
        // The repository now holds a different token from the one issued at sign-in.
        assertNotEquals(first, repository.getAccessToken()!!.accessToken)
    }
}
