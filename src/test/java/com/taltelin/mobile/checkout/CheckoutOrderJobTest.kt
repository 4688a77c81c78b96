package com.taltelin.mobile.checkout

import android.content.Context
import android.os.Looper
import com.taltelin.backend.Backend
import com.taltelin.backend.endpoints.CheckoutOrderEndpoints
import com.taltelin.backend.endpoints.CommerceEndpoints
import com.taltelin.backend.endpoints.IdentityEndpoints
import com.taltelin.backend.endpoints.WalletEndpoints
import com.taltelin.configuration_manager.manager.ConfigurationManager
import com.taltelin.mobile.ApplicationBuild
import com.taltelin.mobile.Content
import com.taltelin.mobile.banner.test.TestTaltelinBannerFactory
import com.taltelin.mobile.cart.di.AtlasCartsApiModule
import com.taltelin.mobile.cart.repository.CartHelper
import com.taltelin.mobile.checkout.impl.domain.Checkout
import com.taltelin.mobile.checkout.impl.domain.ClickListCheckout
import com.taltelin.mobile.checkout.impl.interactors.LegacyCreateOrderServiceManager
import com.taltelin.mobile.checkout.impl.interactors.LegacyCreateOrderServiceManager.CreateOrderState
import com.taltelin.mobile.checkout.impl.interactors.ReleaseOrderManager
import com.taltelin.mobile.checkout.impl.interactors.UpdateOrderServiceManager
import com.taltelin.mobile.checkout.impl.ui.createorder.analytics.CreateOrderAnalyticsManager
import com.taltelin.mobile.checkout.impl.ui.revieworder.PlaceOrderObjectLiveData
import com.taltelin.mobile.checkout.impl.ui.revieworder.legacypromos.LegacyPromoViewModel
import com.taltelin.mobile.checkout.impl.ui.revieworder.paymentsummaryreview.LegacyLineType
import com.taltelin.mobile.checkout.impl.ui.revieworder.paymentsummaryreview.LegacyPaymentReviewViewModel
import com.taltelin.mobile.checkout.impl.ui.revieworder.paymentsummaryreview.PaymentReviewData
import com.taltelin.mobile.checkout.impl.ui.revieworder.legacypromos.analytics.PromoAnalyticsManager
import com.taltelin.mobile.checkout.impl.utils.EBTUtil
import com.taltelin.mobile.checkout.impl.utils.QuoteItemHelper
import com.taltelin.mobile.checkout.model.LocaleWrapper
import com.taltelin.mobile.checkout.model.QuoteProductInCart
import com.taltelin.mobile.checkout.model.QuoteProductWrapper
import com.taltelin.mobile.checkout.model.QuoteRequest
import com.taltelin.mobile.checkout.model.QuoteRequestItem
import com.taltelin.mobile.checkout.model.ShipQuoteOptionWrapper
import com.taltelin.mobile.checkout.model.exceptions.PaymentException
import com.taltelin.mobile.checkout.provider.CheckoutService
import com.taltelin.mobile.checkout.provider.createorder.CheckoutContactInfo
import com.taltelin.mobile.checkout.provider.createorder.OrderAdjustmentType
import com.taltelin.mobile.checkout.service.QuotesAndPromisingApi
import com.taltelin.mobile.commons.EnrichedProductFetcher
import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.commons.service.EnrichedProductWebServiceAdapter
import com.taltelin.mobile.http.signIn
import com.taltelin.mobile.http.signedInRetrofit
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.data.LAFCommons
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.modality.data.ModalityPrefsParser
import com.taltelin.mobile.preferences.impl.SharedPreferencesManager
import com.taltelin.mobile.util.log.CrashlyticsLoggerDelegate
import com.taltelin.telemetry.Telemeter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit

/**
 * Checkout's order jobs against the backend stand-in: a ship-to-home cart is quoted, then the
 * draft order is made from it (its price changes and fallen-out items: ShipCheckoutJobTest), a promo
 * code is applied, and the order is placed with a card of the wallet.
 */
@RunWith(RobolectricTestRunner::class)
class CheckoutOrderJobTest {
    /**
     * Started in setUp and closed in tearDown, so each test gets its own orders, catalog, baskets
     * and wallets.
     */
    private lateinit var backend: Backend
    private lateinit var retrofit: Retrofit
    private lateinit var cartHelper: CartHelper
    private lateinit var checkoutService: CheckoutService
    private lateinit var checkout: Checkout
    /**
     * Shared by the order manager, the promo view models and the review view model; the assertions
     * read the draft's subtotal and total from here after createDraftOrder.
     */
    private val clickListCheckout = ClickListCheckout()
    private val context: Context = RuntimeEnvironment.getApplication()
    private val banner = TestTaltelinBannerFactory.createTestTaltelinBanner()
    /**
     * Dispatchers.Unconfined runs the telemeter's work on whichever thread calls it.
     */
    private val telemeter = Telemeter(emptySet(), emptySet(), Dispatchers.Unconfined)

    /**
     * Getters rather than stored values, because backend is a lateinit that setUp reassigns before
     * every test.
     */
    private val orders get() = backend.area(CheckoutOrderEndpoints::class.java).orders
    private val catalog get() = backend.area(CommerceEndpoints::class.java).products

    @Before
    fun setUp() = runBlocking {
        backend = Backend.start()
        // Priced only for SHIP: every total in the tests starts from 2 × 8.99 = 17.98.
        catalog[COFFEE] = CommerceEndpoints.Product(COFFEE, "Ground Coffee", "12 oz", mapOf("SHIP" to 8.99))
        retrofit = signedInRetrofit(backend, context, signIn(backend))
        val fetcher = EnrichedProductFetcher(
            EnrichedProductWebServiceAdapter(retrofit, context), context, CrashlyticsLoggerDelegate(),
            ApplicationBuild(context, banner)
        )
        val preferences = SharedPreferencesManager(context)
        cartHelper = CartHelper(
            AtlasCartsApiModule().provideAtlasCartsApi(retrofit), fetcher, banner, preferences, Dispatchers.IO
        )
        checkoutService = retrofit.create(CheckoutService::class.java)
        val parser = ModalityPrefsParser(preferences)
        checkout = Checkout(LAFSelectors(parser, LAFCommons(parser, preferences)), preferences)

        val coffee = CartProduct(
            EnrichedProductWebServiceAdapter(retrofit, context).getEnrichedProduct(banner.bannerKey, COFFEE, emptyList())!!
        ).apply { setCartQuantity(2, ModalityType.SHIP) }
        cartHelper.addOrUpdateProductToCart(coffee, ModalityType.SHIP)

        // The ship quote of the cart, chosen as the scheduling step does.
        val quote = retrofit.create(QuotesAndPromisingApi::class.java).getQuotes(
            QuoteRequest(
                LocaleWrapper(address = null),
                listOf(QuoteRequestItem(COFFEE, null, QuoteProductWrapper(isAlcohol = false))),
                listOf(QuoteProductInCart(COFFEE, null, 2))
            ),
            ModalityType.SHIP
        ).execute().body().data!!.quotes.quotes.single()
        checkout.checkoutType = CheckoutType.SHIP
        checkout.setShippingOptions(listOf(
            ShipQuoteOptionWrapper(
                quote.options.first(), selected = true, vendorId = quote.vendor.id, vendorName = quote.vendor.name, items = quote.items
            )
        ))
        checkout.contactInfo = CheckoutContactInfo("Sam", "Shopper", "5135550100")
    }

    @After
    fun tearDown() = backend.close()

    /**
     * A new manager on each call, built over the same shared checkout and clickListCheckout, so
     * the draft it makes is the one the promo, review and release steps then act on.
     */
    private fun createOrderManager() = LegacyCreateOrderServiceManager(
        banner, checkoutService, cartHelper, clickListCheckout, CreateOrderAnalyticsManager(telemeter, checkout),
        QuoteItemHelper(cartHelper, telemeter), EBTUtil(ConfigurationManager(emptySet(), context), checkout), checkout
    )

    @Test
    fun theDraftOrderHoldsTheCartsItemsWithShippingAndTax() = runBlocking {
        assertEquals(CreateOrderState.SUCCESS, createOrderManager().createDraftOrder())

        val order = orders.getValue(checkout.orderId)
        assertEquals(listOf(COFFEE to 2), order.lines.map { it.upc to it.quantity })
        // Two at 8.99, standard shipping 5.99 and 6% tax on the items.
        assertEquals(17.98, clickListCheckout.createOrderSubtotal!!, 0.001)
        // 6% of 17.98 is 1.0788, rounded to 1.08; 17.98 + 5.99 + 1.08 = 25.05.
        assertEquals(25.05, clickListCheckout.orderTotal!!, 0.001)
        // The comparison is order-sensitive: the fee adjustment must come before the tax.
        assertEquals(listOf(OrderAdjustmentType.FEE, OrderAdjustmentType.TAX), checkout.adjustmentsList!!.map { it.orderAdjustmentType })
    }

    @Test
    fun aPromoCodeTakesItsDiscountOffTheOrderAndAWrongOneIsRefused() = runBlocking {
        createOrderManager().createDraftOrder()
        val promos = LegacyPromoViewModel(
            clickListCheckout, UpdateOrderServiceManager(banner, checkoutService), PlaceOrderObjectLiveData(),
            PromoAnalyticsManager(telemeter, checkout), checkout, banner
        )

        // Applied in lower case; the assertion below expects the order to carry it as "SAVE5".
        promos.applyPromo("save5")
        // takeIf turns every state other than APPLIED into null, so polling goes on until the
        // promo is actually applied.
        await { promos.stateLiveData.value?.takeIf { it == LegacyPromoViewModel.STATE.APPLIED } }
        assertEquals(listOf("SAVE5"), promos.promosLiveData.value!!.map { it.orderAdjustment.adjustmentName })
        // 17.98 less 5.00, with 0.78 tax on what is left, and 5.99 shipping.
        assertEquals(19.75, clickListCheckout.orderTotal!!, 0.001)

        // 17.98 − 5.00 = 12.98; 6% of that is 0.7788, rounded to 0.78; 12.98 + 0.78 + 5.99 =
        // 19.75.
        promos.applyPromo("FREEBIE")
        assertEquals("The promo code \"FREEBIE\" isn't valid.", await { promos.promoErrorLiveData.value })
        assertEquals(19.75, orders.getValue(checkout.orderId).total.toDouble(), 0.001)
    }

    @Test
    fun theOrderReviewSumsUpTheDraftAndFollowsItsPromo() = runBlocking {
        createOrderManager().createDraftOrder()
        val placeOrder = PlaceOrderObjectLiveData()
        val review = LegacyPaymentReviewViewModel(context, clickListCheckout, placeOrder, checkout)
        review.initViewModel()

        // Waits until the live data holds Content carrying PaymentReviewData, then keeps only the
        // lines with a description, as description-to-amount pairs.
        fun summary() = await { (review.paymentsReviewLiveData.value as? Content<*>)?.data as? PaymentReviewData }.lineItems
            .filter { it.description.isNotEmpty() }.map { it.description to it.amount }
        assertEquals(
            listOf("Subtotal" to "$17.98", "Sales tax" to "$1.08", "Shipping by Taltelin" to "$5.99", "Estimated total" to "$25.05"),
            summary()
        )

        // A separate promo view model that shares placeOrder, clickListCheckout and checkout with
        // the review; the review's lines are expected to follow the promo.
        LegacyPromoViewModel(
            clickListCheckout, UpdateOrderServiceManager(banner, checkoutService), placeOrder,
            PromoAnalyticsManager(telemeter, checkout), checkout, banner
        ).applyPromo("SAVE5")
        // summary() would return as soon as any Content is present, which would be the pre-promo
        // lines, so this waits for a PROMO line to appear first.
        await { ((review.paymentsReviewLiveData.value as? Content<*>)?.data as? PaymentReviewData)?.lineItems?.firstOrNull { it.lineType == LegacyLineType.PROMO } }
        assertEquals(
            listOf("Subtotal" to "$17.98", "Sales tax" to "$0.78", "Shipping by Taltelin" to "$5.99",
                "Promo code SAVE5" to "$-5.00", "Estimated total" to "$19.75"),
            summary()
        )
    }

    @Test
    fun theOrderIsPlacedOnlyWithACardOfTheWalletAndLeavesTheCart() = runBlocking {
        createOrderManager().createDraftOrder()
        val orderId = checkout.orderId
        val release = ReleaseOrderManager(
            checkoutService, banner, AtlasCartsApiModule().provideAtlasCartsApi(retrofit), cartHelper, Dispatchers.IO
        )

        // With no card id, the release fails before the order is placed.
        val noCard = release.releaseOrderV6(null, orderId)
        assertEquals("No Payment Method Selected", noCard.exception!!.message)
        // A card id that is not in the shopper's wallet is refused with a PaymentException.
        val unknownCard = release.releaseOrderV6("card-of-someone-else", orderId)
        assertTrue(unknownCard.exception is PaymentException)
        // Neither failed attempt marked the order as placed.
        assertFalse(orders.getValue(orderId).placed)

        // The wallet is keyed by the signed-in shopper's id, which is looked up through the
        // identity area.
        val shopper = backend.area(IdentityEndpoints::class.java).users.getValue(IdentityEndpoints.SHOPPER_EMAIL)
        backend.area(WalletEndpoints::class.java).walletOf(shopper.id) += WalletEndpoints.Card("card-1", "BANK_CARD", "VISA",
            "Visa", "1111", "08", "2099", "gram-1", JSONObject().put("addressLine1", "1 Main St"), true)
        // The card now exists in the wallet, so the same release call is expected to succeed.
        val placed = release.releaseOrderV6("card-1", orderId)

        assertTrue(placed.isSuccess)
        assertEquals(orderId, placed.orderResult!!.subOrderId)
        // The placed total equals the draft's total, 25.05.
        assertEquals(25.05, placed.orderResult!!.orderTotal, 0.001)
        // Placing the order empties the FULFILLABLE basket.
        assertTrue(backend.area(CommerceEndpoints::class.java).baskets.getValue("FULFILLABLE").lines.isEmpty())
    }

    /** Waits for [read] to give a value, running what the main thread was handed meanwhile. */
    private fun <T : Any> await(read: () -> T?): T {
        // At most 200 tries with 25 ms sleeps between them, roughly five seconds plus looper time,
        // before giving up.
        repeat(200) {
            // idle() runs everything already queued on the main looper without moving its clock
            // forward, unlike CheckoutJourney.waitUntil, which advances it with idleFor.
            shadowOf(Looper.getMainLooper()).idle()
            read()?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("timed out")
    }

    private companion object {
        const val COFFEE = "0001111090000"
    }
}
