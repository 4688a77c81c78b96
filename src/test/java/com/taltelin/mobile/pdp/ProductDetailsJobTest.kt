/*
 * Drives the product page's main view model and its helpers against a backend started for each
 * test, with a shopper signed in. setUp wires the view model to a ProductDetailsManager. That
 * manager is built from the product adapter, the product fetcher, the list and cart helper and the
 * analytics manager. The view model and the top section share one ProductDetailsDataManager, whose
 * active profile is the backend's single user. After init, tests idle the main looper through
 * awaitState until the view state settles. They then read the loaded product from the data manager
 * and derive the top section's price and the reviews from it.
 */
package com.taltelin.mobile.pdp

import android.content.Context
import android.os.Looper
import com.bazaarvoice.bvandroidsdk.BVSDK
import com.bazaarvoice.bvandroidsdk.Review
import com.taltelin.backend.Backend
import com.taltelin.backend.endpoints.IdentityEndpoints
import com.taltelin.configuration_manager.manager.ConfigurationManager
import com.taltelin.mobile.ApplicationBuild
import com.taltelin.mobile.banner.test.TestTaltelinBannerFactory
import com.taltelin.mobile.cart.di.AtlasCartsApiModule
import com.taltelin.mobile.cart.repository.CartHelper
import com.taltelin.mobile.commons.EnrichedProductFetcher
import com.taltelin.mobile.commons.service.EnrichedProductWebServiceAdapter
import com.taltelin.mobile.customer.profile.model.CustomerProfileEntity
import com.taltelin.mobile.customer.profile.model.ExpandedCustomerProfileEntity
import com.taltelin.mobile.customer.profile.repo.DefaultCustomerProfileRepository
import com.taltelin.mobile.http.signIn
import com.taltelin.mobile.http.signedInRetrofit
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.data.LAFCommons
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.modality.data.ModalityPrefsParser
import com.taltelin.mobile.pdp.impl.analytics.ProductDetailsAnalyticsManager
import com.taltelin.mobile.pdp.impl.model.ProductAvailability
import com.taltelin.mobile.pdp.impl.ui.main.ProductDetailsMainViewModel
import com.taltelin.mobile.pdp.impl.ui.rating.AllReviewsViewModel
import com.taltelin.mobile.pdp.impl.ui.topsection.ProductTopSectionViewModel
import com.taltelin.mobile.pdp.impl.util.ProductCartAndShoppingListUtil
import com.taltelin.mobile.pdp.impl.util.ProductDetailsDataManager
import com.taltelin.mobile.pdp.impl.util.ProductDetailsManager
import com.taltelin.mobile.pdp.impl.util.addCheckDigitToUpc
import com.taltelin.mobile.pdp.wiring.BVClientModule
import com.taltelin.mobile.preferences.impl.SharedPreferencesManager
import com.taltelin.mobile.shoppinglist.impl.action.CouponActionExecutor
import com.taltelin.mobile.shoppinglist.impl.network.data.ShoppingListItemActionHelper
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.ShoppingListDatabase
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.dao.ShoppingListDao
import com.taltelin.mobile.shoppinglist.impl.network.data.local.sql.dao.ShoppingListDAO
import com.taltelin.mobile.shoppinglist.impl.network.data.local.sql.dao.ShoppingListDAOHelper
import com.taltelin.mobile.shoppinglist.impl.network.data.local.sql.dao.ShoppingListItemDAO
import com.taltelin.mobile.shoppinglist.impl.network.data.repository.ShoppingListRepoImpl
import com.taltelin.mobile.shoppinglist.impl.network.data.repository.ShoppingListRepositoryImpl
import com.taltelin.mobile.shoppinglist.wiring.ShoppingListNetworkModule
import com.taltelin.mobile.toggle.Toggles
import com.taltelin.telemetry.Telemeter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Viewing a product's details: the page's view model loads the product from the backend stand-in
 * and the top section shows its name and its price in the modality chosen, and the page knows
 * where a signed-in shopper can have it; all reviews load page by page.
 */
@RunWith(RobolectricTestRunner::class)
class ProductDetailsJobTest {
    /**
     * A new backend per test, closed in tearDown.
     */
    private lateinit var backend: Backend
    /**
     * Shared by the main view model, the analytics manager and the view models each test builds,
     * so they all see the same loaded product and selected modality.
     */
    private lateinit var dataManager: ProductDetailsDataManager
    private lateinit var viewModel: ProductDetailsMainViewModel
    private val context: Context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = runBlocking {
        backend = Backend.start()
        val banner = TestTaltelinBannerFactory.createTestTaltelinBanner()
        // signIn creates the shopper on the backend; the Retrofit then sends that shopper's token.
        val retrofit = signedInRetrofit(backend, context, signIn(backend))
        val preferences = SharedPreferencesManager(context)
        val lafSelectors = ModalityPrefsParser(preferences).let { LAFSelectors(it, LAFCommons(it, preferences)) }
        // An empty configuration set, unlike the list and cart test, which passes a room-migration
        // toggle.
        val toggles = Toggles(ConfigurationManager(emptySet(), context))
        val executor = ShoppingListNetworkModule().provideExecutor()
        val repo = ShoppingListRepoImpl(ShoppingListDao(ShoppingListDatabase(context)), executor)
        val listDAO = ShoppingListDAO(context)
        val repository = ShoppingListRepositoryImpl(
            context, listDAO, ShoppingListDAOHelper(listDAO), ShoppingListItemDAO(context), CouponActionExecutor(),
            preferences, toggles
        )
        val adapter = EnrichedProductWebServiceAdapter(retrofit, context)
        val build = ApplicationBuild(context, banner)
        val fetcher = EnrichedProductFetcher(adapter, context, com.taltelin.mobile.util.log.CrashlyticsLoggerDelegate(), build)
        val cartHelper = CartHelper(
            AtlasCartsApiModule().provideAtlasCartsApi(retrofit), fetcher, banner, preferences, Dispatchers.IO
        )
        val util = ProductCartAndShoppingListUtil(
            repository, repo, toggles, Dispatchers.IO, lafSelectors,
            ShoppingListItemActionHelper(lafSelectors, executor, repository, repo, toggles), cartHelper
        )
        // single() requires that the backend holds exactly one user, the one signIn made; any
        // other count fails setUp.
        val shopper = backend.area(IdentityEndpoints::class.java).users.values.single()
        val profiles = DefaultCustomerProfileRepository(preferences)
        // The profile id is the backend user's id, so the data manager reads this shopper as the
        // active profile.
        profiles.setActiveProfile(ExpandedCustomerProfileEntity(CustomerProfileEntity(profileId = shopper.id)))
        dataManager = ProductDetailsDataManager(lafSelectors, profiles)
        val analytics = ProductDetailsAnalyticsManager(
            Telemeter(emptySet(), emptySet(), Dispatchers.Unconfined), lafSelectors, dataManager, cartHelper
        )
        val manager = ProductDetailsManager(adapter, banner, Dispatchers.IO, util, fetcher, analytics)
        viewModel = ProductDetailsMainViewModel(manager, dataManager, analytics, build)
    }

    @After
    fun tearDown() = backend.close()

    /**
     * Runs up to 200 rounds of idling the main looper and sleeping 25 ms, about five seconds plus
     * the idling. It returns the first value for which done holds. On timeout it returns the last
     * read, so the caller's assertion shows the state that was stuck.
     */
    private fun <T> awaitState(read: () -> T, done: (T) -> Boolean): T {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            read().let { if (done(it)) return it }
            Thread.sleep(25)
        }
        return read()
    }

    @Test
    fun theProductIsShownWithItsPriceInTheChosenModalityAndWhereItCanBeHad() {
        viewModel.init(ProductDetailsPageConfiguration.Generic(MILK, null))
        // Loading is the only state waited out; any other settled state must be
        // LoadProductDetails.
        awaitState({ viewModel.viewState.value }) { it != ProductDetailsMainViewModel.ViewState.Loading }
            .let { assertEquals(ProductDetailsMainViewModel.ViewState.LoadProductDetails, it) }

        // replayCache.single() fails unless exactly one product has been emitted by the data
        // manager.
        val wrapper = dataManager.productFlow.replayCache.single()
        assertTrue(wrapper.modalities.pickup is ProductAvailability.Available)
        assertTrue(wrapper.modalities.delivery is ProductAvailability.Available)
        assertEquals(ProductAvailability.Unavailable, wrapper.modalities.ship)

        val topSection = ProductTopSectionViewModel(dataManager)
        dataManager.setSelectedModality(ModalityType.PICKUP)
        // The top section's state comes from the data manager's product and selected modality,
        // here pickup.
        val pickup = awaitState({ topSection.viewState.value }) { it is ProductTopSectionViewModel.ViewState.Success }
            as ProductTopSectionViewModel.ViewState.Success
        assertEquals("Whole Milk", pickup.displayName)
        // Pickup shows 3.49 with a 3.99 original price, each compared within 0.001.
        assertEquals(3.49, pickup.price!!.currentPrice, 0.001)
        assertEquals(3.99, pickup.price!!.originalPrice!!, 0.001)

        dataManager.setSelectedModality(ModalityType.DELIVERY)
        // Waits until the price is no longer pickup's 3.49. The cast inside done throws if the
        // state is anything but Success.
        val delivery = awaitState({ topSection.viewState.value }) {
            (it as ProductTopSectionViewModel.ViewState.Success).price?.currentPrice != 3.49
        } as ProductTopSectionViewModel.ViewState.Success
        assertEquals(4.29, delivery.price!!.currentPrice, 0.001)
        // Delivery has no original price, so no reduction is shown.
        assertEquals(null, delivery.price!!.originalPrice)
    }

    @Test
    fun allReviewsLoadsTheNextPageAfterTheFirst() {
        val reviews = BVSDK()
        // Twelve reviews keyed by milk's UPC with its check digit added; the !! fails if no check
        // digit can be added.
        repeat(12) { reviews.reviews.add(Review(MILK.addCheckDigitToUpc()!!, 5, "Review ${it + 1}", "Fresh and creamy")) }
        viewModel.init(ProductDetailsPageConfiguration.Generic(MILK, null))
        awaitState({ viewModel.viewState.value }) { it != ProductDetailsMainViewModel.ViewState.Loading }
        // The reviews client is built over the local review store, and the view model reads the
        // product from the shared data manager.
        val allReviews = AllReviewsViewModel(dataManager, BVClientModule().provideBVClient(reviews))
        // The first page holds ten of the twelve reviews.
        awaitState({ allReviews.reviewsLiveData.value }) { it?.size == 10 }
        // A page holds ten reviews; the next page appends the last two, each once.
        allReviews.loadMoreReviews()
        // Read right after loadMoreReviews with no looper idling: all twelve titles, in order,
        // with none repeated.
        assertEquals((1..12).map { "Review $it" }, allReviews.reviewsLiveData.value!!.map { it.title })
    }

    @Test
    fun anUnknownProductShowsTheError() {
        // A UPC the backend has no product for.
        viewModel.init(ProductDetailsPageConfiguration.Generic("0009999999999", null))
        val state = awaitState({ viewModel.viewState.value }) { it != ProductDetailsMainViewModel.ViewState.Loading }
        // The wait ends on the first state other than Loading, which here must be ShowError.
        assertTrue(state is ProductDetailsMainViewModel.ViewState.ShowError)
    }

    private companion object {
        /**
         * The same milk UPC as in the page's other tests.
         */
        const val MILK = "0001111041700"
    }
}
