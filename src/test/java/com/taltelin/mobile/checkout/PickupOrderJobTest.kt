/*
 * Runs the v2 pickup checkout through its view models and managers directly, with no screens,
 * against a backend started per test. createPickupOrder is the shared setup each test calls first.
 * It prices milk for PICKUP, signs in, fills the cart and builds a Checkout holding the chosen
 * slot. It wires the service and interactor into CreateOrderViewModel and waits until the host
 * moves to PLACE_ORDER. It also assigns the lateinit fields the tests read. Each test then builds
 * a further manager or view model over the same Checkout and ClickListCheckout, drives it and
 * checks both its state and the backend's records. waitUntil idles the main looper, where the view
 * models' results arrive.
 */
package com.taltelin.mobile.checkout

import android.content.Context
import android.os.Looper
import com.taltelin.analytics.BehavioralAnalyticsFacet
import com.taltelin.analytics.scenarios.UserConstraintError
import com.taltelin.backend.Backend
import com.taltelin.backend.endpoints.CheckoutsEndpoints
import com.taltelin.backend.endpoints.CommerceEndpoints
import com.taltelin.backend.endpoints.IdentityEndpoints
import com.taltelin.backend.endpoints.WalletEndpoints
import com.taltelin.configuration_manager.manager.ConfigurationManager
import com.taltelin.mobile.ApplicationBuild
import com.taltelin.mobile.banner.test.TestTaltelinBannerFactory
import com.taltelin.mobile.cart.di.AtlasCartsApiModule
import com.taltelin.mobile.analytics.firebase.FirebaseAnalyticsInterceptor
import com.taltelin.mobile.checkout.impl.R
import com.taltelin.mobile.checkout.impl.ui.completedorder.OrderCompleteViewModel
import com.taltelin.mobile.checkout.impl.ui.completedorder.OrderCompleteViewModel.OrderCompleteNavigation
import com.taltelin.mobile.checkout.impl.ui.completedorder.analytics.OrderCompleteAnalyticManager
import com.taltelin.mobile.checkout.impl.ui.completedorder.analytics.OrderCompleteAnalyticsEvent
import com.taltelin.mobile.checkout.impl.ui.revieworder.analytics.OrderReviewAnalyticsManager
import com.taltelin.mobile.checkout.impl.ui.revieworder.paymentsummaryreview.CardListData
import com.taltelin.mobile.checkout.impl.ui.revieworder.paymentv2.PaymentCardListViewModel
import com.taltelin.mobile.customerprofile.service.CustomerProfileModule
import com.taltelin.mobile.customerprofile.service.CustomerProfileService
import com.taltelin.mobile.home.common.view.ReviewManager
import com.taltelin.mobile.modality.data.LAFSetter
import com.taltelin.mobile.walletservice.dagger.WalletServiceModule
import com.taltelin.mobile.walletservice.manager.WalletServiceManager
import com.taltelin.mobile.walletservice.utils.WalletHelper
import com.taltelin.stringresult.Resource
import com.taltelin.mobile.cart.repository.CartHelper
import com.taltelin.mobile.checkout.impl.CheckoutHost
import com.taltelin.mobile.checkout.impl.CheckoutStep
import com.taltelin.mobile.checkout.impl.domain.Checkout
import com.taltelin.mobile.checkout.impl.domain.ClickListCheckout
import com.taltelin.mobile.checkout.impl.interactors.CheckoutServiceInteractor
import com.taltelin.mobile.checkout.impl.interactors.LegacyCreateOrderServiceManager
import com.taltelin.mobile.checkout.impl.interactors.ReleaseOrderManager
import com.taltelin.mobile.checkout.impl.interactors.UpdateCheckoutServiceManager
import com.taltelin.mobile.checkout.impl.interactors.UpdateCheckoutServiceManager.SubmitResponse
import com.taltelin.mobile.checkout.impl.ui.createorder.CreateOrderViewModel
import com.taltelin.mobile.checkout.impl.ui.createorder.analytics.CreateOrderAnalyticsEvent
import com.taltelin.mobile.checkout.impl.ui.createorder.analytics.CreateOrderAnalyticsManager
import com.taltelin.mobile.checkout.impl.ui.createorder.analytics.SubstitutionsAnalyticsManager
import com.taltelin.mobile.checkout.impl.ui.revieworder.PlaceOrderObjectLiveData
import com.taltelin.mobile.checkout.impl.ui.revieworder.legacypromos.analytics.PromoAnalyticsManager
import com.taltelin.mobile.checkout.impl.ui.revieworder.promos.PromosViewModel
import com.taltelin.mobile.checkout.impl.ui.scheduleorder.quotes.EnrichedQuoteOption
import com.taltelin.mobile.checkout.impl.ui.scheduleorder.quotes.EnrichedQuoteOptionWindow
import com.taltelin.mobile.checkout.impl.utils.EBTUtil
import com.taltelin.mobile.checkout.impl.utils.QuoteItemHelper
import com.taltelin.mobile.checkout.model.CheckoutDateTime
import com.taltelin.mobile.checkout.model.Items
import com.taltelin.mobile.checkout.model.QuoteItem
import com.taltelin.mobile.checkout.model.Vendor
import com.taltelin.mobile.checkout.provider.CheckoutService
import com.taltelin.mobile.checkout.provider.createorder.CheckoutContactInfo
import com.taltelin.mobile.checkout.service.CheckoutApi
import com.taltelin.mobile.checkout.service.CheckoutPaymentApi
import com.taltelin.mobile.checkout.service.manager.CheckoutServiceManager
import com.taltelin.mobile.commons.EnrichedProductFetcher
import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.commons.service.EnrichedProductWebServiceAdapter
import com.taltelin.mobile.customer.profile.repo.DefaultCustomerProfileRepository
import com.taltelin.mobile.flashsales.domain.FlashSaleBasket
import com.taltelin.mobile.http.signIn
import com.taltelin.mobile.http.signedInRetrofit
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.data.LAFCommons
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.modality.data.ModalityPrefsParser
import com.taltelin.mobile.preferences.impl.SharedPreferencesManager
import com.taltelin.mobile.util.fraudcheck.InAuthFraudService
import com.taltelin.mobile.util.log.CrashlyticsLoggerDelegate
import com.taltelin.mobile.walletservice.domain.PaymentData
import com.taltelin.mobile.walletservice.domain.PaymentMethod
import com.taltelin.mobile.walletservice.domain.PaymentType
import com.taltelin.telemetry.facet.Facet
import com.taltelin.telemetry.Telemeter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit

/**
 * A pickup order through the v2 checkout: the create-order step makes the checkout from the items of
 * the chosen pickup slot, priced by the backend stand-in, and moves on to placing the order; a promo
 * code takes its discount off (a wrong one is refused); the order is placed with a card of the
 * shopper's wallet, and a card that isn't in the wallet is refused. The payment step puts the
 * wallet's default card on the order (an empty wallet gives none and blocks the order), and offers no
 * further gift card once gift cards pay the whole total; the order
 * complete step places the order and shows it, or, when the card is refused, sends the shopper back.
 */
@RunWith(RobolectricTestRunner::class)
class PickupOrderJobTest {
    /**
     * JUnit creates a new instance for each test, so each test gets its own backend, closed in
     * tearDown.
     */
    private val backend = Backend.start()
    private val context: Context = RuntimeEnvironment.getApplication()
    private val banner = TestTaltelinBannerFactory.createTestTaltelinBanner()
    /**
     * Same Telemeter setup as the other checkout tests; Unconfined starts its work on the calling
     * thread.
     */
    private val telemeter = Telemeter(emptySet(), emptySet(), Dispatchers.Unconfined)

    @After
    fun tearDown() = backend.close()

    /**
     * These fields are assigned only by createPickupOrder, so reading one before it runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var retrofit: Retrofit
    private lateinit var cartHelper: CartHelper
    private lateinit var checkout: Checkout
    private lateinit var service: CheckoutServiceManager
    private lateinit var interactor: CheckoutServiceInteractor
    private lateinit var clickListCheckout: ClickListCheckout
    private lateinit var preferences: SharedPreferencesManager
    private lateinit var selectors: LAFSelectors
    /**
     * Lazy, so one instance is built on first use and shared by every manager and view model in
     * the test.
     */
    private val configurations by lazy { ConfigurationManager(emptySet(), context) }
    /**
     * Shared by the product fetcher and by the UpdateCheckoutServiceManager instances built later.
     */
    private val build by lazy { ApplicationBuild(context, banner) }

    /** Fills the cart with two milks and runs the create-order step for the slot the scheduling step chose. */
    private fun createPickupOrder() = runBlocking {
        // Priced only for PICKUP: two units at 3.49 make the 6.98 subtotal every total below
        // builds on.
        backend.area(CommerceEndpoints::class.java).products[MILK] =
            CommerceEndpoints.Product(MILK, "Whole Milk", "1 gal", mapOf("PICKUP" to 3.49))
        // Signs in first; every API below is created from this client, so all calls share that
        // session.
        retrofit = signedInRetrofit(backend, context, signIn(backend))
        preferences = SharedPreferencesManager(context)
        val adapter = EnrichedProductWebServiceAdapter(retrofit, context)
        cartHelper = CartHelper(
            AtlasCartsApiModule().provideAtlasCartsApi(retrofit),
            EnrichedProductFetcher(adapter, context, CrashlyticsLoggerDelegate(), build), banner, preferences, Dispatchers.IO
        )
        // The !! fails setup if the backend doesn't return the milk. The quantity of 2 matches the
        // slot's QuoteItem(MILK, 2).
        val milk = CartProduct(adapter.getEnrichedProduct(banner.bannerKey, MILK, emptyList())!!)
            .apply { setCartQuantity(2, ModalityType.PICKUP) }
        // These cart lines are what the last assertion of the first test expects to be gone once
        // the order is placed.
        cartHelper.addOrUpdateProductToCart(milk, ModalityType.PICKUP)

        val parser = ModalityPrefsParser(preferences)
        // Kept in a field because orderComplete reuses these selectors in its LAFSetter.
        selectors = LAFSelectors(parser, LAFCommons(parser, preferences))
        // One Checkout is shared by every manager and view model in a test. Whatever one of them
        // sets, such as orderId, the summary and the payment methods, is what the others read.
        checkout = Checkout(selectors, preferences).apply {
            checkoutType = CheckoutType.PICKUP
            contactInfo = CheckoutContactInfo("Sam", "Shopper", "5135550100")
            // The slot the scheduling step chose, holding the cart's milk.
            selectedQuoteOption = EnrichedQuoteOption(
                "PICKUP-1", "quote-1", 5, "0.00", null, "Pickup", "PICKUP", "9am - 10am",
                EnrichedQuoteOptionWindow(CheckoutDateTime("UTC", "2026-12-16T14:00:00Z/2026-12-16T15:00:00Z")),
                Items(listOf(QuoteItem(MILK, 2))), Vendor("KR001", "Taltelin"), "01400943", false, CheckoutType.PICKUP
            )
        }
        // Shared as well; the order complete test reads the placed order's result from its
        // orderResult.
        clickListCheckout = ClickListCheckout()
        val quoteItemHelper = QuoteItemHelper(cartHelper, telemeter)
        val createOrderAnalytics = CreateOrderAnalyticsManager(telemeter, checkout)
        // A single service manager, used both by the interactor and by every
        // UpdateCheckoutServiceManager the tests build.
        service = CheckoutServiceManager(
            retrofit.create(CheckoutApi::class.java), retrofit.create(CheckoutPaymentApi::class.java), banner
        )
        // The same interactor is handed to the create-order, promos and payment view models.
        interactor = CheckoutServiceInteractor(
            clickListCheckout, service, DefaultCustomerProfileRepository(preferences), cartHelper, quoteItemHelper,
            createOrderAnalytics, checkout, FlashSaleBasket(), telemeter, configurations
        )
        // The view model reports the next step through this host's proceedToStepLD, which the wait
        // below reads.
        val host = CheckoutHost()
        val createOrder = CreateOrderViewModel(
            checkout, InAuthFraudService(), host, interactor, selectors, quoteItemHelper,
            LegacyCreateOrderServiceManager(
                banner, retrofit.create(CheckoutService::class.java), cartHelper, clickListCheckout, createOrderAnalytics,
                quoteItemHelper, EBTUtil(configurations, checkout), checkout
            ),
            banner, clickListCheckout, SubstitutionsAnalyticsManager(telemeter, checkout)
        )

        // Creation finishes asynchronously, so the next line waits for its result.
        createOrder.createOrCalculateOrder(0f)
        // If creation fails, the host never reaches PLACE_ORDER and the wait fails with "timed
        // out".
        waitUntil { host.proceedToStepLD.value == CheckoutStep.PLACE_ORDER }
    }

    @Test
    fun aPickupOrderIsCreatedFromTheSlotsItemsAndPlacedWithAWalletCard() = runBlocking<Unit> {
        createPickupOrder()

        // getValue throws if the backend holds no checkout under checkout.orderId, so this also
        // checks that the create step stored the id.
        val made = backend.area(CheckoutsEndpoints::class.java).checkouts.getValue(checkout.orderId)
        assertEquals(listOf(MILK to 2), made.lines.map { it.upc to it.quantity })
        // Two at 3.49 and 6% tax.
        assertEquals("7.40", checkout.summary.cost.total)
        assertTrue(checkout.isV2CheckoutOrder)

        // Activation goes through the shared service plus a release manager over the same cart.
        val placeOrder = UpdateCheckoutServiceManager(
            service,
            ReleaseOrderManager(
                retrofit.create(CheckoutService::class.java), banner, AtlasCartsApiModule().provideAtlasCartsApi(retrofit),
                cartHelper, Dispatchers.IO
            ),
            checkout, telemeter, build, configurations
        )
        // The card isn't in the shopper's wallet yet, so the first activation below is expected to
        // fail.
        checkout.addOrReplacePaymentMethod(card("card-1"))
        // The cast throws if activation succeeded. The next line checks that the backend record is
        // still DRAFT.
        val refused = placeOrder.activateOrder() as SubmitResponse.Failure
        // made is read once and checked again after placing, so the backend changes that same
        // record in place.
        assertEquals("PAYMENT_REQUIRED" to "DRAFT", refused.code to made.status)

        // The checkout is left unchanged; only the wallet gains the card, and the same call is
        // made again.
        addWalletCard("card-1", default = true)
        val placed = placeOrder.activateOrder() as SubmitResponse.Success

        // 6.98 plus 0.42 tax (6% of 6.98 is 0.4188) gives 7.40.
        assertEquals(made.id to 7.40, placed.checkoutId to placed.checkoutTotal)
        assertEquals("ACTIVE" to "card-1", made.status to made.cardId)
        // Placing the order removes the milk from every basket the backend keeps.
        assertTrue(backend.area(CommerceEndpoints::class.java).baskets.values.all { basket -> basket.lines.keys.none { it.first == MILK } })
    }

    @Test
    fun aPromoCodeTakesItsDiscountOffThePickupOrderAndAWrongOneIsRefused() {
        createPickupOrder()
        val promos = PromosViewModel(interactor, PromoAnalyticsManager(telemeter, checkout), PlaceOrderObjectLiveData(), checkout)
        // observeForever needs no lifecycle owner, so every error value the view model posts is
        // counted.
        var errors = 0
        promos.promoErrorLiveData.observeForever { errors++ }

        // The code is applied as typed in lower case; the name that comes back is SAVE5.
        promos.applyPromo("save5")
        waitUntil { promos.stateLiveData.value == PromosViewModel.STATE.APPLIED }
        assertEquals(listOf("SAVE5" to -5.0), promos.promosLiveData.value!!.map { it.promo.name to it.promo.amount })
        // 6.98 less 5.00, with 0.12 tax on what is left.
        assertEquals("2.10", checkout.summary.cost.total)

        // The refused code leaves the backend's promos and the checkout's total as they were after
        // SAVE5.
        promos.applyPromo("FREEBIE")
        waitUntil { errors == 1 }
        assertEquals(listOf("SAVE5"), backend.area(CheckoutsEndpoints::class.java).checkouts.getValue(checkout.orderId).promos.keys.toList())
        assertEquals("2.10", checkout.summary.cost.total)
    }

    @Test
    fun paymentPutsTheWalletsDefaultCardOnTheOrderAndAnEmptyWalletBlocksIt() {
        createPickupOrder()
        val repository = DefaultCustomerProfileRepository(preferences)
        // runBlocking makes sure the profile has finished loading into the repository before the
        // wallet is built over that same repository.
        runBlocking {
            CustomerProfileService(CustomerProfileModule().provideCustomerProfileApi(retrofit), repository, banner, Dispatchers.IO)
                .getCustomerProfile()
        }
        val wallet = WalletHelper(WalletServiceManager(
            WalletServiceModule.provideWalletApi(retrofit), WalletServiceModule.provideCheckBalanceApi(retrofit), repository
        ))
        // Kept so the test can read allowFlowToNextStep, which the payment view model sets.
        val placeOrder = PlaceOrderObjectLiveData()
        val payment = PaymentCardListViewModel(
            clickListCheckout, EBTUtil(configurations, checkout), preferences, wallet,
            OrderReviewAnalyticsManager(checkout, telemeter), placeOrder, interactor, checkout, telemeter, configurations
        )

        // The wallet is still empty here, so the list reports no cards and the flow stays blocked.
        payment.initViewModel()
        waitUntil { payment.cardListLiveData.value is CardListData.NoCards }
        assertEquals(false, placeOrder.allowFlowToNextStep.value)

        // The non-default card is added first, so the list below showing only card-1 depends on
        // the default flag, not on the order of adding.
        addWalletCard("card-2", default = false)
        addWalletCard("card-1", default = true)
        // The view model doesn't see the wallet change on its own; the cards are fetched again.
        payment.getPaymentCards()
        waitUntil { payment.cardListLiveData.value is CardListData.Success }
        val shown = (payment.cardListLiveData.value as CardListData.Success).list.map { it.paymentMethod }
        assertEquals(listOf("card-1"), shown.map { (it as PaymentMethod.WalletCard).paymentData.id })
        // The card shown is the one the checkout now holds as its primary card.
        assertEquals(shown.single(), checkout.primaryCard)
        // The flow is unblocked only after the default card has been put on the order.
        waitUntil { placeOrder.allowFlowToNextStep.value == true }
    }

    @Test
    fun giftCardsThatCoverTheWholeTotalOfferNoFurtherGiftCard() {
        createPickupOrder()
        // A gift card pays the order's whole 7.40.
        checkout.addOrReplacePaymentMethod(PaymentMethod.GiftCard("6006491000001234", "25.00", "7.40"))
        val wallet = WalletHelper(WalletServiceManager(
            WalletServiceModule.provideWalletApi(retrofit), WalletServiceModule.provideCheckBalanceApi(retrofit),
            DefaultCustomerProfileRepository(preferences)
        ))
        val payment = PaymentCardListViewModel(
            clickListCheckout, EBTUtil(configurations, checkout), preferences, wallet,
            OrderReviewAnalyticsManager(checkout, telemeter), PlaceOrderObjectLiveData(), interactor, checkout, telemeter, configurations
        )
        // Holds the last action posted; null means none has arrived yet.
        var action: PaymentCardListViewModel.GiftCardAction? = null
        payment.addGiftCardAction.observeForever { action = it }

        // With the total already paid by gift card, the view model answers BalanceCovered instead
        // of offering another gift card.
        payment.addAdditionalPaymentPressed(PaymentType.GIFT_CARD, "Add a gift card")
        waitUntil { action != null }
        assertEquals(PaymentCardListViewModel.GiftCardAction.BalanceCovered, action)
    }

    @Test
    fun orderCompletePlacesTheOrderAndShowsItOrSendsTheShopperBackWhenTheCardIsRefused() {
        createPickupOrder()
        // The view model is built before the card is set. The same instance is run twice below,
        // first with a refused card and then with an accepted one.
        val completed = orderComplete()
        // A card that the wallet doesn't hold is refused by the checkout service.
        checkout.addOrReplacePaymentMethod(card("card-1"))
        var error: OrderCompleteViewModel.OrderErrorInformation? = null
        completed.orderErrorInfoLiveData.observeForever { error = it }
        completed.initViewModelAndPreformRelease()
        waitUntil { error != null }
        // A refused release shows the not-submitted title and sends the shopper back to
        // scheduling.
        assertEquals(Resource(R.string.order_not_submitted_order_complete) to OrderCompleteNavigation.SCHEDULING, error!!.title to error!!.navLocation)

        // Only the wallet changes between the two runs; the card on the checkout stays the same.
        addWalletCard("card-1", default = true)
        var success: OrderCompleteViewModel.OrderSuccessInformation? = null
        completed.orderSuccessInfoLiveData.observeForever { success = it }
        completed.initViewModelAndPreformRelease()
        waitUntil { success != null }

        val made = backend.area(CheckoutsEndpoints::class.java).checkouts.getValue(checkout.orderId)
        assertEquals("ACTIVE" to "card-1", made.status to made.cardId)
        // The result on the shared ClickListCheckout carries the backend's order id and the 7.40
        // total.
        assertEquals(made.id to 7.40, clickListCheckout.orderResult!!.subOrderId to clickListCheckout.orderResult!!.orderTotal)
        // The cart held only the ordered milk, so the screen offers home rather than the cart.
        assertEquals(CheckoutType.PICKUP to false, success!!.checkoutType to success!!.backToCart)
    }

    @Test
    fun aUserConstraintErrorWhoseCodeIsNotANumberIsReportedWithoutACode() {
        // Takes the error code from the single ScenarioData facet; single() throws if there is not
        // exactly one facet or one error.
        fun code(facets: List<Facet>) =
            (facets.filterIsInstance<BehavioralAnalyticsFacet.ScenarioData>().single().value as UserConstraintError).errors.single().errorCode

        // An empty code and "4xx" both give a null code, while "404" is reported as the number
        // 404.
        assertNull(code(OrderCompleteAnalyticsEvent.UserConstraintErrorEvent("/release", "", "Refused", CheckoutType.PICKUP).facets))
        assertNull(code(CreateOrderAnalyticsEvent.UserConstraintErrorEvent("/orders", "4xx", "Refused", CheckoutType.PICKUP).facets))
        assertEquals(404L, code(CreateOrderAnalyticsEvent.UserConstraintErrorEvent("/orders", "404", "Refused", CheckoutType.PICKUP).facets))
    }

    private fun orderComplete(): OrderCompleteViewModel {
        // Built once, so the order complete view model and its UpdateCheckoutServiceManager share
        // this release manager.
        val release = ReleaseOrderManager(
            retrofit.create(CheckoutService::class.java), banner, AtlasCartsApiModule().provideAtlasCartsApi(retrofit),
            cartHelper, Dispatchers.IO
        )
        val parser = ModalityPrefsParser(preferences)
        return OrderCompleteViewModel(
            release, clickListCheckout, cartHelper, configurations,
            OrderCompleteAnalyticManager(clickListCheckout, FirebaseAnalyticsInterceptor(), context, telemeter, checkout),
            CheckoutHost(), banner, ReviewManager(preferences), EBTUtil(configurations, checkout), QuoteItemHelper(cartHelper, telemeter),
            UpdateCheckoutServiceManager(service, release, checkout, telemeter, build, configurations), preferences, selectors,
            LAFSetter(parser, LAFCommons(parser, preferences), selectors, emptySet()), FlashSaleBasket(), telemeter, checkout
        )
    }

    private fun addWalletCard(id: String, default: Boolean) {
        // getValue throws if the backend has no shopper under that email. The card goes into the
        // signed-in shopper's wallet.
        val shopper = backend.area(IdentityEndpoints::class.java).users.getValue(IdentityEndpoints.SHOPPER_EMAIL)
        backend.area(WalletEndpoints::class.java).walletOf(shopper.id) += WalletEndpoints.Card(id, "BANK_CARD", "VISA",
            "Visa", "1111", "08", "2099", "gram-1", JSONObject().put("addressLine1", "1 Main St"), default)
    }

    /**
     * Builds a bank card payment method on the client alone, marked default and not expired.
     * Whether it is accepted depends on whether the wallet holds its id.
     */
    private fun card(id: String) = PaymentMethod.WalletCard(
        PaymentData(id, PaymentType.BANK_CARD, "VISA", "Visa", "1111", "08", "2099", "gram-1"),
        isDefault = true, isExpired = false
    )

    /** Runs the main looper (where the view model's scope resumes) until [done] holds. */
    private fun waitUntil(done: () -> Boolean) {
        // Up to 2000 tries with 5 ms pauses; after that the test fails with "timed out".
        repeat(2000) {
            // Runs the main looper's pending tasks, so posted results reach the LiveData before
            // done is checked.
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(5)
        }
        error("timed out")
    }

    private companion object {
        /**
         * The UPC shared by the product, the cart line, the slot's quote item and the assertions.
         */
        const val MILK = "0001111041700"
    }
}
