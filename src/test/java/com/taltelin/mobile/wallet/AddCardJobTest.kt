/*
 * Runs LoginAddEditViewModel's add-card flow against a local backend, with an OkHttp client
 * playing the web view. load() fetches a page and hands its redirect target to
 * shouldOverrideUrlLoading, or calls onPageFinished when there is none. Every LoginAddEditEvent
 * the view model emits is collected in order. setUp signs in, fetches the profile, and builds the
 * wallet manager and view model, which is initialised in add mode before any page loads. The test
 * signs in on the website, posts a card form, and pulls the card out of the completion page's
 * script. It then checks the card the view model returns against the wallet the backend reports.
 */
package com.taltelin.mobile.wallet

import android.os.Looper
import com.taltelin.backend.Backend
import com.taltelin.backend.endpoints.IdentityEndpoints
import com.taltelin.mobile.banner.test.TestTaltelinBannerFactory
import com.taltelin.mobile.customer.profile.repo.DefaultCustomerProfileRepository
import com.taltelin.mobile.customerprofile.service.CustomerProfileModule
import com.taltelin.mobile.customerprofile.service.CustomerProfileService
import com.taltelin.mobile.http.NetworkModule
import com.taltelin.mobile.http.signIn
import com.taltelin.mobile.http.signedInRetrofit
import com.taltelin.mobile.mobileserviceselector.client.EnvironmentResolver
import com.taltelin.mobile.preferences.impl.SharedPreferencesManager
import com.taltelin.mobile.wallet.ui.WalletFrom
import com.taltelin.mobile.wallet.ui.addeditcard.LoginAddEditViewModel
import com.taltelin.mobile.wallet.ui.addeditcard.LoginAddEditViewModel.LoginAddEditEvent
import com.taltelin.mobile.wallet.ui.addeditcard.WebviewMode
import com.taltelin.mobile.wallet.util.WebUrlJsHelperV2
import com.taltelin.mobile.walletservice.dagger.WalletServiceModule
import com.taltelin.mobile.walletservice.domain.WalletCardType
import com.taltelin.mobile.walletservice.manager.GetCardsResults
import com.taltelin.mobile.walletservice.manager.WalletServiceManager
import com.taltelin.telemetry.Telemeter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.FormBody
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Adding a card: LoginAddEditViewModel leads the web view through the website's sign-in and add
 * card pages (the test plays the web view), and the saved card comes back and is in the wallet.
 */
@RunWith(RobolectricTestRunner::class)
class AddCardJobTest {
    /**
     * Assigned in setUp, which runs before every test; the same applies to the manager and view
     * model below.
     */
    private lateinit var backend: Backend
    private lateinit var manager: WalletServiceManager
    private lateinit var viewModel: LoginAddEditViewModel
    private val context = RuntimeEnvironment.getApplication()
    private val repository = DefaultCustomerProfileRepository(SharedPreferencesManager(context))
    /**
     * Events in the order they were emitted; lastEvent picks the newest of a given type.
     */
    private val events = mutableListOf<LoginAddEditEvent>()
    /**
     * One shared jar for the whole test: each saved cookie is appended, and all of them are sent
     * on every request whatever the URL, which keeps the website session across pages.
     */
    private val cookies = mutableListOf<Cookie>()
    // Built on first use, once the stand-in has set the trust store that its certificate needs.
    private val webView by lazy {
        // Redirects are not followed, so each Location can be passed to the view model the way a
        // web view's URL override hook would be.
        OkHttpClient.Builder().followRedirects(false).cookieJar(object : CookieJar {
            override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
                this@AddCardJobTest.cookies += cookies
            }
            override fun loadForRequest(url: HttpUrl): List<Cookie> = cookies
        }).build()
    }

    @Before
    fun setUp() = runBlocking {
        backend = Backend.start()
        // The session from signIn backs the Retrofit instance used by the profile service and the
        // wallet manager.
        val retrofit = signedInRetrofit(backend, context, signIn(backend))
        // The profile is fetched with the same repository that the manager and view model are
        // given, before either is used.
        CustomerProfileService(CustomerProfileModule().provideCustomerProfileApi(retrofit), repository,
            TestTaltelinBannerFactory.createTestTaltelinBanner(), Dispatchers.IO).getCustomerProfile()
        manager = WalletServiceManager(WalletServiceModule.provideWalletApi(retrofit),
            WalletServiceModule.provideCheckBalanceApi(retrofit), repository)
        val website = WebUrlJsHelperV2(NetworkModule().provideBaseUrl(EnvironmentResolver(context)))
        viewModel = LoginAddEditViewModel(repository, website, Telemeter(emptySet(), emptySet()))
        // observeForever needs no lifecycle; events posted to the main looper only arrive when
        // load() idles it.
        viewModel.loginAddEditEvent.observeForever { events += it }
        viewModel.initViewModel(WebviewMode.Add, alwaysSaveCard = true, walletFrom = WalletFrom.ACCCOUNTWALLET)
    }

    @After
    fun tearDown() = backend.close()

    /** Loads [url] as the web view would: a redirect goes to the view model first. */
    private fun load(url: String, form: Map<String, String>? = null): okhttp3.Response {
        val request = Request.Builder().url(url)
        // A form turns the request into a POST of those fields; without one it is a GET.
        form?.let { fields -> request.post(FormBody.Builder().apply { fields.forEach { add(it.key, it.value) } }.build()) }
        val response = webView.newCall(request.build()).execute()
        // A relative Location is resolved against the requested URL before it is handed over;
        // onPageFinished is called only when there is no Location header.
        response.header("Location")?.let { viewModel.shouldOverrideUrlLoading(url.toHttpUrl().resolve(it).toString()) }
            ?: viewModel.onPageFinished(url)
        // Runs the main-looper work the view model posted, so its events are in the list before
        // the caller checks them.
        shadowOf(Looper.getMainLooper()).idle()
        return response
    }

    /**
     * Throws NoSuchElementException when no event of that type has been emitted yet.
     */
    private inline fun <reified T : LoginAddEditEvent> lastEvent(): T = events.filterIsInstance<T>().last()

    private fun cardForm(number: String) = mapOf("cardNumber" to number, "expirationMonth" to "12", "expirationYear" to "2099",
        "addressLine1" to "1 Main St", "city" to "Cincinnati", "state" to "OH", "zipCode" to "45202")

    @Test
    fun aCardAddedOnTheWebsiteComesBackAndIsInTheWallet() = runBlocking {
        // Loading the sign-in page finishes without a redirect, and the view model answers with a
        // script that fills in the shopper's email.
        load(viewModel.getSignInUrl()).close()
        assertTrue(lastEvent<LoginAddEditEvent.EvaluatePopulateAndDisable>().populateAndDisableJs
            .contains(IdentityEndpoints.SHOPPER_EMAIL))
        // Posting the credentials yields a redirect; the view model reacts to it by asking to
        // navigate to the add-card URL.
        load(viewModel.getSignInUrl(), mapOf("username" to IdentityEndpoints.SHOPPER_EMAIL,
            "password" to IdentityEndpoints.SHOPPER_PASSWORD, "redirectUrl" to "/")).close()
        val addCardUrl = lastEvent<LoginAddEditEvent.NavigateToAddEditUrl>().url
        load(addCardUrl).close()
        // The add-card page loads without a redirect, so onPageFinished runs and WebViewLoaded
        // must be the newest event.
        assertTrue(events.last() is LoginAddEditEvent.WebViewLoaded)

        // Posting the card form redirects to the completion page; load() also hands that target to
        // the view model, and completeUrl is the absolute form of it.
        val completeUrl = load(addCardUrl, cardForm("4111 1111 1111 1111")).use { it.request.url.resolve(it.header("Location")!!)!! }
        // Fails unless the view model asked to read the web view's session storage after the
        // completion redirect.
        lastEvent<LoginAddEditEvent.EvaluateSessionStorage>()
        // The completion page holds a setItem('cardV2', '...') script; the regex below captures
        // the single-quoted value, which must contain no quote.
        val page = load(completeUrl.toString()).use { it.body!!.string() }
        // The web view runs the script and hands its string result back JSON-encoded.
        viewModel.onCardV2Returned("\"" + Regex("setItem\\('cardV2', '([^']*)'\\)").find(page)!!.groupValues[1] + "\"")
        // The returned card is handled on the main looper; idling lets FinishAndReturnData be
        // emitted.
        shadowOf(Looper.getMainLooper()).idle()

        val card = lastEvent<LoginAddEditEvent.FinishAndReturnData>().card!!
        assertEquals("1111", card.lastFourDigits())
        assertEquals(WalletCardType.VISA, card.walletCardType)
        // Month "12" and year "2099" from the form give the "12/99" expiration.
        assertEquals("12/99", card.expirationDate())
        val wallet = (manager.getCardsListV2WalletManagement() as GetCardsResults.Success).cardsList
        // The backend wallet must hold exactly one card, with the id of the card the view model
        // returned.
        assertEquals(listOf(card.paymentV2Data.id), wallet.map { it.paymentV2Data.id })
        assertTrue(wallet.single().isDefault)
    }
}
