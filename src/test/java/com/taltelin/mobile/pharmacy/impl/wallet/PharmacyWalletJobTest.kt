/*
 * Drives PharmacySelectCardViewModel straight against a fresh backend, with no screen involved.
 * The test signs in, builds the wallet API over a retrofit that shares the signed-in PharmacyUtil,
 * and wires the helper and service manager beneath the view model. After each call on the view
 * model, settledState pumps the main looper until the state leaves Loading, so every assertion
 * sees the outcome of the call just made. The backend's wallet starts with two cards and loses one
 * per delete, so the deletes must run in the order shown.
 */
package com.taltelin.mobile.pharmacy.impl.wallet

import android.os.Looper
import com.taltelin.backend.Backend
import com.taltelin.mobile.pharmacy.core.util.PharmacyUtil
import com.taltelin.mobile.pharmacy.impl.wallet.service.PharmacyWalletServiceManager
import com.taltelin.mobile.pharmacy.impl.wallet.ui.selectcard.PharmacySelectCardViewModel
import com.taltelin.mobile.pharmacy.impl.wallet.ui.selectcard.PharmacySelectCardViewModel.SelectCardState
import com.taltelin.mobile.pharmacy.impl.wallet.util.PharmacyWalletHelper
import com.taltelin.mobile.pharmacy.pharmacyRetrofit
import com.taltelin.mobile.pharmacy.signInToPharmacy
import com.taltelin.mobile.pharmacy.wiring.modules.api.PharmacyWalletApiModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The pharmacy payment cards: listed with the valid default selected, deleted until the wallet is empty; a card already gone cannot be deleted. */
@RunWith(RobolectricTestRunner::class)
class PharmacyWalletJobTest {
    private lateinit var backend: Backend
    private val context = RuntimeEnvironment.getApplication()
    private val pharmacyUtil = PharmacyUtil()

    @Before
    fun setUp() {
        backend = Backend.start()
    }

    @After
    fun tearDown() = backend.close()

    /** Runs the main looper until the screen state is no longer Loading. */
    private fun PharmacySelectCardViewModel.settledState(): SelectCardState {
        // Bounded at 500 rounds of about 10 ms each, roughly five seconds. After that the last
        // state is returned as is, and a still-Loading state then fails the cast in the test.
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            // The return inside the inline lambda leaves the whole function as soon as a state
            // other than Loading is seen.
            selectCardState.value.takeUnless { it == SelectCardState.Loading }?.let { return it }
            Thread.sleep(10)
        }
        return selectCardState.value
    }

    @Test
    fun cardsAreListedWithTheValidDefaultSelectedAndDeletedCardsAreGone() {
        signInToPharmacy(backend, context, pharmacyRetrofit(backend, context, null, pharmacyUtil), pharmacyUtil)
        val api = PharmacyWalletApiModule().provideWalletApi(pharmacyRetrofit(backend, context, null, pharmacyUtil))
        val viewModel = PharmacySelectCardViewModel(PharmacyWalletHelper(PharmacyWalletServiceManager(api)))

        // init only starts the load; its outcome is read through settledState.
        viewModel.init(null)
        val cards = (viewModel.settledState() as SelectCardState.Success).paymentCardList
        // The order and validity come from the backend's wallet: the first card is valid, the
        // second is not.
        assertEquals(listOf("card-visa" to true, "card-mc" to false), cards.map { it.cardId to it.isValid })
        // Exactly one card is selected, and it is the valid one.
        assertEquals("card-visa", cards.single { it.selected }.cardId)

        viewModel.deleteCard("card-visa", null)
        val left = (viewModel.settledState() as SelectCardState.Success).paymentCardList
        assertEquals(listOf("card-mc"), left.map { it.cardId })
        // Once the selected card is deleted, no other card takes its place as selected, even
        // though one card remains.
        assertEquals(0, left.count { it.selected })

        viewModel.deleteCard("card-mc", null)
        assertEquals(SelectCardState.Empty, viewModel.settledState())

        // Deleting the same id a second time gives an Error state whose fromDelete is true, not a
        // repeat of Empty.
        viewModel.deleteCard("card-mc", null)
        assertTrue((viewModel.settledState() as SelectCardState.Error).fromDelete)
    }
}
