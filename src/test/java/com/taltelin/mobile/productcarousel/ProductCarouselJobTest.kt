/*
 * Wires the carousel's collaborators against a Backend started for each test: a signed-in
 * Retrofit, shared preferences, the customer profile, shopping list storage, the enriched product
 * fetcher and the cart helper. On top of these it builds ProductCarouselHelper, CartAndListHelper
 * and ProductCarouselViewModel, with an analytics manager whose Telemeter relays every event into
 * a list. Tests either build carousel cards directly through the helper or go through the view
 * model, and check cart lines straight in the backend's CommerceEndpoints baskets. View model work
 * runs through the main looper and Dispatchers.IO, so those tests poll with waitFor instead of
 * asserting right after a call.
 */
package com.taltelin.mobile.productcarousel

import android.content.Context
import android.os.Looper
import com.taltelin.backend.Backend
import com.taltelin.analytics.values.AppPageName
import com.taltelin.backend.endpoints.CommerceEndpoints
import com.taltelin.design.compose.components.KdsStepperAction
import com.taltelin.configuration_manager.manager.ConfigurationManager
import com.taltelin.mobile.ApplicationBuild
import com.taltelin.mobile.banner.test.TestTaltelinBannerFactory
import com.taltelin.mobile.cart.di.AtlasCartsApiModule
import com.taltelin.mobile.cart.repository.CartHelper
import com.taltelin.mobile.commons.EnrichedProductFetcher
import com.taltelin.mobile.commons.service.EnrichedProductWebServiceAdapter
import com.taltelin.mobile.customer.profile.repo.DefaultCustomerProfileRepository
import com.taltelin.mobile.customerprofile.service.CustomerProfileModule
import com.taltelin.mobile.customerprofile.service.CustomerProfileService
import com.taltelin.mobile.http.signIn
import com.taltelin.mobile.http.signedInRetrofit
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.data.LAFCommons
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.modality.data.ModalityPrefsParser
import com.taltelin.mobile.preferences.impl.SharedPreferencesManager
import com.taltelin.mobile.banner.BannerSiteUrl
import com.taltelin.mobile.monetization.impl.network.ToaApi
import com.taltelin.mobile.monetization.impl.network.ToaRepository_Factory
import com.taltelin.mobile.monetization.impl.usecase.ToaUseCase_Factory
import com.taltelin.mobile.monetization.impl.util.ToaNetworkUtils_Factory
import com.taltelin.mobile.productcarousel.builder.analytics.ProductCarouselAnalyticsEvent
import com.taltelin.mobile.productcarousel.builder.analytics.ProductCarouselAnalyticsManager
import com.taltelin.mobile.productcarousel.builder.model.ProductCarouselAnalyticsWrapper
import com.taltelin.mobile.productcarousel.builder.ui.ProductCarouselViewModel
import com.taltelin.mobile.productcarousel.builder.ui.ProductCarouselViewModel_Factory
import com.taltelin.mobile.productcarousel.builder.util.CartAndListHelper
import com.taltelin.mobile.productcarousel.builder.util.ProductCarouselHelper
import com.taltelin.mobile.productcarousel.ui.model.ProductCarouselAction
import com.taltelin.mobile.productcarousel.ui.model.ProductCarouselConfiguration
import com.taltelin.mobile.productcarousel.ui.model.ProductCarouselUIType
import com.taltelin.mobile.shoppinglist.impl.action.CouponActionExecutor
import com.taltelin.mobile.shoppinglist.impl.interactor.ShoppingListInteractor
import com.taltelin.mobile.shoppinglist.impl.network.data.ShoppingListItemActionHelper
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.ShoppingListDatabase
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.dao.ShoppingListDao
import com.taltelin.mobile.shoppinglist.impl.network.data.local.sql.dao.ShoppingListDAO
import com.taltelin.mobile.shoppinglist.impl.network.data.local.sql.dao.ShoppingListDAOHelper
import com.taltelin.mobile.shoppinglist.impl.network.data.local.sql.dao.ShoppingListItemDAO
import com.taltelin.mobile.shoppinglist.impl.network.data.remote.ListWebServiceAdapter
import com.taltelin.mobile.shoppinglist.impl.network.data.remote.ShoppingListWebServiceInteractor
import com.taltelin.mobile.shoppinglist.impl.network.data.repository.ShoppingListRepoImpl
import com.taltelin.mobile.shoppinglist.impl.network.data.repository.ShoppingListRepositoryImpl
import com.taltelin.mobile.shoppinglist.wiring.ShoppingListNetworkModule
import com.taltelin.mobile.toggle.Toggle
import com.taltelin.mobile.toggle.Toggles
import com.taltelin.mobile.user.impl.DefaultUserManagerComponent
import com.taltelin.telemetry.Event
import com.taltelin.telemetry.Relay
import com.taltelin.telemetry.Telemeter
import com.taltelin.mobile.util.log.CrashlyticsLoggerDelegate
import java.math.BigDecimal
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A product carousel built from the backend stand-in's catalog: its cards (titles, prices, cart
 * steppers) and adding to the cart from a card.
 */
@RunWith(RobolectricTestRunner::class)
class ProductCarouselJobTest {
    /**
     * Each lateinit below is assigned in setUp, and reading one before setUp runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var backend: Backend
    private lateinit var helper: ProductCarouselHelper
    private lateinit var cartAndList: CartAndListHelper
    private lateinit var viewModel: ProductCarouselViewModel
    /**
     * Filled by the Telemeter relay built in setUp. The view model tests wait for it to become
     * non-empty.
     */
    private val events = mutableListOf<Event>()
    private val context: Context = RuntimeEnvironment.getApplication()
    private val banner = TestTaltelinBannerFactory.createTestTaltelinBanner()
    /**
     * This one Toggles instance, with ProductRoomMigration on, goes to the repository, the
     * interactor and both helpers, so they all see the same toggle state.
     */
    private val toggles = Toggles(ConfigurationManager(setOf(Toggle.ProductRoomMigration), context))
    /**
     * Every carousel in these tests is built for PICKUP, and the cart lines the assertions check
     * are added for PICKUP as well.
     */
    private val pickup = ProductCarouselConfiguration.Builder().withModalityType(ModalityType.PICKUP).build()

    @Before
    fun setUp() = runBlocking {
        backend = Backend.start()
        // The token from signIn makes every service built from this Retrofit act as the same
        // signed-in shopper.
        val token = signIn(backend)
        val retrofit = signedInRetrofit(backend, context, token)
        val preferences = SharedPreferencesManager(context)
        // The parser and LAFCommons read the same preferences instance.
        val lafSelectors = ModalityPrefsParser(preferences).let { LAFSelectors(it, LAFCommons(it, preferences)) }
        val profiles = DefaultCustomerProfileRepository(preferences)
        // The profile is fetched into the same repository instance that ProductCarouselHelper
        // receives below.
        CustomerProfileService(CustomerProfileModule().provideCustomerProfileApi(retrofit), profiles, banner, Dispatchers.IO)
            .getCustomerProfile()
        // The executor is shared by the Room-backed repo and ShoppingListItemActionHelper.
        val executor = ShoppingListNetworkModule().provideExecutor()
        val repo = ShoppingListRepoImpl(ShoppingListDao(ShoppingListDatabase(context)), executor)
        val listDAO = ShoppingListDAO(context)
        val repository = ShoppingListRepositoryImpl(
            context, listDAO, ShoppingListDAOHelper(listDAO), ShoppingListItemDAO(context), CouponActionExecutor(),
            preferences, toggles
        )
        val lists = ListWebServiceAdapter(context, ShoppingListNetworkModule().provideShoppingListApi(retrofit))
        // Creates the "Weekly" list before the cart and list helpers are built.
        ShoppingListInteractor(repository, ShoppingListWebServiceInteractor(lists), repo, toggles).createShoppingList("Weekly")
        val fetcher = EnrichedProductFetcher(
            EnrichedProductWebServiceAdapter(retrofit, context), context, CrashlyticsLoggerDelegate(),
            ApplicationBuild(context, banner)
        )
        // This CartHelper is shared by CartAndListHelper and the analytics manager.
        val cartHelper = CartHelper(AtlasCartsApiModule().provideAtlasCartsApi(retrofit), fetcher, banner, preferences, Dispatchers.IO)
        cartAndList = CartAndListHelper(
            repository, repo, toggles, lafSelectors, cartHelper,
            ShoppingListItemActionHelper(lafSelectors, executor, repository, repo, toggles), Dispatchers.IO
        )
        helper = ProductCarouselHelper(cartAndList, Dispatchers.IO, lafSelectors, profiles, fetcher, banner)
        // There is one relay and no other sinks. With Dispatchers.Unconfined, the relay starts in
        // the thread that sends the event.
        val telemeter = Telemeter(setOf(object : Relay {
            override suspend fun process(event: Event) {
                events += event
            }
        }), emptySet(), Dispatchers.Unconfined)
        // The use case and the view model are made through the generated factories' newInstance,
        // so every dependency is passed by hand and no injection graph is needed.
        val toa = ToaUseCase_Factory.newInstance(
            ToaRepository_Factory.newInstance(retrofit.create(ToaApi::class.java)), BannerSiteUrl(banner),
            ToaNetworkUtils_Factory.newInstance(context, banner), DefaultUserManagerComponent(preferences), Dispatchers.IO
        )
        viewModel = ProductCarouselViewModel_Factory.newInstance(
            lafSelectors, helper, cartAndList, ProductCarouselAnalyticsManager(telemeter, lafSelectors, cartHelper), toa
        )
    }

    @After
    fun tearDown() = backend.close()

    /**
     * Keys the cards by UPC so the tests can look them up without relying on order. It is called
     * again after a cart change to read fresh quantities.
     */
    private suspend fun carousel() =
        helper.getProductCarouselUiWrapperFromProducts(helper.getProductsMap(listOf(MILK, EGGS)).values.toList(), pickup)
            .associateBy { it.productCarouselWrapper.upc }

    @Test
    fun theCarouselShowsTheCatalogsProductsAndAddsToTheCartFromACard() = runBlocking {
        val cards = carousel()
        val milk = cards.getValue(MILK).productCarouselWrapper
        // setScale(2) makes the comparison independent of the scale the backend sends, because
        // BigDecimal.equals treats 3.99 and 3.990 as different.
        assertEquals("Whole Milk" to BigDecimal("3.99"), milk.title to milk.regularPrice.setScale(2))
        assertEquals(BigDecimal("3.49"), milk.promoPrice?.setScale(2))
        assertEquals(null, cards.getValue(EGGS).productCarouselWrapper.promoPrice)
        // The cast fails if the eggs card shows anything other than a cart stepper. An empty cart
        // starts it at 0.
        assertEquals(0, (cards.getValue(EGGS).actionButton as ProductCarouselAction.AddToCartStepper).cartQuantity)

        // Adds 2 eggs through CartAndListHelper directly, bypassing the view model. The call
        // returns true when it succeeds.
        assertTrue(cartAndList.addOrUpdateCartQuantity(2, helper.getProductsMap(listOf(EGGS)).getValue(EGGS), ModalityType.PICKUP))

        // Rebuilt after the add, the card reports the new quantity both on its stepper and on its
        // wrapper.
        val eggs = carousel().getValue(EGGS)
        assertEquals(2, (eggs.actionButton as ProductCarouselAction.AddToCartStepper).cartQuantity)
        assertEquals(2, eggs.productCarouselWrapper.cartCount)
        // single() fails unless the FULFILLABLE basket holds exactly one line, the eggs.
        val line = backend.area(CommerceEndpoints::class.java).baskets.getValue("FULFILLABLE").lines.values.single()
        assertEquals(EGGS to 2, line.getString("upc") to line.getInt("quantity"))
    }

    @Test
    fun theCarouselsViewModelShowsTheProductsAndAddsToTheCartFromAStepper() {
        // Building is asynchronous. The analytics wrapper supplies the carousel's name and page
        // for the events.
        viewModel.buildProductCarousels(
            listOf(MILK, EGGS), pickup, ProductCarouselAnalyticsWrapper("similar items", AppPageName.ProductsDetail, null)
        )
        waitFor { viewModel.viewState.value is ProductCarouselViewModel.ViewState.Success }
        val cards = (viewModel.viewState.value as ProductCarouselViewModel.ViewState.Success).productCarouselList
        // Each card's lazyRowKey is its UPC, in the order requested.
        assertEquals(listOf(MILK, EGGS), cards.map { it.lazyRowKey })

        val eggs = (cards[1] as ProductCarouselUIType.Product).productUIWrapper.actionButton
        // The test expects the first argument to become the cart quantity (1), and the last
        // argument 1 to give an event itemIndex of 2.
        viewModel.updateQuantity(1, eggs, EGGS, KdsStepperAction.Increment, 1)
        // This is the backend's live basket map, so the polling below sees lines as requests
        // arrive.
        val basket = backend.area(CommerceEndpoints::class.java).baskets
        // The safe calls cover the time before the basket exists.
        waitFor { basket["FULFILLABLE"]?.lines?.isNotEmpty() == true }
        val line = basket.getValue("FULFILLABLE").lines.values.single()
        assertEquals(EGGS to 1, line.getString("upc") to line.getInt("quantity"))
        // The analytics event can arrive after the cart line, so it gets its own wait.
        waitFor { events.isNotEmpty() }
        // single() requires exactly one event, the add to cart.
        val added = events.single() as ProductCarouselAnalyticsEvent.CarouselAddToCartEvent
        assertEquals(EGGS to 2, added.product.upc to added.itemIndex)
        assertEquals(2, added.facets.size)
    }

    @Test
    fun stepperTapsOnTwoCardsInQuickSuccessionBothReachTheCart() {
        viewModel.buildProductCarousels(
            listOf(MILK, EGGS), pickup, ProductCarouselAnalyticsWrapper("similar items", AppPageName.ProductsDetail, null)
        )
        waitFor { viewModel.viewState.value is ProductCarouselViewModel.ViewState.Success }
        val cards = (viewModel.viewState.value as ProductCarouselViewModel.ViewState.Success).productCarouselList
            .map { (it as ProductCarouselUIType.Product).productUIWrapper.actionButton }

        // The two taps are sent back to back with no wait between them, so both updates are in
        // flight at once.
        viewModel.updateQuantity(1, cards[0], MILK, KdsStepperAction.Increment, 0)
        // The first argument 2 is the quantity expected for eggs, against 1 for milk.
        viewModel.updateQuantity(2, cards[1], EGGS, KdsStepperAction.Increment, 1)
        val basket = backend.area(CommerceEndpoints::class.java).baskets
        // Waits for both lines. A lost update would end in the "timed out" failure.
        waitFor { basket["FULFILLABLE"]?.lines?.size == 2 }
        val lines = basket.getValue("FULFILLABLE").lines.values.associate { it.getString("upc") to it.getInt("quantity") }
        assertEquals(mapOf(MILK to 1, EGGS to 2), lines)
    }

    /** Runs the main looper (where the view model works) until [done], for at most a few seconds. */
    private fun waitFor(done: () -> Boolean) {
        // Up to 100 rounds, each advancing Robolectric's clock by 100 ms and then sleeping 30 ms
        // of real time, so the wait gives up after roughly 3 seconds of wall time.
        repeat(100) {
            // idleFor runs the main looper tasks that fall due within those 100 ms of scheduler
            // time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return
            // The real sleep gives Dispatchers.IO threads and backend requests time to finish,
            // which looper idling cannot do.
            Thread.sleep(30)
        }
        fail("timed out")
    }

    private companion object {
        /**
         * The same two UPCs serve as card keys and as cart line UPCs.
         */
        const val MILK = "0001111041700"
        const val EGGS = "0001111060933"
    }
}
