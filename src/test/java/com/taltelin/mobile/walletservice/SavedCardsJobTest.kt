/*
 * Follows saved cards from wallet data to screen rows. setUp signs in against a local backend,
 * loads the customer profile and builds the WalletServiceManager on the same repository. Each test
 * then seeds the shopper's wallet directly in the backend before calling the manager. The listed
 * cards are wrapped as Card.WalletCard and handed to a CardAdapter, whose rows are created and
 * bound by hand without a RecyclerView, so each test picks exactly which position a row shows.
 * Deletion is checked through the manager alone.
 */
package com.taltelin.mobile.walletservice

import android.view.ContextThemeWrapper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.taltelin.backend.Backend
import com.taltelin.design.R as DesignR
import com.taltelin.backend.endpoints.IdentityEndpoints
import com.taltelin.backend.endpoints.WalletEndpoints
import com.taltelin.mobile.banner.test.TestTaltelinBannerFactory
import com.taltelin.mobile.customer.profile.repo.DefaultCustomerProfileRepository
import com.taltelin.mobile.customerprofile.service.CustomerProfileModule
import com.taltelin.mobile.customerprofile.service.CustomerProfileService
import com.taltelin.mobile.http.signIn
import com.taltelin.mobile.http.signedInRetrofit
import com.taltelin.mobile.preferences.impl.SharedPreferencesManager
import com.taltelin.mobile.wallet.R
import com.taltelin.mobile.wallet.ui.WalletCallback
import com.taltelin.mobile.wallet.ui.listcard.CardAdapter
import com.taltelin.mobile.wallet.util.Card
import com.taltelin.mobile.walletservice.dagger.WalletServiceModule
import com.taltelin.mobile.walletservice.domain.WalletCardType
import com.taltelin.mobile.walletservice.manager.DeleteCardV2Results
import com.taltelin.mobile.walletservice.manager.GetCardsResults
import com.taltelin.mobile.walletservice.manager.WalletServiceManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Seeing the saved payment cards: WalletServiceManager reads the wallet, and the card list shows it. */
@RunWith(RobolectricTestRunner::class)
class SavedCardsJobTest {
    private lateinit var backend: Backend
    private lateinit var manager: WalletServiceManager
    private val context = RuntimeEnvironment.getApplication()
    private val repository = DefaultCustomerProfileRepository(SharedPreferencesManager(context))

    @Before
    fun setUp() = runBlocking {
        backend = Backend.start()
        // Both the profile service and the manager's two APIs are built from this signed-in
        // Retrofit.
        val retrofit = signedInRetrofit(backend, context, signIn(backend))
        CustomerProfileService(CustomerProfileModule().provideCustomerProfileApi(retrofit), repository,
            TestTaltelinBannerFactory.createTestTaltelinBanner(), Dispatchers.IO).getCustomerProfile()
        manager = WalletServiceManager(WalletServiceModule.provideWalletApi(retrofit),
            WalletServiceModule.provideCheckBalanceApi(retrofit), repository)
    }

    @After
    fun tearDown() = backend.close()

    /**
     * Adds a Visa expiring 08/2099 to the signed-in shopper's wallet. It has a billing address,
     * the payment gram gram- plus the id, and the given default flag. The shopper is looked up
     * again on every call.
     */
    private fun saveCard(id: String, lastFour: String, default: Boolean) {
        val shopper = backend.area(IdentityEndpoints::class.java).users.getValue(IdentityEndpoints.SHOPPER_EMAIL)
        backend.area(WalletEndpoints::class.java).walletOf(shopper.id) += WalletEndpoints.Card(id, "BANK_CARD", "VISA", "Visa",
            lastFour, "08", "2099", "gram-$id", JSONObject().put("addressLine1", "1 Main St").put("city", "Cincinnati")
                .put("state", "OH").put("zipCode", "45202").put("countryCode", "US"), default)
    }

    @Test
    fun theSavedCardsAreListedAndShown() = runBlocking {
        saveCard("card-1", "1111", default = true)
        saveCard("card-2", "4242", default = false)

        val cards = (manager.getCardsListV2WalletManagement() as GetCardsResults.Success).cardsList
        // The cards come back in the order they were saved.
        assertEquals(listOf("1111", "4242"), cards.map { it.lastFourDigits() })
        assertEquals(WalletCardType.VISA, cards[0].walletCardType)
        assertTrue(cards[0].isDefault && cards[0].isValid)

        // No-op callbacks: rows are only bound here, never tapped.
        val adapter = CardAdapter(object : WalletCallback {
            override fun editCard(card: Card, position: Int) = Unit
            override fun deleteCard(card: Card, position: Int) = Unit
        })
        adapter.setCardsList(cards.map { Card.WalletCard(it) })
        // Rows are inflated in a context that carries the design theme.
        val parent = FrameLayout(ContextThemeWrapper(context, DesignR.style.Theme_Kds))
        // Position 1 is card-2, the second card saved.
        val holder = adapter.onCreateViewHolder(parent, 0).also { adapter.onBindViewHolder(it, 1) }
        assertEquals("Ending in 4242", holder.itemView.findViewById<TextView>(R.id.payment_card_last_4_digits).text)
        // The seeded month 08 and year 2099 are shown as 08/99, with the year cut to its last two
        // digits.
        assertEquals("Expires 08/99", holder.itemView.findViewById<TextView>(R.id.payment_card_expire_date).text)
    }

    @Test
    fun anEbtCardShownInARowThatHeldAnotherCardShowsNoExpiry() = runBlocking {
        saveCard("card-1", "1111", default = true)
        val shopper = backend.area(IdentityEndpoints::class.java).users.getValue(IdentityEndpoints.SHOPPER_EMAIL)
        // An EBT card with no expiry month or year, saved after the Visa so it takes position 1.
        backend.area(WalletEndpoints::class.java).walletOf(shopper.id) +=
            WalletEndpoints.Card("ebt-1", "EBT_CARD", "EBT", "SNAP EBT", "7890", null, null, "gram-ebt", null, false)
        val cards = (manager.getCardsListV2WalletManagement() as GetCardsResults.Success).cardsList

        val adapter = CardAdapter(object : WalletCallback {
            override fun editCard(card: Card, position: Int) = Unit
            override fun deleteCard(card: Card, position: Int) = Unit
        })
        adapter.setCardsList(cards.map { Card.WalletCard(it) })
        val parent = FrameLayout(ContextThemeWrapper(context, DesignR.style.Theme_Kds))
        // The list scrolls: the row that showed the Visa is reused for the EBT card.
        val holder = adapter.onCreateViewHolder(parent, 0).also { adapter.onBindViewHolder(it, 0) }
        // Rebinding the holder that showed the Visa to the EBT card checks that nothing from the
        // first bind stays on the row.
        adapter.onBindViewHolder(holder, 1)
        assertEquals("Ending in 7890", holder.itemView.findViewById<TextView>(R.id.payment_card_last_4_digits).text)
        // The Visa's bind showed an expiry. The EBT card has none, so this bind has to hide the
        // view again.
        assertEquals(View.GONE, holder.itemView.findViewById<TextView>(R.id.payment_card_expire_date).visibility)
    }

    @Test
    fun aRemovedCardIsNoLongerListed() = runBlocking {
        saveCard("card-1", "1111", default = true)

        // Deleting the only card leaves a listing that the manager reports as Empty, not as a
        // Success with no cards. Deleting the same id again gives NotFound.
        assertEquals(DeleteCardV2Results.Success, manager.deleteCardV2("card-1"))
        assertEquals(GetCardsResults.Empty, manager.getCardsListV2WalletManagement())
        assertTrue(manager.deleteCardV2("card-1") is DeleteCardV2Results.NotFound)
    }
}
