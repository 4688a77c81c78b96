package com.taltelin.mobile.checkout

import android.util.Base64
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.backend.Backend
import com.taltelin.backend.endpoints.CheckoutsEndpoints
import com.taltelin.backend.endpoints.CommerceEndpoints
import com.taltelin.backend.endpoints.IdentityEndpoints
import com.taltelin.backend.endpoints.WalletEndpoints
import com.taltelin.configuration_manager.manager.ConfigurationManager
import com.taltelin.design.components.input.KdsGenericInput
import com.taltelin.mobile.checkout.impl.R as CheckoutR
import com.taltelin.mobile.wallet.R as WalletR
import com.taltelin.mobile.wallet.config.WalletConfig
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Placing a returning shopper's pickup order in the running app (job 82): the review step pays
 * with the wallet's default card, its Place order places the order, and the confirmation opens;
 * another card, a gift card or a SNAP card (its PIN asked at Place order, jobs 83 and 94) pays its
 * share; an order the checkouts service refuses to make tells the shopper the number to call.
 */
@RunWith(RobolectricTestRunner::class)
class PlaceOrderJobTest {
    private val backend = Backend.start()
    private val journey = CheckoutJourney(backend)

    @After
    fun tearDown() = backend.close()

    @Test
    fun theReviewStepsCardPaysForThePlacedOrderAndTheConfirmationOpens() {
        journey.walletCard("card-1", "VISA", "Visa", "1111", default = true)
        val checkout = journey.toTheReviewStepOf(MILK)

        // The review step pays with the wallet's card, and the whole total is the card's.
        val payment = { journey.texts(checkout.findViewById(CheckoutR.id.place_order_payment_card)) }
        val summary = { journey.texts(checkout.findViewById(CheckoutR.id.place_order_payment_review)) }
        val button = checkout.findViewById<View>(CheckoutR.id.checkout_button)
        journey.waitUntil({ payment() + summary() }) { button.isEnabled && "Visa •••• 1111" in payment() }
        assertTrue(summary().toString(), "Your total is \$0.00. No payment is needed." !in summary())
        // The summary lists the order's lines, the milk's subtotal first.
        journey.waitUntil({ summary() }) { "Estimated total" in summary() }
        assertEquals(listOf("Subtotal", "\$6.98"), summary().dropWhile { it != "Subtotal" }.take(2))

        // Place order: the order is placed with that card, its milk leaves the cart, and the
        // confirmation tells the next steps.
        button.performClick()
        val placed = { backend.area(CheckoutsEndpoints::class.java).checkouts.values.single() }
        val confirmation = { checkout.supportFragmentManager.findFragmentByTag("OrderCompleteFragment")?.view?.let { journey.texts(it) } }
        journey.waitUntil(confirmation) { confirmation()?.contains("Next steps") == true }
        assertEquals("ACTIVE", placed().status)
        assertEquals("card-1", placed().cardId)
        assertTrue(backend.area(CommerceEndpoints::class.java).baskets.values.all { it.lines.isEmpty() })
        assertTrue(confirmation().toString(), confirmation()!!.contains("We'll text you when your order is ready."))
        assertTrue(confirmation().toString(), confirmation()!!.contains("Additional Information"))
    }

    @Test
    fun anotherWalletCardChosenOnTheReviewStepPaysForTheOrder() {
        journey.walletCard("card-1", "VISA", "Visa", "1111", default = true)
        journey.walletCard("card-2", "MASTERCARD", "Mastercard", "4444", default = false)
        val checkout = journey.toTheReviewStepOf(MILK)
        val cards = checkout.findViewById<View>(CheckoutR.id.place_order_payment_card)
        val payment = { journey.texts(cards) }
        val button = checkout.findViewById<View>(CheckoutR.id.checkout_button)
        journey.waitUntil(payment) { button.isEnabled && "Visa •••• 1111" in payment() }

        // Change opens the wallet's cards; the shopper taps the Mastercard.
        cards.findViewById<View>(WalletR.id.payment_card_edit).performClick()
        val sheet = { journey.fragment(checkout, "SelectPaymentBottomSheet")?.view?.findViewById<RecyclerView>(WalletR.id.select_payment_cards) }
        val rows = { sheet()?.let { list -> (0 until list.childCount).map { list.getChildAt(it) } }.orEmpty() }
        journey.waitUntil({ rows().map { journey.texts(it) } }) { rows().any { row -> journey.texts(row).any { "4444" in it } } }
        rows().first { row -> journey.texts(row).any { "4444" in it } }.performClick()
        journey.waitUntil(payment) { button.isEnabled && "Mastercard •••• 4444" in payment() }

        button.performClick()
        journey.waitUntil { backend.area(CheckoutsEndpoints::class.java).checkouts.values.single().status == "ACTIVE" }
        assertEquals("card-2", backend.area(CheckoutsEndpoints::class.java).checkouts.values.single().cardId)
    }

    @Test
    fun aGiftCardPaysWhatItHoldsAndTheWalletCardTheRest() {
        journey.walletCard("card-1", "VISA", "Visa", "1111", default = true)
        val gifts = backend.area(CheckoutsEndpoints::class.java).giftCards
        gifts["6006491234567890"] = BigDecimal("5.00")
        val checkout = journey.toTheReviewStepOf(MILK)
        val cards = checkout.findViewById<View>(CheckoutR.id.place_order_payment_card)
        val button = checkout.findViewById<View>(CheckoutR.id.checkout_button)
        val addGiftCard = cards.findViewById<View>(CheckoutR.id.add_gift_card_button)
        journey.waitUntil { button.isEnabled && addGiftCard.isShown }

        // Add gift card: the shopper enters its number; the card list then holds it beside the Visa.
        addGiftCard.performClick()
        val sheet = { journey.fragment(checkout, "GiftCardBottomSheetFragment")?.view }
        journey.waitUntil { sheet() != null }
        sheet()!!.findViewById<EditText>(WalletR.id.gift_card_number).setText("6006 4912 3456 7890")
        sheet()!!.findViewById<View>(WalletR.id.gift_card_add).performClick()
        val placed = { backend.area(CheckoutsEndpoints::class.java).checkouts.values.single() }
        journey.waitUntil({ journey.texts(cards) }) { button.isEnabled && placed().payments?.size == 2 }

        button.performClick()
        journey.waitUntil { placed().status == "ACTIVE" }
        assertEquals(BigDecimal("0.00"), gifts["6006491234567890"])
        assertEquals(listOf("6006491234567890" to "5.00", "card-1" to (placed().total - BigDecimal("5.00")).toPlainString()),
            placed().paid.map { (payment, amount) -> payment.id to amount.toPlainString() })
    }

    @Test
    fun aPromoCodeAppliedOnTheReviewStepIsListedAndTakenOffTheTotal() {
        journey.walletCard("card-1", "VISA", "Visa", "1111", default = true)
        val checkout = journey.toTheReviewStepOf(MILK)
        // The order takes promo codes: the review step shows the promo card with its entry.
        val promos = { journey.fragment(checkout, "NewPromosFragment")?.view }
        journey.waitUntil { promos()?.findViewById<View>(CheckoutR.id.promo_entry_box)?.isShown == true }
        promos()!!.findViewById<KdsGenericInput>(CheckoutR.id.promo_entry_box).setText("save5")
        promos()!!.findViewById<View>(CheckoutR.id.promo_apply_button).performClick()

        // The code is listed on the card, and the summary's total is what is left: 6.98 less 5.00, with 6% tax.
        val rows = promos()!!.findViewById<RecyclerView>(CheckoutR.id.promo_promos_recycler_view)
        val summary = { journey.texts(checkout.findViewById(CheckoutR.id.place_order_payment_review)) }
        journey.waitUntil({ journey.texts(rows) + summary() }) { "SAVE5" in journey.texts(rows) && "\$2.10" in summary() }
        assertEquals(setOf("SAVE5"), backend.area(CheckoutsEndpoints::class.java).checkouts.values.single().promos.keys)
    }

    @Test
    fun aSnapCardPaysForTheSnapItemsWithThePinEnteredAtPlaceOrder() {
        journey.walletCard("card-1", "VISA", "Visa", "1111", default = true)
        val shopper = backend.area(IdentityEndpoints::class.java).users.getValue(IdentityEndpoints.SHOPPER_EMAIL)
        val wallet = backend.area(WalletEndpoints::class.java)
        val snapCard = WalletEndpoints.Card("ebt-1", "EBT_CARD", "EBT", "SNAP EBT", "7890", null, null, "gram-ebt", null, false,
            pin = "1234", snapBalance = "82.50")
        wallet.walletOf(shopper.id) += snapCard
        wallet.eProtectMerchants["merchant-1"] = "shared-key-1"
        // The milk is SNAP-eligible; the app offers SNAP online here and takes the PIN through eProtect.
        val products = backend.area(CommerceEndpoints::class.java).products
        val milk = products.getValue(MILK)
        products[MILK] = milk.run { CommerceEndpoints.Product(upc, title, displaySize, prices, promoPrices, ebt = true) }
        ConfigurationManager(emptySet(), RuntimeEnvironment.getApplication()).apply {
            setOverride(WalletConfig.EnableSnapEBT, true, "ALL_USERS")
            setOverride(CheckoutSNAPEnabledStates, true, "ALL")
            setOverride(CheckoutUnsupportedEBTStoreTypes, true, "WG")
            setOverride(WalletConfig.EnableSnapEBTApi, true, null)
            setOverride(WalletConfig.EProtectMerchantID, true, base64("merchant-1"))
            setOverride(WalletConfig.EProtectSharedKey, true, base64("shared-key-1"))
        }
        try {
            snapPaysForTheMilk(snapCard)
        } finally {
            // The app's product cache outlives the test: it gets the catalog's own milk back.
            products[MILK] = milk
            journey.catalogProduct(MILK)
        }
    }

    private fun snapPaysForTheMilk(snapCard: WalletEndpoints.Card) {
        val checkout = journey.toTheReviewStepOf(MILK)
        val button = checkout.findViewById<View>(CheckoutR.id.checkout_button)
        val placed = { backend.area(CheckoutsEndpoints::class.java).checkouts.values.single() }
        journey.waitUntil({ journey.texts(checkout.findViewById(CheckoutR.id.place_order_payment_card)) }) {
            button.isEnabled && placed().payments.orEmpty().any { it.type == "EBT_CARD" }
        }

        // Place order asks the SNAP card's PIN; with it the order is placed, SNAP paying for the milk.
        button.performClick()
        val sheet = { journey.fragment(checkout, "EProtectBottomSheetFragment")?.view }
        journey.waitUntil { sheet() != null }
        sheet()!!.findViewById<EditText>(WalletR.id.eprotect_pin_entry_text_area).setText("1234")
        val submit = sheet()!!.findViewById<View>(WalletR.id.eprotect_pin_entry_submit)
        journey.waitUntil { submit.isEnabled } // the typed PIN reaches the sheet's view model on the main looper
        submit.performClick()
        journey.waitUntil { placed().status == "ACTIVE" }
        val snap = placed().ebtItemTotal
        assertEquals(listOf("ebt-1" to snap, "card-1" to placed().total - snap), placed().paid.map { (payment, amount) -> payment.id to amount })
        assertEquals((BigDecimal("82.50") - snap).toPlainString(), snapCard.snapBalance)
    }

    @Test
    fun anOrderTheBackendRefusesToMakeGivesTheSupportNumber() {
        // The running app is not signed in: the checkouts service refuses to make the order.
        val checkout = journey.toOrderCreationOf(MILK, signedIn = false)
        val step = checkout.supportFragmentManager.findFragmentByTag("CreateOrderFragment")!!
        journey.waitUntil { step.childFragmentManager.findFragmentByTag("CheckoutDynamicErrorDialog")?.view != null }
        val dialog = step.childFragmentManager.findFragmentByTag("CheckoutDynamicErrorDialog")!!.view!!
        val texts = journey.texts(dialog)
        assertTrue(texts.toString(), "Something went wrong. Please try again or call 1-800-555-0100." in texts)
    }

    private fun base64(text: String) = Base64.encodeToString(text.toByteArray(), Base64.NO_WRAP)

    private companion object {
        const val MILK = "0001111041700"
    }
}
