/*
 * Tests the item cache service and two consumers of its product repository: the favorites use case
 * and the favorites view model. setUp points the app at this instance's backend, sets two usual
 * products and creates the service. refresh swaps the service's user manager for a fake with the
 * given sign-in state and runs its work by reflection. startMyCart and favoritesScreen build the
 * use case and the view model by hand, using the service's repository and configuration, signed-in
 * clients and new preference managers. Each assertion therefore reads what the earlier refreshes
 * left in the service's repository.
 */
package com.taltelin.mobile.startmycart

import android.content.Context
import android.content.Intent
import android.os.Looper
import com.taltelin.backend.Backend
import com.taltelin.backend.endpoints.CommerceEndpoints
import com.taltelin.backend.endpoints.EngageEndpoints
import com.taltelin.configuration_manager.manager.ConfigurationManager
import com.taltelin.mobile.ApplicationBuild
import com.taltelin.mobile.commons.EnrichedProductFetcher
import com.taltelin.mobile.commons.service.EnrichedProductWebServiceAdapter
import com.taltelin.mobile.http.useBackend
import com.taltelin.mobile.util.log.CrashlyticsLoggerDelegate
import com.taltelin.mobile.banner.test.TestTaltelinBannerFactory
import com.taltelin.mobile.cart.di.AtlasCartsApiModule
import com.taltelin.mobile.cart.repository.CartHelper
import com.taltelin.mobile.http.signIn
import com.taltelin.mobile.http.signedInRetrofit
import com.taltelin.mobile.modality.data.LAFCommons
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.modality.data.ModalityPrefsParser
import com.taltelin.mobile.preferences.impl.SharedPreferencesManager
import com.taltelin.mobile.productmanager.ProductConverter
import com.taltelin.mobile.shoppinglist.impl.action.CouponActionExecutor
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.ShoppingListDatabase
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.dao.ShoppingListDao
import com.taltelin.mobile.shoppinglist.impl.network.data.local.sql.dao.ShoppingListDAO
import com.taltelin.mobile.shoppinglist.impl.network.data.local.sql.dao.ShoppingListDAOHelper
import com.taltelin.mobile.shoppinglist.impl.network.data.local.sql.dao.ShoppingListItemDAO
import com.taltelin.mobile.shoppinglist.impl.network.data.repository.ShoppingListRepoImpl
import com.taltelin.mobile.shoppinglist.impl.network.data.repository.ShoppingListRepositoryImpl
import com.taltelin.mobile.shoppinglist.wiring.ShoppingListNetworkModule
import com.taltelin.mobile.startmycart.impl.data.UseCaseFetchFavoriteItems
import com.taltelin.mobile.startmycart.impl.service.ItemCacheIntentService
import com.taltelin.mobile.store.StoreManagerComponent
import com.taltelin.mobile.toggle.Toggle
import com.taltelin.mobile.toggle.Toggles
import com.taltelin.mobile.user.TaltelinUser
import com.taltelin.mobile.user.TaltelinUserManagerComponent
import com.taltelin.mobile.utils.ProductFilterUtil
import com.taltelin.mobile.utils.StoreUtil
import com.taltelin.mobile.banner.BannerSiteUrl
import com.taltelin.mobile.components.carousel.ProductCarouselInteractor
import com.taltelin.mobile.digitalcoupons.utils.ProductCouponAnalyticActionManager
import com.taltelin.mobile.espot.analytics.EspotAnalyticsWrapper
import com.taltelin.mobile.espot.network.EspotAtlasInteractor
import com.taltelin.mobile.espot.util.EspotUtil
import com.taltelin.mobile.http.NetworkModule
import com.taltelin.mobile.instore.utils.InStoreComponentUtils
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.data.LAFSetter
import com.taltelin.mobile.modality.domain.Destination
import com.taltelin.mobile.modality.domain.Modality
import com.taltelin.mobile.monetization.impl.network.ToaRepository
import com.taltelin.mobile.monetization.impl.usecase.ToaUseCase
import com.taltelin.mobile.monetization.impl.util.ToaNetworkUtils
import com.taltelin.mobile.monetization.wiring.ToaApiModule
import com.taltelin.mobile.productcatalog.addproduct.usecase.ItemAction
import com.taltelin.mobile.startmycart.impl.db.FavoritesFetcher
import com.taltelin.mobile.startmycart.impl.view.StartMyCartHelper
import com.taltelin.mobile.startmycart.impl.view.viewmodel.FavoritesViewModel
import com.taltelin.mobile.startmycart.wiring.StartMyCartAnalyticsHelperImpl
import com.taltelin.telemetry.Telemeter
import org.robolectric.Shadows.shadowOf
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit

/**
 * Start my cart: the item cache service, injected by the app component, syncs the signed-in
 * shopper's usual products from the stand-in, and start my cart's favorites use case lists them
 * with the details the catalog has; a signed-out shopper gets none, and the cache is kept for an
 * hour. The favorites screen's view model lists them, with the ad the ad service places on start
 * my cart.
 */
@RunWith(RobolectricTestRunner::class)
class StartMyCartJobTest {
    private val backend = Backend.start()
    private val context: Context = RuntimeEnvironment.getApplication()
    private val banner = TestTaltelinBannerFactory.createTestTaltelinBanner()

    /**
     * This is set in setUp. refresh, startMyCart and favoritesScreen all read it, so none of them
     * may run before setUp.
     */
    private lateinit var service: ItemCacheIntentService

    @Before
    fun setUp() {
        useBackend(context, backend)
        // Both tests start from these two usual products; a test narrows them with a later call.
        usualProducts("0001111041700", "0001111060933")
        service = Robolectric.buildService(ItemCacheIntentService::class.java).create().get()
    }

    @After
    fun tearDown() = backend.close()

    @Test
    fun aSignedOutRefreshSyncsNothingAndARefreshWithinTheCachesHourKeepsTheFavorites() = runBlocking {
        // A signed-out refresh fills nothing, so the use case lists no favorites.
        refresh(signedIn = false)
        assertEquals(emptyList<String>(), startMyCart().getFavorites().map { it.title })

        // The first signed-in refresh caches both products. The usual products are then cut to one
        // and a second refresh runs.
        refresh(signedIn = true)
        usualProducts("0001111060933")
        refresh(signedIn = true)

        // Both titles remain, so the second refresh, run within the cache's hour, kept the cached
        // favorites instead of narrowing them to the one remaining product.
        assertEquals(listOf("Whole Milk", "Large Eggs"), startMyCart().getFavorites().map { it.title })
    }

    @Test
    fun theFavoritesScreenListsTheSyncedFavoritesAndTheAdPlacedOnStartMyCart() {
        refresh(signedIn = true)
        // The ad is added after the refresh, and it is read only when getEspots runs.
        backend.area(EngageEndpoints::class.java).ads += EngageEndpoints.Ad("START_MY_CART", "asset-9", "Fresh berries")
        val viewModel = favoritesScreen()

        // Both loads are started before the wait, and each one sets its own live data when it
        // finishes.
        viewModel.getFavorites()
        viewModel.getEspots()
        // Waits at most ten seconds. Every 5 ms the main looper is idled so posted live-data
        // values are delivered, and the loop stops once both values are set.
        val until = System.currentTimeMillis() + 10_000
        while ((viewModel.favoritesLiveData.value == null || viewModel.espotsLiveData.value == null) &&
            System.currentTimeMillis() < until) {
            Thread.sleep(5)
            shadowOf(Looper.getMainLooper()).idle()
        }

        // The !! fails the test if the ten seconds ran out with either value still null.
        assertEquals(listOf("Whole Milk", "Large Eggs"), viewModel.favoritesLiveData.value!!.map { it.title })
        assertEquals(listOf("Fresh berries"), viewModel.espotsLiveData.value!!.map { it.name })
    }

    /**
     * Replaces the backend's usual products with exactly the given UPCs, in the given order.
     */
    private fun usualProducts(vararg upcs: String) = backend.area(CommerceEndpoints::class.java).usualProducts.apply {
        clear()
        addAll(upcs)
    }

    /** The item cache refresh for the store, as its queued work runs it. */
    private fun refresh(signedIn: Boolean) {
        // Each call installs a new fake with the given sign-in state. The fake reports no user.
        service.userManagerComponent = object : TaltelinUserManagerComponent {
            override fun isAuthenticated() = signedIn
            override fun getUser(): TaltelinUser? = null
        }
        // Every refresh uses the same store arguments and the same banner key.
        val work = ItemCacheIntentService.buildGetItemsIntent(context, "014", "00943", banner.bannerKey)
        // Invoking the method by reflection runs the work to completion on the test thread before
        // refresh returns.
        ItemCacheIntentService::class.java.getDeclaredMethod("onHandleWork", Intent::class.java)
            .apply { isAccessible = true }.invoke(service, work)
    }

    /** Start my cart's favorites use case over the service's product repository. */
    private fun startMyCart(): UseCaseFetchFavoriteItems {
        // A new preferences manager, parser and toggles are made over the same application
        // context, with the Room migration toggle on.
        val preferences = SharedPreferencesManager(context)
        val parser = ModalityPrefsParser(preferences)
        val toggles = Toggles(ConfigurationManager(setOf(Toggle.ProductRoomMigration), context))
        val listDAO = ShoppingListDAO(context)
        // This signs in against the backend on each call, so the cart and catalog calls use a
        // signed-in client.
        val retrofit = signedInRetrofit(backend, context, signIn(backend))
        val catalog = catalog(retrofit)
        // The converter takes a cart helper and both shopping list repositories, the DAO-based one
        // and the Room-based one, all on the IO dispatcher.
        val converter = ProductConverter(
            context,
            CartHelper(AtlasCartsApiModule().provideAtlasCartsApi(retrofit), catalog, banner, preferences, Dispatchers.IO),
            ShoppingListRepositoryImpl(
                context, listDAO, ShoppingListDAOHelper(listDAO), ShoppingListItemDAO(context), CouponActionExecutor(), preferences, toggles
            ),
            ShoppingListRepoImpl(ShoppingListDao(ShoppingListDatabase(context)), ShoppingListNetworkModule().provideExecutor()),
            toggles, Dispatchers.IO
        )
        // The use case reads the service's own product repository, so it sees whatever refresh
        // stored there. The filter also shares the service's configuration.
        return UseCaseFetchFavoriteItems(
            service.productRepository,
            ProductFilterUtil(service.configuration, StoreUtil(service.configuration, StoreManagerComponent(preferences))),
            LAFSelectors(parser, LAFCommons(parser, preferences)),
            converter
        )
    }

    /** The favorites screen's view model, at the shopper's pickup store, as the app's component builds it. */
    private fun favoritesScreen(): FavoritesViewModel {
        // Stores an active pickup modality before the view model is built, so its selectors have a
        // location to read.
        val preferences = SharedPreferencesManager(context)
        val parser = ModalityPrefsParser(preferences)
        val commons = LAFCommons(parser, preferences)
        val selectors = LAFSelectors(parser, commons)
        // setModalities runs inside runBlocking, so the modality is stored before anything below
        // reads it.
        runBlocking {
            LAFSetter(parser, commons, selectors, emptySet()).setModalities(
                listOf(Modality(ModalityType.PICKUP, Destination(locationId = "01400943"), isActiveModality = true))
            )
        }
        val retrofit = signedInRetrofit(backend, context, signIn(backend))
        val network = NetworkModule()
        // The ad use case gets a fake user that always reports signed in and has no user object.
        val user = object : TaltelinUserManagerComponent {
            override fun isAuthenticated() = true
            override fun getUser(): TaltelinUser? = null
        }
        val ads = ToaUseCase(
            ToaRepository(ToaApiModule.provideToaApi(network.provideMoshiRetrofit(retrofit, network.provideMoshi()))),
            BannerSiteUrl(banner), ToaNetworkUtils(context, banner), user, Dispatchers.IO
        )
        val telemeter = Telemeter(emptySet(), emptySet(), Dispatchers.Unconfined)
        // One cart helper is shared by the fetcher, the view model and the analytics helper.
        val cartHelper = CartHelper(AtlasCartsApiModule().provideAtlasCartsApi(retrofit), catalog(retrofit), banner, preferences, Dispatchers.IO)
        // This helper answers false to all three questions, so list creation stays out of these
        // tests.
        val noLists = object : StartMyCartHelper {
            override fun isCarouselVariantInformationEnable() = false
            override fun shouldListBeCreated(itemAction: ItemAction) = false
            override fun shouldDefaultListBeCreated(itemAction: ItemAction) = false
        }
        // startMyCart() builds its own clients and preferences, but its use case still reads the
        // same service repository.
        return FavoritesViewModel(
            FavoritesFetcher(context, cartHelper, StoreUtil(service.configuration, StoreManagerComponent(preferences))),
            EspotAtlasInteractor(ads), selectors, startMyCart(), cartHelper, service.configuration,
            ProductCouponAnalyticActionManager(telemeter, selectors), EspotUtil(selectors), telemeter,
            ConfigurationManager(setOf(Toggle.ProductRoomMigration), context),
            StartMyCartAnalyticsHelperImpl(ProductCarouselInteractor(cartHelper, telemeter), EspotAnalyticsWrapper(telemeter)),
            InStoreComponentUtils(preferences), noLists
        )
    }

    /**
     * Builds a catalog fetcher over the given client. It is built separately for each cart helper
     * and for the use case's converter.
     */
    private fun catalog(retrofit: Retrofit) = EnrichedProductFetcher(
        EnrichedProductWebServiceAdapter(retrofit, context), context, CrashlyticsLoggerDelegate(), ApplicationBuild(context, banner)
    )
}
