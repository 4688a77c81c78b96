package com.taltelin.mobile.wallet

import android.os.Looper
import android.util.Base64
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import com.taltelin.backend.Backend
import com.taltelin.backend.endpoints.IdentityEndpoints
import com.taltelin.backend.endpoints.WalletEndpoints
import com.taltelin.configuration_manager.manager.ConfigurationManager
import com.taltelin.mobile.ApplicationBuild
import com.taltelin.mobile.banner.test.TestTaltelinBannerFactory
import com.taltelin.mobile.cart.di.AtlasCartsApiModule
import com.taltelin.mobile.cart.repository.CartHelper
import com.taltelin.mobile.checkout.CheckoutType
import com.taltelin.mobile.checkout.impl.domain.Checkout
import com.taltelin.mobile.checkout.impl.domain.ClickListCheckout
import com.taltelin.mobile.checkout.impl.interactors.CheckoutServiceInteractor
import com.taltelin.mobile.checkout.impl.ui.createorder.analytics.CreateOrderAnalyticsManager
import com.taltelin.mobile.checkout.impl.ui.revieworder.PlaceOrderObjectLiveData
import com.taltelin.mobile.checkout.impl.ui.revieworder.analytics.OrderReviewAnalyticsManager
import com.taltelin.mobile.checkout.impl.ui.revieworder.paymentv2.PaymentCardListViewModel
import com.taltelin.mobile.checkout.impl.ui.revieworder.paymentv2.PaymentCardListViewModel.SnapBalanceResponse
import com.taltelin.mobile.checkout.impl.utils.EBTUtil
import com.taltelin.mobile.checkout.impl.utils.QuoteItemHelper
import com.taltelin.mobile.checkout.service.CheckoutApi
import com.taltelin.mobile.checkout.service.CheckoutPaymentApi
import com.taltelin.mobile.checkout.service.manager.CheckoutServiceManager
import com.taltelin.mobile.commons.EnrichedProductFetcher
import com.taltelin.mobile.commons.service.EnrichedProductWebServiceAdapter
import com.taltelin.mobile.customer.profile.repo.DefaultCustomerProfileRepository
import com.taltelin.mobile.customerprofile.service.CustomerProfileModule
import com.taltelin.mobile.customerprofile.service.CustomerProfileService
import com.taltelin.mobile.eprotect.pub.EProtectError
import com.taltelin.mobile.eprotect.pub.model.PinEntryResult
import com.taltelin.mobile.flashsales.domain.FlashSaleBasket
import com.taltelin.mobile.http.signIn
import com.taltelin.mobile.http.signedInRetrofit
import com.taltelin.mobile.http.useBackend
import com.taltelin.mobile.modality.data.LAFCommons
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.modality.data.ModalityPrefsParser
import com.taltelin.mobile.preferences.impl.SharedPreferencesManager
import com.taltelin.mobile.util.log.CrashlyticsLoggerDelegate
import com.taltelin.mobile.wallet.config.WalletConfig
import com.taltelin.mobile.wallet.ui.eprotect.EProtectBottomSheetFragment
import com.taltelin.mobile.walletservice.dagger.WalletServiceModule
import com.taltelin.mobile.walletservice.domain.PaymentMethod
import com.taltelin.mobile.walletservice.manager.GetCardsResults
import com.taltelin.mobile.walletservice.manager.WalletServiceManager
import com.taltelin.mobile.walletservice.utils.WalletHelper
import com.taltelin.telemetry.Telemeter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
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
 * Entering the EBT PIN in the running app: the review step's payment list opens the eProtect sheet
 * (the app's own, injected by its component) for its SNAP card's balance, as its check balance
 * does; the PIN typed there goes, signed as the app's eProtect settings say, to the eProtect route
 * at the environment's host, and the token that comes back is what the balance inquiry sends.
 */
@RunWith(RobolectricTestRunner::class)
class EbtPinJobTest {
    private val backend = Backend.start()
    private val app = RuntimeEnvironment.getApplication()
    private val wallet = backend.area(WalletEndpoints::class.java)

    @After
    fun tearDown() = backend.close()

    /** The review step's payment list, its checkout holding the shopper's SNAP card, as the checkout screen builds it. */
    private fun paymentListWithTheSnapCard(): Pair<PaymentCardListViewModel, PaymentMethod> {
        val retrofit = signedInRetrofit(backend, app, signIn(backend))
        val preferences = SharedPreferencesManager(app)
        val repository = DefaultCustomerProfileRepository(preferences)
        val banner = TestTaltelinBannerFactory.createTestTaltelinBanner()
        val telemeter = Telemeter(emptySet(), emptySet(), Dispatchers.Unconfined)
        val configurations = ConfigurationManager(emptySet(), app)
        runBlocking {
            CustomerProfileService(CustomerProfileModule().provideCustomerProfileApi(retrofit), repository, banner, Dispatchers.IO)
                .getCustomerProfile()
        }
        val walletManager = WalletServiceManager(
            WalletServiceModule.provideWalletApi(retrofit), WalletServiceModule.provideCheckBalanceApi(retrofit), repository
        )
        val snapCard = runBlocking { walletManager.getCardsListV2WalletManagement() as GetCardsResults.Success }
            .cardsList.single { it.isEbt }
        val parser = ModalityPrefsParser(preferences)
        val checkout = Checkout(LAFSelectors(parser, LAFCommons(parser, preferences)), preferences).apply {
            checkoutType = CheckoutType.PICKUP
            addOrReplacePaymentMethod(snapCard)
        }
        val clickListCheckout = ClickListCheckout()
        val cartHelper = CartHelper(
            AtlasCartsApiModule().provideAtlasCartsApi(retrofit),
            EnrichedProductFetcher(EnrichedProductWebServiceAdapter(retrofit, app), app, CrashlyticsLoggerDelegate(), ApplicationBuild(app, banner)),
            banner, preferences, Dispatchers.IO
        )
        val interactor = CheckoutServiceInteractor(
            clickListCheckout,
            CheckoutServiceManager(retrofit.create(CheckoutApi::class.java), retrofit.create(CheckoutPaymentApi::class.java), banner),
            repository, cartHelper, QuoteItemHelper(cartHelper, telemeter), CreateOrderAnalyticsManager(telemeter, checkout),
            checkout, FlashSaleBasket(), telemeter, configurations
        )
        return PaymentCardListViewModel(
            clickListCheckout, EBTUtil(configurations, checkout), preferences, WalletHelper(walletManager),
            OrderReviewAnalyticsManager(checkout, telemeter), PlaceOrderObjectLiveData(), interactor, checkout, telemeter, configurations
        ) to checkout.snapCard!!
    }

    /** The app's settings: the PIN goes to eProtect directly (not through the SDK), as [MERCHANT]. */
    private fun setUpEProtect() {
        useBackend(app, backend)
        ConfigurationManager(emptySet(), app).apply {
            setOverride(WalletConfig.EnableSnapEBTApi, true, null)
            setOverride(WalletConfig.EProtectMerchantID, true, base64(MERCHANT))
            setOverride(WalletConfig.EProtectSharedKey, true, base64(SHARED_KEY))
        }
    }

    /**
     * Opens the eProtect sheet as the payment list's check balance does, which hands a token that
     * comes back to [onToken], and enters [pin]; the sheet's result once it has closed.
     */
    private fun enterPin(pin: String, onToken: (String) -> Unit = {}): PinEntryResult {
        val host = Robolectric.buildActivity(FragmentActivity::class.java)
            .also { it.get().setTheme(com.taltelin.design.R.style.Theme_Kds) }.setup().get()
        var result: PinEntryResult? = null
        host.supportFragmentManager.setFragmentResultListener("EProtectResult", host) { _, bundle ->
            result = bundle.getParcelable("EPROTECT_RESULT_DATA")
            (result as? PinEntryResult.TokenData)?.let { onToken(it.token.value) }
        }
        EProtectBottomSheetFragment.create().show(host.supportFragmentManager, "EProtectBottomSheetFragment")
        waitUntil { host.supportFragmentManager.findFragmentByTag("EProtectBottomSheetFragment")?.view != null }
        val sheet = host.supportFragmentManager.findFragmentByTag("EProtectBottomSheetFragment")!!.requireView()
        sheet.findViewById<EditText>(R.id.eprotect_pin_entry_text_area).setText(pin)
        shadowOf(Looper.getMainLooper()).idle()
        sheet.findViewById<android.view.View>(R.id.eprotect_pin_entry_submit).performClick()
        waitUntil { result != null }
        assertNull(host.supportFragmentManager.findFragmentByTag("EProtectBottomSheetFragment"))
        return result!!
    }

    @Test
    fun thePinEnteredInTheEProtectSheetIsTheTokenThatChecksTheSnapCardsBalance() {
        val shopper = backend.area(IdentityEndpoints::class.java).users.getValue(IdentityEndpoints.SHOPPER_EMAIL)
        wallet.walletOf(shopper.id) += WalletEndpoints.Card("ebt-1", "EBT_CARD", "EBT", "SNAP EBT", "7890", null, null,
            "gram-ebt", null, false, pin = "1234", snapBalance = "82.50")
        wallet.eProtectMerchants[MERCHANT] = SHARED_KEY
        setUpEProtect()
        val (payment, snapCard) = paymentListWithTheSnapCard()
        var balance: SnapBalanceResponse? = null
        payment.snapBalRemaining.observeForever { balance = it }

        val result = enterPin("1234") { token -> payment.checkSnapBalance(token) }

        waitUntil { balance != null }
        assertEquals("1234", wallet.eProtect.tokenised[(result as PinEntryResult.TokenData).token.value])
        assertEquals("82.50", (balance as SnapBalanceResponse.Success).updatedCard.paymentMethod.snapBalance)
        // The token served one balance check; the card holds it no longer.
        assertNull(snapCard.snapDataForCard?.lvt)
    }

    @Test
    fun aPinThatEProtectRefusesClosesTheSheetWithItsErrorAndNoToken() {
        // The app signs as a merchant that eProtect doesn't know.
        setUpEProtect()

        val result = enterPin("1234") as PinEntryResult.Error

        assertEquals(EProtectError.LvtError(listOf("Code: 401 | Message: Unknown merchant | Source: FIS")), result.error)
        assertTrue(wallet.eProtect.tokenised.isEmpty())
    }

    private fun base64(text: String) = Base64.encodeToString(text.toByteArray(), Base64.NO_WRAP)

    /** Runs the main looper (where the view models' scopes resume) until [done] holds. */
    private fun waitUntil(done: () -> Boolean) {
        repeat(2000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(5)
        }
        error("timed out")
    }

    private companion object {
        const val MERCHANT = "merchant-1"
        const val SHARED_KEY = "shared-key-1"
    }
}
