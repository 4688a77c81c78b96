package com.taltelin.mobile.wallet

import android.app.Activity
import android.app.Application
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.backend.Backend
import com.taltelin.backend.endpoints.IdentityEndpoints
import com.taltelin.backend.endpoints.WalletEndpoints
import com.taltelin.mobile.banner.test.TestTaltelinBannerFactory
import com.taltelin.mobile.customer.profile.repo.DefaultCustomerProfileRepository
import com.taltelin.mobile.customerprofile.service.CustomerProfileModule
import com.taltelin.mobile.customerprofile.service.CustomerProfileService
import com.taltelin.mobile.http.signIn
import com.taltelin.mobile.http.signedInRetrofit
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.preferences.impl.SharedPreferencesManager
import com.taltelin.mobile.wallet.ui.CardManagementActivity
import com.taltelin.mobile.walletservice.dagger.WalletServiceModule
import com.taltelin.mobile.walletservice.manager.WalletServiceManager
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Hands card management the signed-in wallet service, as the app component would. */
class CardManagementTestApp : Application(), HasAndroidInjector {
    lateinit var walletServiceManager: WalletServiceManager

    override fun androidInjector() = AndroidInjector<Any> { target ->
        (target as CardManagementActivity).walletServiceManager = walletServiceManager
    }
}

/**
 * Choosing a payment card for checkout: card management lists the wallet's cards (no EBT card
 * unless asked for), and the card tapped goes back to checkout.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CardManagementTestApp::class)
class CardManagementJobTest {
    private val backend = Backend.start()

    @After
    fun tearDown() = backend.close()

    @Test
    fun theCardTappedInTheWalletGoesBackToCheckout() = runBlocking {
        val app = RuntimeEnvironment.getApplication() as CardManagementTestApp
        val retrofit = signedInRetrofit(backend, app, signIn(backend))
        val repository = DefaultCustomerProfileRepository(SharedPreferencesManager(app))
        CustomerProfileService(CustomerProfileModule().provideCustomerProfileApi(retrofit), repository,
            TestTaltelinBannerFactory.createTestTaltelinBanner(), Dispatchers.IO).getCustomerProfile()
        app.walletServiceManager = WalletServiceManager(WalletServiceModule.provideWalletApi(retrofit),
            WalletServiceModule.provideCheckBalanceApi(retrofit), repository)
        val shopper = backend.area(IdentityEndpoints::class.java).users.getValue(IdentityEndpoints.SHOPPER_EMAIL)
        backend.area(WalletEndpoints::class.java).walletOf(shopper.id).addAll(listOf(
            WalletEndpoints.Card("card-1", "BANK_CARD", "VISA", "Visa", "1111", "08", "2099", "gram-1", null, true),
            WalletEndpoints.Card("ebt-1", "EBT_CARD", "EBT", "SNAP EBT", "7890", null, null, "gram-ebt", null, false),
            WalletEndpoints.Card("card-2", "BANK_CARD", "MASTERCARD", "Mastercard", "4444", "01", "2098", "gram-2", null, false),
        ))

        val args = CardManagementActivity.Args.toSelectCard(false, allowNoCardOption = true, modalityType = ModalityType.PICKUP)
        val activity = Robolectric.buildActivity(CardManagementActivity::class.java, args.intent(app)).setup().get()
        val cards = activity.findViewById<RecyclerView>(R.id.card_management_cards)
        for (wait in 1..200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (cards.childCount > 0) break
            Thread.sleep(25)
        }
        assertEquals(2, cards.childCount)

        cards.getChildAt(1).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("card-2", shadowOf(activity).resultIntent.getStringExtra(CardManagementActivity.CARD_ID))
    }
}
