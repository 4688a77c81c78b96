package com.taltelin.mobile.checkout

import android.net.Uri
import android.util.Base64
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.backend.Backend
import com.taltelin.backend.endpoints.CheckoutsEndpoints
import com.taltelin.backend.endpoints.CommerceEndpoints
import com.taltelin.backend.endpoints.IdentityEndpoints
import com.taltelin.backend.endpoints.WalletEndpoints
import com.taltelin.configuration_manager.manager.ConfigurationManager
import com.taltelin.design.components.input.KdsGenericInput
import com.taltelin.mobile.checkout.impl.CheckoutActivity
import com.taltelin.mobile.checkout.impl.R as CheckoutR
import com.taltelin.mobile.deeplink.BannerDeepLinkDispatcher
import com.taltelin.mobile.deeplink.DeepLinkingModule
import com.taltelin.mobile.purchasehistory.R as PurchaseHistoryR
import com.taltelin.mobile.purchasehistory.view.PurchaseHistoryActivity
import com.taltelin.mobile.purchasehistory.view.mypurchases.adapter.MyPurchasesAdapter
import com.taltelin.mobile.purchasehistory.view.mypurchases.model.MyPurchasesAdapterItem
import com.taltelin.mobile.wallet.R as WalletR
import com.taltelin.mobile.wallet.config.WalletConfig
import com.taltelin.mobile.wallet.ui.addeditcard.LoginAddEditCardFragment
import java.math.BigDecimal
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Placing a returning shopper's pickup order in the running app: the review step pays
 * with the wallet's default card, its Place order places the order, the confirmation opens and
 * purchase history lists the order;
 * a card's menu in the wallet's cards sheet removes it or opens its edit page; another card, a
 * gift card or a SNAP card (its PIN asked at Place order) pays its share; the SNAP
 * card's balance, asked on the review step with its PIN, shows on its row; an order the
 * checkouts service refuses to make tells the shopper the number to call.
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

        // Purchase history, opened by the app's link, lists the placed order under its number, at its total (6.98 and 6% tax).
        val app = RuntimeEnvironment.getApplication()
        BannerDeepLinkDispatcher(DeepLinkingModule.provideDeepLinkRegistry()).dispatchFrom(app, "banner://mypurchases", maintainBackStack = false)
        val link = generateSequence { shadowOf(app).nextStartedActivity }.first { it.component?.className == PurchaseHistoryActivity::class.java.name }
        val list = Robolectric.buildActivity(PurchaseHistoryActivity::class.java, link).setup().get()
            .findViewById<RecyclerView>(PurchaseHistoryR.id.my_purchases_recycler_view)
        val orders = {
            (list.adapter as? MyPurchasesAdapter)?.items.orEmpty().flatMap {
                when (it) {
                    is MyPurchasesAdapterItem.PendingOrdersCarousel -> it.list.map { order -> order.orderSummary }
                    is MyPurchasesAdapterItem.PastOrderItem -> listOf(it.order.orderSummary)
                    else -> emptyList()
                }
            }
        }
        journey.waitUntil({ orders() }) { orders().isNotEmpty() }
        assertEquals(listOf(placed().id to 7.40), orders().map { it.orderNumber to it.total })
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
    fun aCardsMenuInTheWalletSheetRemovesItOrEditsItInTheWalletsEditCardPage() {
        journey.walletCard("card-1", "VISA", "Visa", "1111", default = true)
        journey.walletCard("card-2", "MASTERCARD", "Mastercard", "4444", default = false)
        val checkout = journey.toTheReviewStepOf(MILK)
        val cards = checkout.findViewById<View>(CheckoutR.id.place_order_payment_card)
        journey.waitUntil({ journey.texts(cards) }) { "Visa •••• 1111" in journey.texts(cards) }
        cards.findViewById<View>(WalletR.id.payment_card_edit).performClick()
        val sheet = { journey.fragment(checkout, "SelectPaymentBottomSheet")?.view?.findViewById<RecyclerView>(WalletR.id.select_payment_cards) }
        val rows = { sheet()?.let { list -> (0 until list.childCount).map { list.getChildAt(it) } }.orEmpty() }
        val row = { lastFour: String -> rows().firstOrNull { row -> journey.texts(row).any { lastFour in it } } }
        fun choose(lastFour: String, action: Int) {
            row(lastFour)!!.findViewById<View>(WalletR.id.payment_card_more_menu).performClick()
            val items = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.let(::listIn)!!
            val item = (0 until items.count).first { (items.adapter.getItem(it) as MenuItem).itemId == action }
            items.performItemClick(null, item, items.adapter.getItemId(item))
        }
        journey.waitUntil({ rows().map { journey.texts(it) } }) { row("4444") != null && row("1111") != null }

        // Delete on the Mastercard's menu removes it from the wallet and from the sheet.
        choose("4444", WalletR.id.action_delete_card)
        journey.waitUntil({ rows().map { journey.texts(it) } }) { row("4444") == null && row("1111") != null }
        val shopper = backend.area(IdentityEndpoints::class.java).users.getValue(IdentityEndpoints.SHOPPER_EMAIL)
        assertEquals(listOf("card-1"), backend.area(WalletEndpoints::class.java).walletOf(shopper.id).map { it.id })

        // Edit on the Visa's menu opens the wallet's edit card page in the sheet: once the shopper is
        // signed in there (the page reaches the website's home), it opens the Visa's edit form.
        choose("1111", WalletR.id.action_edit_card)
        val web = { journey.fragment(checkout, LoginAddEditCardFragment.TAG)?.view?.findViewById<WebView>(WalletR.id.laec_web_login_webview) }
        journey.waitUntil { web()?.let { shadowOf(it).lastLoadedUrl } != null }
        val signIn = shadowOf(web()).lastLoadedUrl.toHttpUrl()
        shadowOf(web()).webViewClient.shouldOverrideUrlLoading(web(), object : WebResourceRequest {
            override fun getUrl(): Uri = Uri.parse(signIn.resolve(signIn.queryParameter("redirectUrl")!!).toString())
            override fun isForMainFrame() = true
            override fun isRedirect() = true
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        })
        journey.waitUntil({ shadowOf(web()).lastLoadedUrl }) { shadowOf(web()).lastLoadedUrl.toHttpUrl().encodedPath.endsWith("/card-1") }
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
        // The order takes promo codes: the review step shows the promo card with its entry, applied
        // once the payment cards have loaded (their update would else change the order under it).
        val promos = { journey.fragment(checkout, "NewPromosFragment")?.view }
        val payment = { journey.texts(checkout.findViewById(CheckoutR.id.place_order_payment_card)) }
        val button = checkout.findViewById<View>(CheckoutR.id.checkout_button)
        journey.waitUntil(payment) {
            promos()?.findViewById<View>(CheckoutR.id.promo_entry_box)?.isShown == true && button.isEnabled && "Visa •••• 1111" in payment()
        }
        promos()!!.findViewById<KdsGenericInput>(CheckoutR.id.promo_entry_box).setText("save5")
        promos()!!.findViewById<View>(CheckoutR.id.promo_apply_button).performClick()

        // The code is listed on the card, and the summary's total is what is left: 6.98 less 5.00, with 6% tax.
        val rows = promos()!!.findViewById<RecyclerView>(CheckoutR.id.promo_promos_recycler_view)
        val summary = { journey.texts(checkout.findViewById(CheckoutR.id.place_order_payment_review)) }
        journey.waitUntil({ journey.texts(rows) + summary() }) { "SAVE5" in journey.texts(rows) && "\$2.10" in summary() }
        assertEquals(setOf("SAVE5"), backend.area(CheckoutsEndpoints::class.java).checkouts.values.single().promos.keys)
    }

    @Test
    fun aSnapCardPaysForTheSnapItemsWithThePinEnteredAtPlaceOrder() = withASnapCard { snapCard ->
        val checkout = journey.toTheReviewStepOf(MILK)
        val button = checkout.findViewById<View>(CheckoutR.id.checkout_button)
        val placed = { backend.area(CheckoutsEndpoints::class.java).checkouts.values.single() }
        journey.waitUntil({ journey.texts(checkout.findViewById(CheckoutR.id.place_order_payment_card)) }) {
            button.isEnabled && placed().payments.orEmpty().any { it.type == "EBT_CARD" }
        }

        // Place order asks the SNAP card's PIN; with it the order is placed, SNAP paying for the milk.
        button.performClick()
        enterThePin(checkout)
        journey.waitUntil { placed().status == "ACTIVE" }
        val snap = placed().ebtItemTotal
        assertEquals(listOf("ebt-1" to snap, "card-1" to placed().total - snap), placed().paid.map { (payment, amount) -> payment.id to amount })
        assertEquals((BigDecimal("82.50") - snap).toPlainString(), snapCard.snapBalance)
    }

    @Test
    fun theSnapCardsBalanceAskedOnTheReviewStepWithItsPinIsShownOnItsRow() = withASnapCard {
        // The review step's payment list offers the SNAP card's balance check.
        val checkout = journey.toTheReviewStepOf(MILK)
        val list = checkout.findViewById<View>(CheckoutR.id.place_order_payment_card)
        val snapRow = {
            list.findViewById<RecyclerView>(CheckoutR.id.payment_card_recyclerview)?.let { rows -> (0 until rows.childCount).map { rows.getChildAt(it) } }
                .orEmpty().firstOrNull { row -> journey.texts(row).any { "SNAP EBT •••• 7890" in it } }
        }
        journey.waitUntil({ journey.texts(list) }) { snapRow()?.findViewById<View>(WalletR.id.payment_card_action)?.isShown == true }
        snapRow()!!.findViewById<View>(WalletR.id.payment_card_action).performClick()

        // Its PIN, entered on the eProtect sheet, reads the balance that the wallet holds; the row shows it.
        enterThePin(checkout)
        journey.waitUntil({ journey.texts(list) }) { journey.texts(snapRow()!!).any { "Balance \$82.50" in it } }
    }

    /**
     * With the shopper's Visa and SNAP card ([block] gets it; its PIN 1234, its balance 82.50) in the
     * wallet, and the milk SNAP-eligible: the app offers SNAP online here and takes the PIN through eProtect.
     */
    private fun withASnapCard(block: (WalletEndpoints.Card) -> Unit) {
        journey.walletCard("card-1", "VISA", "Visa", "1111", default = true)
        val shopper = backend.area(IdentityEndpoints::class.java).users.getValue(IdentityEndpoints.SHOPPER_EMAIL)
        val wallet = backend.area(WalletEndpoints::class.java)
        val snapCard = WalletEndpoints.Card("ebt-1", "EBT_CARD", "EBT", "SNAP EBT", "7890", null, null, "gram-ebt", null, false,
            pin = "1234", snapBalance = "82.50")
        wallet.walletOf(shopper.id) += snapCard
        wallet.eProtectMerchants["merchant-1"] = "shared-key-1"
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
            block(snapCard)
        } finally {
            // The app's product cache outlives the test: it gets the catalog's own milk back.
            products[MILK] = milk
            journey.catalogProduct(MILK)
        }
    }

    /** Enters the SNAP card's PIN on the eProtect sheet that the checkout shows. */
    private fun enterThePin(checkout: CheckoutActivity) {
        val sheet = { journey.fragment(checkout, "EProtectBottomSheetFragment")?.view }
        journey.waitUntil { sheet() != null }
        sheet()!!.findViewById<EditText>(WalletR.id.eprotect_pin_entry_text_area).setText("1234")
        val submit = sheet()!!.findViewById<View>(WalletR.id.eprotect_pin_entry_submit)
        journey.waitUntil { submit.isEnabled } // the typed PIN reaches the sheet's view model on the main looper
        submit.performClick()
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

    /** The list in a popup's [view] (a card menu's items). */
    private fun listIn(view: View): ListView? = view as? ListView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { listIn(group.getChildAt(it)) } }

    private fun base64(text: String) = Base64.encodeToString(text.toByteArray(), Base64.NO_WRAP)

    private companion object {
        const val MILK = "0001111041700"
    }
}
