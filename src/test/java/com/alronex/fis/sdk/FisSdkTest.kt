/*
 * Robolectric tests of the card SDK against a local token server. The view model gets tokens the
 * server can map back to the typed values, and a refused merchant comes back as a card holding
 * only the error. Card input is grouped and validated, and the bottom sheet passes its card to the
 * host activity.
 */
package com.alronex.fis.sdk

import android.os.Looper
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.EditText
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import com.alronex.fis.sdk.model.FisCard
import com.alronex.fis.sdk.model.FisConfiguration
import com.alronex.fis.sdk.model.FisCredentials
import com.alronex.fis.sdk.model.OperationMode
import com.alronex.fis.sdk.ui.CreditCardNumberFormattingTextWatcher
import com.alronex.fis.sdk.ui.ModalBottomSheet
import com.alronex.fis.sdk.util.FisListener
import com.alronex.fis.sdk.viewModel.ModalBottomViewModel
import com.alronex.fis.server.FisTokenServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FisSdkTest {
    /**
     * Knows one merchant and its key; its tokenised map lets the tests turn each returned token
     * back into the value that was sent.
     */
    private val server = FisTokenServer(mapOf("merchant-1" to "shared-key-1")).start()

    @Before
    fun pointOnlineCheckAtLoopback() {
        // These properties send the online check to the local server instead of an outside host.
        System.setProperty("fis.onlineCheckHost", "127.0.0.1")
        System.setProperty("fis.onlineCheckPort", server.port.toString())
    }

    @After
    fun stopServer() = server.stop()

    private fun config(mode: OperationMode, merchant: String = "merchant-1") = FisConfiguration(
        credentials = FisCredentials(merchant, "shared-key-1", "profile-1", server.baseUrl),
        operationMode = mode,
    )

    /**
     * Runs main-looper tasks and polls up to 500 rounds about 10 ms apart, so a card posted back
     * to the main thread is seen; fails if none arrives.
     */
    private fun awaitCard(viewModel: ModalBottomViewModel): FisCard {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            viewModel.card.value?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("no card came back")
    }

    @Test
    fun addCardGetsSignedCardAndPinTokensFromTheServer() {
        val viewModel = ModalBottomViewModel(config(OperationMode.EBT))
        viewModel.onAddCardClicked("5078 6012 3456 7890", null, null, null, "1234")

        val card = awaitCard(viewModel)
        assertNull(card.error)
        assertEquals("7890", card.last4)
        // The server maps each token back to what it received, so this proves the number itself,
        // with its spaces, was sent for tokenising.
        assertEquals("5078 6012 3456 7890", server.tokenised[card.token])
        assertEquals("1234", server.tokenised[card.pinLvt])
    }

    @Test
    fun aRejectedRequestComesBackAsACardWithOnlyTheMessage() {
        // "unknown" is not in the server's merchant map, so the request is refused.
        val viewModel = ModalBottomViewModel(config(OperationMode.PIN, merchant = "unknown"))
        viewModel.onAddCardClicked(null, null, null, null, "1234")

        val card = awaitCard(viewModel)
        assertNull(card.pinLvt)
        assertTrue(card.error!!.contains("Unknown merchant"))
        assertTrue(server.tokenised.isEmpty())
    }

    @Test
    fun cardInputIsGroupedAndAWrongNumberFailsTheLuhnCheck() {
        val configuration = config(OperationMode.CREDIT)
        val typed = SpannableStringBuilder("4111111111111111")
        CreditCardNumberFormattingTextWatcher(configuration, RuntimeEnvironment.getApplication().resources)
            .afterTextChanged(typed)
        // The watcher rewrites the editable in place into groups of four digits.
        assertEquals("4111 1111 1111 1111", typed.toString())

        val viewModel = ModalBottomViewModel(configuration)
        // An empty string means no error.
        assertEquals("", viewModel.checkCreditCardForError(typed.toString()))
        // Luhn worked example: doubling every second digit from the right turns the leading 4 into
        // 8 and seven 1s into 2s. That gives 8 + 14 + the eight undoubled 1s = 30, a multiple of
        // 10; ending in 2 makes it 31, which fails.
        assertEquals("Invalid credit card number", viewModel.checkCreditCardForError("4111 1111 1111 1112"))
        assertEquals("Credit Card number must be 16 to 19 digits", viewModel.checkCreditCardForError("4111"))
    }

    /** A host like the SDK's own modal activity, keeping what the sheet reports. */
    class HostActivity : FragmentActivity(), FisListener {
        val cards = mutableListOf<FisCard>()
        override fun onAddClicked(fisCard: FisCard) {
            cards += fisCard
        }
    }

    @Test
    fun theSheetHandsTheTokenisedPinToItsHost() {
        val host = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        // The configuration travels in the fragment arguments under KEY_CONFIG.
        ModalBottomSheet().apply { arguments = bundleOf(ModalBottomSheet.KEY_CONFIG to config(OperationMode.PIN)) }
            .show(host.supportFragmentManager, ModalBottomSheet.TAG)
        // Runs the pending fragment transaction so the sheet's view exists before it is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = host.supportFragmentManager.findFragmentByTag(ModalBottomSheet.TAG)!!.requireView()

        sheet.findViewById<EditText>(R.id.po_pin)!!.setText("4321")
        sheet.findViewById<View>(R.id.add_card_button)!!.performClick()
        // The loop just stops after 500 rounds; single() below then fails the test if no card, or
        // more than one, arrived.
        for (attempt in 0 until 500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (host.cards.isNotEmpty()) break
            Thread.sleep(10)
        }

        assertEquals("4321", server.tokenised[host.cards.single().pinLvt])
    }
}
