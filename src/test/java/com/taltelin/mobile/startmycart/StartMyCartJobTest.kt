package com.taltelin.mobile.startmycart

import android.content.Context
import android.content.Intent
import com.taltelin.backend.Backend
import com.taltelin.backend.endpoints.CommerceEndpoints
import com.taltelin.configuration_manager.manager.ConfigurationManager
import com.taltelin.mobile.AndroidKeyStoreStandIn
import com.taltelin.mobile.ApplicationBuild
import com.taltelin.mobile.commons.EnrichedProductFetcher
import com.taltelin.mobile.commons.service.EnrichedProductWebServiceAdapter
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
import com.taltelin.mobile.mobileserviceselector.client.EnvironmentResolver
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

/**
 * Start my cart: the item cache service, injected by the app component, syncs the signed-in
 * shopper's usual products from the stand-in, and start my cart's favorites use case lists them
 * with the details the catalog has; a signed-out shopper gets none, and the cache is kept for an
 * hour.
 */
@RunWith(RobolectricTestRunner::class)
class StartMyCartJobTest {
    private val backend = Backend.start()
    private val context: Context = RuntimeEnvironment.getApplication()
    private val banner = TestTaltelinBannerFactory.createTestTaltelinBanner()

    private lateinit var service: ItemCacheIntentService

    @Before
    fun setUp() {
        AndroidKeyStoreStandIn.install()
        context.getSharedPreferences(EnvironmentResolver.PREFERENCES_NAME, Context.MODE_PRIVATE).edit()
            .putString(EnvironmentResolver.KEY_ENVIRONMENT, EnvironmentResolver.LOCAL)
            .putString(EnvironmentResolver.KEY_LOCAL_URL, backend.baseUrl)
            .commit()
        usualProducts("0001111041700", "0001111060933")
        service = Robolectric.buildService(ItemCacheIntentService::class.java).create().get()
    }

    @After
    fun tearDown() = backend.close()

    @Test
    fun theShoppersUsualProductsSyncedByTheItemCacheServiceAreListed() = runBlocking {
        refresh(signedIn = true)

        assertEquals(listOf("Whole Milk", "Large Eggs"), startMyCart().getFavorites().map { it.title })
    }

    @Test
    fun aSignedOutRefreshSyncsNothingAndARefreshWithinTheCachesHourKeepsTheFavorites() = runBlocking {
        refresh(signedIn = false)
        assertEquals(emptyList<String>(), startMyCart().getFavorites().map { it.title })

        refresh(signedIn = true)
        usualProducts("0001111060933")
        refresh(signedIn = true)

        assertEquals(listOf("Whole Milk", "Large Eggs"), startMyCart().getFavorites().map { it.title })
    }

    private fun usualProducts(vararg upcs: String) = backend.area(CommerceEndpoints::class.java).usualProducts.apply {
        clear()
        addAll(upcs)
    }

    /** The item cache refresh for the store, as its queued work runs it. */
    private fun refresh(signedIn: Boolean) {
        service.userManagerComponent = object : TaltelinUserManagerComponent {
            override fun isAuthenticated() = signedIn
            override fun getUser(): TaltelinUser? = null
        }
        val work = ItemCacheIntentService.buildGetItemsIntent(context, "014", "00943", banner.bannerKey)
        ItemCacheIntentService::class.java.getDeclaredMethod("onHandleWork", Intent::class.java)
            .apply { isAccessible = true }.invoke(service, work)
    }

    /** Start my cart's favorites use case over the service's product repository. */
    private fun startMyCart(): UseCaseFetchFavoriteItems {
        val preferences = SharedPreferencesManager(context)
        val parser = ModalityPrefsParser(preferences)
        val toggles = Toggles(ConfigurationManager(setOf(Toggle.ProductRoomMigration), context))
        val listDAO = ShoppingListDAO(context)
        val retrofit = signedInRetrofit(backend, context, signIn(backend))
        val catalog = EnrichedProductFetcher(
            EnrichedProductWebServiceAdapter(retrofit, context), context, CrashlyticsLoggerDelegate(), ApplicationBuild(context, banner)
        )
        val converter = ProductConverter(
            context,
            CartHelper(AtlasCartsApiModule().provideAtlasCartsApi(retrofit), catalog, banner, preferences, Dispatchers.IO),
            ShoppingListRepositoryImpl(
                context, listDAO, ShoppingListDAOHelper(listDAO), ShoppingListItemDAO(context), CouponActionExecutor(), preferences, toggles
            ),
            ShoppingListRepoImpl(ShoppingListDao(ShoppingListDatabase(context)), ShoppingListNetworkModule().provideExecutor()),
            toggles, Dispatchers.IO
        )
        return UseCaseFetchFavoriteItems(
            service.productRepository,
            ProductFilterUtil(service.configuration, StoreUtil(service.configuration, StoreManagerComponent(preferences))),
            LAFSelectors(parser, LAFCommons(parser, preferences)),
            converter
        )
    }
}
