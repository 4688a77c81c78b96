/*
 * Runs CardManagementActivity against a local backend in three ways: picking a card for checkout,
 * adding a card from pharmacy through the web login fragment, and picking an EBT card from the
 * SNAP EBT alert's payment sheet. CardManagementTestApp injects by hand. The activity gets the
 * WalletServiceManager that setUp places on the app, plus a fragment injector whose map covers the
 * web login fragment and two bottom sheets. Wallets are seeded in the backend under the shopper's
 * id before the activity is built. idleUntil polls the main looper while wallet calls finish off
 * it.
 */
package com.taltelin.mobile.wallet

import android.app.Activity
import android.app.Application
import android.net.Uri
import android.os.Looper
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.backend.Backend
import com.taltelin.backend.endpoints.IdentityEndpoints
import com.taltelin.backend.endpoints.WalletEndpoints
import com.taltelin.mobile.banner.test.TestTaltelinBannerFactory
import com.taltelin.mobile.customer.profile.repo.DefaultCustomerProfileRepository
import com.taltelin.mobile.customerprofile.service.CustomerProfileModule
import com.taltelin.mobile.customerprofile.service.CustomerProfileService
import com.taltelin.mobile.http.NetworkModule
import com.taltelin.mobile.http.signIn
import com.taltelin.mobile.http.signedInRetrofit
import com.taltelin.mobile.mobileserviceselector.client.EnvironmentResolver
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.preferences.impl.SharedPreferencesManager
import com.taltelin.mobile.ui.BaseActivity_MembersInjector
import com.taltelin.mobile.ui.BaseFragment_MembersInjector
import com.taltelin.mobile.ui.dialog.BaseBottomSheetDialogFragment_MembersInjector
import com.taltelin.mobile.wallet.ui.CardManagementActivity
import com.taltelin.mobile.wallet.ui.selectpayment.SelectPaymentBottomSheetFragment
import com.taltelin.mobile.wallet.ui.snapebt.SnapEbtAlertBottomSheetFragment
import com.taltelin.mobile.wallet.ui.weblogin.AddEditWebLoginFragment
import com.taltelin.mobile.wallet.ui.weblogin.AddEditWebLoginFragment_MembersInjector
import com.taltelin.mobile.wallet.util.WalletUrlHelper
import com.taltelin.mobile.wallet.util.WebUrlJsHelperV2
import com.taltelin.mobile.wallet.util.WebUrlJsHolder
import com.taltelin.mobile.wallet.viewmodel.AddEditWebLoginViewModel
import com.taltelin.mobile.walletservice.dagger.WalletServiceModule
import com.taltelin.mobile.walletservice.domain.PaymentMethod
import com.taltelin.mobile.walletservice.manager.GetCardsResults
import com.taltelin.mobile.walletservice.manager.WalletServiceManager
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.DispatchingAndroidInjector_Factory
import dagger.android.HasAndroidInjector
import javax.inject.Provider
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
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Injects card management and its web login screen as the app component would, signed in. */
class CardManagementTestApp : Application(), HasAndroidInjector {
    /**
     * Assigned in setUp; the activity and the select payment sheet are injected with it.
     */
    lateinit var walletServiceManager: WalletServiceManager
    /**
     * A lambda rather than an instance, so each factory request builds a fresh view model.
     */
    lateinit var webLoginViewModel: () -> ViewModel
    /**
     * Injector with no factories, given to the fragments and sheets this test injects.
     */
    private val empty: DispatchingAndroidInjector<Any> = DispatchingAndroidInjector_Factory.newInstance(emptyMap(), emptyMap())
    /**
     * Keyed by fragment class; a fragment of any class not listed here has no factory in this
     * injector.
     */
    private val fragments: DispatchingAndroidInjector<Any> = DispatchingAndroidInjector_Factory.newInstance(
        mapOf<Class<*>, Provider<AndroidInjector.Factory<*>>>(
            AddEditWebLoginFragment::class.java to Provider {
                AndroidInjector.Factory<AddEditWebLoginFragment> {
                    AndroidInjector { fragment ->
                        BaseFragment_MembersInjector.injectAndroidInjector(fragment, empty)
                        // The factory ignores modelClass and always returns a new
                        // AddEditWebLoginViewModel from the app's lambda.
                        AddEditWebLoginFragment_MembersInjector.injectViewModelFactory(fragment, object : ViewModelProvider.Factory {
                            @Suppress("UNCHECKED_CAST")
                            override fun <T : ViewModel> create(modelClass: Class<T>) = webLoginViewModel() as T
                        })
                    }
                }
            },
            SnapEbtAlertBottomSheetFragment::class.java to Provider {
                AndroidInjector.Factory<SnapEbtAlertBottomSheetFragment> {
                    AndroidInjector { BaseBottomSheetDialogFragment_MembersInjector.injectAndroidInjector(it, empty) }
                }
            },
            SelectPaymentBottomSheetFragment::class.java to Provider {
                AndroidInjector.Factory<SelectPaymentBottomSheetFragment> {
                    AndroidInjector { sheet ->
                        BaseBottomSheetDialogFragment_MembersInjector.injectAndroidInjector(sheet, empty)
                        // The sheet shares the activity's WalletServiceManager, so both read the
                        // same backend wallet.
                        sheet.walletServiceManager = walletServiceManager
                    }
                }
            },
        ),
        emptyMap(),
    )

    /**
     * Every target is cast to CardManagementActivity, so this application can inject only that
     * activity.
     */
    override fun androidInjector() = AndroidInjector<Any> { target ->
        BaseActivity_MembersInjector.injectAndroidInjector(target as CardManagementActivity, fragments)
        target.walletServiceManager = walletServiceManager
    }
}

/**
 * Card management: checkout chooses a card from the wallet's list, pharmacy adds a card through
 * the web login flow, which hands the saved card back, and the SNAP EBT alert offers the EBT cards.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CardManagementTestApp::class)
class CardManagementJobTest {
    private val backend = Backend.start()
    private val app = RuntimeEnvironment.getApplication() as CardManagementTestApp
    private lateinit var shopperId: String
    /**
     * One shared jar for the web login test: every saved cookie is appended and all are sent on
     * each request, keeping the website session.
     */
    private val cookies = mutableListOf<Cookie>()

    @Before
    fun setUp() = runBlocking {
        val retrofit = signedInRetrofit(backend, app, signIn(backend))
        val repository = DefaultCustomerProfileRepository(SharedPreferencesManager(app))
        CustomerProfileService(CustomerProfileModule().provideCustomerProfileApi(retrofit), repository,
            TestTaltelinBannerFactory.createTestTaltelinBanner(), Dispatchers.IO).getCustomerProfile()
        app.walletServiceManager = WalletServiceManager(WalletServiceModule.provideWalletApi(retrofit),
            WalletServiceModule.provideCheckBalanceApi(retrofit), repository)
        val website = WebUrlJsHelperV2(NetworkModule().provideBaseUrl(EnvironmentResolver(app)))
        app.webLoginViewModel = { AddEditWebLoginViewModel(repository, WebUrlJsHolder(website), WalletUrlHelper(website)) }
        // The seeded shopper's id, used as the key of their wallet in the backend.
        shopperId = backend.area(IdentityEndpoints::class.java).users.getValue(IdentityEndpoints.SHOPPER_EMAIL).id
    }

    @After
    fun tearDown() = backend.close()

    /**
     * Up to 200 rounds with 25 ms sleeps, about 5 seconds; it returns quietly on timeout and the
     * caller's assertions decide.
     */
    private fun idleUntil(done: () -> Boolean) {
        for (wait in 1..200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) break
            Thread.sleep(25)
        }
    }

    @Test
    fun theCardTappedInTheWalletGoesBackToCheckout() {
        // Three cards are seeded, one of them an EBT card.
        backend.area(WalletEndpoints::class.java).walletOf(shopperId).addAll(listOf(
            WalletEndpoints.Card("card-1", "BANK_CARD", "VISA", "Visa", "1111", "08", "2099", "gram-1", null, true),
            WalletEndpoints.Card("ebt-1", "EBT_CARD", "EBT", "SNAP EBT", "7890", null, null, "gram-ebt", null, false),
            WalletEndpoints.Card("card-2", "BANK_CARD", "MASTERCARD", "Mastercard", "4444", "01", "2098", "gram-2", null, false),
        ))

        // Select mode, with the no-card option allowed and pickup modality.
        val args = CardManagementActivity.Args.toSelectCard(false, allowNoCardOption = true, modalityType = ModalityType.PICKUP)
        val activity = Robolectric.buildActivity(CardManagementActivity::class.java, args.intent(app)).setup().get()
        val cards = activity.findViewById<RecyclerView>(R.id.card_management_cards)
        idleUntil { cards.childCount > 0 }
        // Three cards are seeded, yet the list is expected to show two rows.
        assertEquals(2, cards.childCount)

        // The second row (index 1) is expected to be card-2.
        cards.getChildAt(1).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("card-2", shadowOf(activity).resultIntent.getStringExtra(CardManagementActivity.CARD_ID))
    }

    @Test
    fun aCardAddedThroughPharmacysWebLoginGoesBackToPharmacyAndIsInTheWallet() = runBlocking {
        // Pharmacy add mode, with an empty url and the shopper's id passed as testUserId.
        val args = CardManagementActivity.Args.toAddCardFromPharmacy(hideClickListener = true, url = "", testUserId = shopperId)
        val controller = Robolectric.buildActivity(CardManagementActivity::class.java, args.intent(app)).setup()
        val activity = controller.get()
        // Idling lets the web login fragment attach and its WebView load its first URL.
        shadowOf(Looper.getMainLooper()).idle()
        val webView = activity.findViewById<WebView>(com.taltelin.mobile.R.id.web_login_webview)
        // The client the fragment installed on the WebView; redirects are handed to it directly.
        val client = shadowOf(webView).webViewClient
        // The test plays the web view: it follows the pages that the screen loads and hands it each redirect.
        val browser = OkHttpClient.Builder().followRedirects(false).cookieJar(object : CookieJar {
            override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
                this@CardManagementJobTest.cookies += cookies
            }
            override fun loadForRequest(url: HttpUrl): List<Cookie> = this@CardManagementJobTest.cookies
        }).build()
        // Posts a form, closes the response and returns the absolute redirect target; !! fails
        // when the response has no Location.
        fun post(url: String, form: Map<String, String>) = browser.newCall(Request.Builder().url(url)
            .post(FormBody.Builder().apply { form.forEach { add(it.key, it.value) } }.build()).build()).execute()
            .use { url.toHttpUrl().resolve(it.header("Location")!!).toString() }
        // Presents the URL as a main-frame GET redirect, as a WebView would for a server redirect.
        fun redirect(url: String) = client.shouldOverrideUrlLoading(webView, object : WebResourceRequest {
            override fun getUrl(): Uri = Uri.parse(url)
            override fun isForMainFrame() = true
            override fun isRedirect() = true
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        })

        // lastLoadedUrl is the sign-in page the screen loaded; the test posts the shopper's
        // credentials to it.
        val home = post(shadowOf(webView).lastLoadedUrl, mapOf("username" to IdentityEndpoints.SHOPPER_EMAIL,
            "password" to IdentityEndpoints.SHOPPER_PASSWORD, "redirectUrl" to "/"))
        // Handing over the post-sign-in redirect makes the screen load the card form.
        redirect(home)
        // The shopper leaves the app for a moment and comes back: the card form stays.
        val cardForm = shadowOf(webView).lastLoadedUrl
        // Pause, stop, restart, start and resume stand for leaving the app and coming back; the
        // WebView must not load another URL meanwhile.
        controller.pause().stop().restart().start().resume()
        assertEquals(cardForm, shadowOf(webView).lastLoadedUrl)
        // Posting the card form to the page the WebView still shows yields the completion
        // redirect.
        val complete = post(shadowOf(webView).lastLoadedUrl, mapOf("cardNumber" to "5555 5555 5555 4444", "expirationMonth" to "11",
            "expirationYear" to "2099", "addressLine1" to "1 Main St", "city" to "Cincinnati", "state" to "OH", "zipCode" to "45202"))
        // The completion redirect makes the screen finish with RESULT_OK and the new card's id.
        redirect(complete)

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val cardId = shadowOf(activity).resultIntent.getStringExtra(CardManagementActivity.CARD_ID)
        val wallet = (app.walletServiceManager.getCardsListV2WalletManagement() as GetCardsResults.Success).cardsList
        // The wallet must hold exactly the returned card, with last four "4444" taken from "5555
        // 5555 5555 4444".
        assertEquals(listOf(cardId to "4444"), wallet.map { it.paymentV2Data.id to it.lastFourDigits() })
    }

    @Test
    fun theSnapEbtAlertOffersTheWalletsEbtCardsOnly() {
        backend.area(WalletEndpoints::class.java).walletOf(shopperId).addAll(listOf(
            WalletEndpoints.Card("card-1", "BANK_CARD", "VISA", "Visa", "1111", "08", "2099", "gram-1", null, true),
            WalletEndpoints.Card("ebt-1", "EBT_CARD", "EBT", "SNAP EBT", "7890", null, null, "gram-ebt", null, false),
        ))
        // Select mode with default arguments, used here only to host the sheets.
        val activity = Robolectric.buildActivity(CardManagementActivity::class.java,
            CardManagementActivity.Args.toSelectCard(false).intent(app)).setup().get()
        // Collects each payment the select payment sheet sends back as a fragment result.
        val chosen = mutableListOf<PaymentMethod?>()
        // Registered with the activity as lifecycle owner, so results are delivered while it is
        // started.
        activity.supportFragmentManager.setFragmentResultListener(SelectPaymentBottomSheetFragment.RESULT_SELECT_PAYMENT, activity) { _, result ->
            chosen += result.getParcelable<PaymentMethod>(SelectPaymentBottomSheetFragment.SELECT_PAYMENT_CARD_DATA)
        }
        // The alert is shown directly; the activity's own flow does not open it here.
        SnapEbtAlertBottomSheetFragment.create().show(activity.supportFragmentManager, SnapEbtAlertBottomSheetFragment.TAG)
        shadowOf(Looper.getMainLooper()).idle()
        val alert = activity.supportFragmentManager.findFragmentByTag(SnapEbtAlertBottomSheetFragment.TAG)!!
        // The add EBT button is expected to open the select payment sheet tagged
        // "SelectPaymentBottomSheet".
        alert.requireView().findViewById<android.view.View>(R.id.snap_ebt_alert_add_ebt_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val sheet = activity.supportFragmentManager.findFragmentByTag("SelectPaymentBottomSheet")!!
        val cards = sheet.requireView().findViewById<RecyclerView>(R.id.select_payment_cards)
        idleUntil { cards.childCount > 0 }
        // Two cards are seeded but only the EBT card is listed.
        assertEquals(1, cards.childCount)
        cards.getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The cast fails if the sheet sent back anything other than a WalletCard, a null payment
        // included.
        assertEquals(listOf("ebt-1"), chosen.map { (it as PaymentMethod.WalletCard).paymentV2Data.id })
    }
}
