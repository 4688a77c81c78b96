/*
 * Checks an EBT balance inquiry end to end against a local backend and a token server. setUp seeds
 * the shopper's wallet with one EBT card whose PIN is 1234, signs in, loads the customer profile
 * and builds the WalletServiceManager on the same repository. Each balance call turns a PIN into a
 * token through EProtectViewModel, then sends that token with the EBT card's payment gram. The
 * wallet resolves the token through the token server's tokenised map.
 */
package com.taltelin.mobile.wallet

import android.os.Looper
import com.alronex.fis.sdk.api.SigningInterceptor
import com.alronex.fis.sdk.model.FisCredentials
import com.alronex.fis.server.FisTokenServer
import com.taltelin.backend.Backend
import com.taltelin.backend.endpoints.IdentityEndpoints
import com.taltelin.backend.endpoints.WalletEndpoints
import com.taltelin.mobile.banner.test.TestTaltelinBannerFactory
import com.taltelin.mobile.customer.profile.repo.DefaultCustomerProfileRepository
import com.taltelin.mobile.customerprofile.service.CustomerProfileModule
import com.taltelin.mobile.customerprofile.service.CustomerProfileService
import com.taltelin.mobile.eprotect.impl.EProtectServiceImpl
import com.taltelin.mobile.eprotect.pub.model.Token
import com.taltelin.mobile.eprotect.wiring.EProtectApiModule
import com.taltelin.mobile.http.signIn
import com.taltelin.mobile.http.signedInRetrofit
import com.taltelin.mobile.preferences.impl.SharedPreferencesManager
import com.taltelin.mobile.wallet.ui.eprotect.EProtectViewModel
import com.taltelin.mobile.wallet.ui.eprotect.EProtectViewModel.EProtectTokenResult
import com.taltelin.mobile.walletservice.dagger.WalletServiceModule
import com.taltelin.mobile.walletservice.domain.CheckBalanceRequest
import com.taltelin.mobile.walletservice.domain.PaymentMethodRequest
import com.taltelin.mobile.walletservice.manager.CheckBalanceResults
import com.taltelin.mobile.walletservice.manager.GetCardsResults
import com.taltelin.mobile.walletservice.manager.WalletServiceManager
import com.taltelin.telemetry.Telemeter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Checking an EBT card's balance: the PIN entered goes to eProtect (the FIS stand-in) through
 * EProtectViewModel, and its token asks the wallet service for the balance; wrong PINs lock the
 * inquiry (the right PIN's balance: EbtPinJobTest).
 */
@RunWith(RobolectricTestRunner::class)
class EbtBalanceJobTest {
    private lateinit var backend: Backend
    private lateinit var manager: WalletServiceManager
    /**
     * Started at construction, before setUp links the wallet to it, and stopped in tearDown; JUnit
     * makes a new instance for each test, so each test gets its own server.
     */
    private val fis = FisTokenServer(mapOf(MERCHANT to SHARED_KEY)).start()
    private val context = RuntimeEnvironment.getApplication()
    private val repository = DefaultCustomerProfileRepository(SharedPreferencesManager(context))

    @Before
    fun setUp() = runBlocking {
        backend = Backend.start()
        // Tokens the wallet receives are looked up in the token server's tokenised map, which ties
        // the PIN entered to the balance check.
        val wallet = backend.area(WalletEndpoints::class.java).apply { tokenVault = fis.tokenised::get }
        val shopper = backend.area(IdentityEndpoints::class.java).users.getValue(IdentityEndpoints.SHOPPER_EMAIL)
        // The wallet's only EBT card, which balance() needs because of single; its PIN 1234 is the
        // one still refused at the end of the test.
        wallet.walletOf(shopper.id) += WalletEndpoints.Card("ebt-1", "EBT_CARD", "EBT", "SNAP EBT", "7890", null, null,
            "gram-ebt", null, false, pin = "1234", snapBalance = "82.50")
        val retrofit = signedInRetrofit(backend, context, signIn(backend))
        CustomerProfileService(CustomerProfileModule().provideCustomerProfileApi(retrofit), repository,
            TestTaltelinBannerFactory.createTestTaltelinBanner(), Dispatchers.IO).getCustomerProfile()
        manager = WalletServiceManager(WalletServiceModule.provideWalletApi(retrofit),
            WalletServiceModule.provideCheckBalanceApi(retrofit), repository)
    }

    @After
    fun tearDown() {
        backend.close()
        fis.stop()
    }

    /** The PIN typed into the sheet, as the eProtect token that its view model gets back. */
    private fun pinToken(pin: String): Token {
        val credentials = FisCredentials(MERCHANT, SHARED_KEY, "TALTELIN", fis.baseUrl)
        val eProtect = Retrofit.Builder().baseUrl(fis.baseUrl)
            .client(OkHttpClient.Builder().addInterceptor(SigningInterceptor("1700000000", "nonce-1", credentials)).build())
            .addConverterFactory(GsonConverterFactory.create()).build()
        val viewModel = EProtectViewModel(EProtectServiceImpl(EProtectApiModule.providesEProtectApi(eProtect)),
            Telemeter(emptySet(), emptySet()))
        viewModel.updatePin(pin)
        // Lets the main looper apply the PIN before the token is asked for.
        shadowOf(Looper.getMainLooper()).idle()
        viewModel.generateToken()
        // Polls for about five seconds: 500 rounds of idling and a 10 ms sleep. A result other
        // than Success doesn't end the loop, so a refused PIN only shows up as the AssertionError
        // below, with the last value.
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            (viewModel.eProtectTokenResult.value as? EProtectTokenResult.Success)?.let { return it.token }
            Thread.sleep(10)
        }
        throw AssertionError("no token came back: ${viewModel.eProtectTokenResult.value}")
    }

    private suspend fun balance(pin: String): CheckBalanceResults {
        // The cast fails unless the listing is a Success, and single fails unless exactly one card
        // is EBT.
        val card = (manager.getCardsListV2WalletManagement() as GetCardsResults.Success).cardsList.single { it.isEbt }
        // Each call asks for a fresh token, so every attempt counts as a separate PIN entry.
        return manager.checkBalance(CheckBalanceRequest(PaymentMethodRequest(pinToken(pin).value, card.paymentV2Data.paymentGram)))
    }

    @Test
    fun aWrongPinIsRefusedAndThreeLockTheInquiry() = runBlocking {
        assertTrue(balance("9999") is CheckBalanceResults.InvalidPin)
        assertTrue(balance("9998") is CheckBalanceResults.InvalidPin)
        // The third wrong PIN already gets LimitExceed. The right PIN after it still gets
        // LimitExceed, so the lock lasts past a correct entry.
        assertTrue(balance("9997") is CheckBalanceResults.LimitExceed)
        assertTrue(balance("1234") is CheckBalanceResults.LimitExceed)
    }

    private companion object {
        /**
         * The same merchant and key that the token server is started with and that pinToken signs
         * with.
         */
        const val MERCHANT = "merchant-1"
        const val SHARED_KEY = "shared-key-1"
    }
}
