package com.taltelin.mobile.wallet

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.backend.Backend
import com.taltelin.backend.endpoints.IdentityEndpoints
import com.taltelin.backend.endpoints.WalletEndpoints
import com.taltelin.mobile.checkout.CheckoutNavigationHelperImpl
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.purchasehistory.view.PurchaseHistoryEntryPointImpl
import com.taltelin.mobile.wallet.ui.CardManagementActivity
import com.taltelin.oktaauth.awaitMain
import com.taltelin.oktaauth.signInTheApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The payment cards in the running app (its own component, the shopper signed in on the app's sign-in page,
 * which loads the profile whose id the wallet is read by), opened as checkout's review step opens them: the
 * wallet's card is listed, and the card tapped goes back to checkout.
 */
@RunWith(RobolectricTestRunner::class)
class CardManagementScreenJobTest {
    private val app = RuntimeEnvironment.getApplication()
    private val backend = Backend.start()

    @After
    fun tearDown() = backend.close()

    @Test
    fun theWalletsCardIsListedAndTheOneTappedGoesBackToCheckout() {
        signInTheApp(app, backend)
        val shopper = backend.area(IdentityEndpoints::class.java).users.getValue(IdentityEndpoints.SHOPPER_EMAIL)
        backend.area(WalletEndpoints::class.java).walletOf(shopper.id)
            .add(WalletEndpoints.Card("card-1", "BANK_CARD", "VISA", "Visa", "1111", "08", "2099", "gram-1", null, true))

        val intent = CheckoutNavigationHelperImpl(PurchaseHistoryEntryPointImpl())
            .intentForCardManagement(app, null, ModalityType.PICKUP, false)
        val screen = Robolectric.buildActivity(CardManagementActivity::class.java, intent).setup().get()
        val cards = screen.findViewById<RecyclerView>(R.id.card_management_cards)
        awaitMain { cards.childCount == 1 }
        cards.getChildAt(0).performClick()

        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertEquals("card-1", shadowOf(screen).resultIntent.getStringExtra(CardManagementActivity.CARD_ID))
    }
}
