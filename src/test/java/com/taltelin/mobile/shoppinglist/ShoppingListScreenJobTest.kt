package com.taltelin.mobile.shoppinglist

import android.content.Context
import android.os.Looper
import com.taltelin.backend.Backend
import com.taltelin.backend.endpoints.ShoppingListEndpoints
import com.taltelin.configuration_manager.manager.ConfigurationManager
import com.taltelin.mobile.ApplicationBuild
import com.taltelin.mobile.banner.test.TestTaltelinBannerFactory
import com.taltelin.mobile.cart.di.AtlasCartsApiModule
import com.taltelin.mobile.cart.repository.CartHelper
import com.taltelin.mobile.commons.EnrichedProductFetcher
import com.taltelin.mobile.commons.ProductRepository
import com.taltelin.mobile.commons.service.EnrichedProductWebServiceAdapter
import com.taltelin.mobile.http.signIn
import com.taltelin.mobile.http.signedInRetrofit
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.data.LAFCommons
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.modality.data.LAFSetter
import com.taltelin.mobile.modality.data.ModalityPrefsParser
import com.taltelin.mobile.modality.domain.Destination
import com.taltelin.mobile.modality.domain.Modality
import com.taltelin.mobile.preferences.impl.SharedPreferencesManager
import com.taltelin.mobile.productcatalog.addproduct.usecase.ItemAction
import com.taltelin.mobile.search.repository.service.SearchClient
import com.taltelin.mobile.shoppinglist.impl.action.AuthStatus
import com.taltelin.mobile.shoppinglist.impl.action.CartActionImpl
import com.taltelin.mobile.shoppinglist.impl.action.CouponActionExecutor
import com.taltelin.mobile.shoppinglist.impl.action.CouponAnalyticActionImpl
import com.taltelin.mobile.shoppinglist.impl.action.SearchActionImpl
import com.taltelin.mobile.shoppinglist.impl.action.StoreModeStatus
import com.taltelin.mobile.shoppinglist.impl.analytics.ShoppingListAnalytics
import com.taltelin.mobile.shoppinglist.impl.interactor.ShoppingListInteractor
import com.taltelin.mobile.shoppinglist.impl.network.data.ShoppingListItemsCacheInteractor
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.ShoppingListDatabase
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.dao.ShoppingListDao
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.FreeformShoppingListItem
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ProductShoppingListItem
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingList
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingListItem
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingListSort
import com.taltelin.mobile.shoppinglist.impl.network.data.local.sql.dao.ShoppingListDAO
import com.taltelin.mobile.shoppinglist.impl.network.data.local.sql.dao.ShoppingListDAOHelper
import com.taltelin.mobile.shoppinglist.impl.network.data.local.sql.dao.ShoppingListItemDAO
import com.taltelin.mobile.shoppinglist.impl.network.data.local.sql.model.ShoppingListWeeklyAdProjection
import com.taltelin.mobile.shoppinglist.impl.network.data.remote.ListWebServiceAdapter
import com.taltelin.mobile.shoppinglist.impl.network.data.remote.ShoppingListItemSyncService
import com.taltelin.mobile.shoppinglist.impl.network.data.remote.ShoppingListSyncInteractor
import com.taltelin.mobile.shoppinglist.impl.network.data.remote.ShoppingListSyncMergeService
import com.taltelin.mobile.shoppinglist.impl.network.data.remote.ShoppingListWebServiceInteractor
import com.taltelin.mobile.shoppinglist.impl.network.data.repository.ShoppingListRepoImpl
import com.taltelin.mobile.shoppinglist.impl.network.data.repository.ShoppingListRepositoryImpl
import com.taltelin.mobile.shoppinglist.impl.network.util.StoreModeSorting
import com.taltelin.mobile.shoppinglist.impl.network.util.WeeklyAdCircularRepoActionImpl
import com.taltelin.mobile.shoppinglist.impl.ui.view.ShoppingListView
import com.taltelin.mobile.shoppinglist.impl.viewmodel.ShoppingListViewModel
import com.taltelin.mobile.shoppinglist.wiring.ShoppingListNetworkModule
import com.taltelin.mobile.store.model.StoreId
import com.taltelin.mobile.toggle.Toggle
import com.taltelin.mobile.toggle.Toggles
import com.taltelin.mobile.util.app.Optional
import com.taltelin.mobile.util.log.CrashlyticsLoggerDelegate
import com.taltelin.mobile.util.syncmanager.SyncTimerManager
import com.taltelin.telemetry.Telemeter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The shopping list screen's job through its view model against the backend stand-in: the open
 * list shows a free-text item, "find items" offers the products the search finds for it, and the
 * chosen product takes the item's place on the list and on the server.
 */
@RunWith(RobolectricTestRunner::class)
class ShoppingListScreenJobTest {
    private lateinit var backend: Backend
    private val context: Context = RuntimeEnvironment.getApplication()
    private val banner = TestTaltelinBannerFactory.createTestTaltelinBanner()
    private val toggles = Toggles(ConfigurationManager(setOf(Toggle.ProductRoomMigration), context))
    private val preferences = SharedPreferencesManager(context)
    private val parser = ModalityPrefsParser(preferences)
    private val commons = LAFCommons(parser, preferences)
    private val lafSelectors = LAFSelectors(parser, commons)
    private val repo = ShoppingListRepoImpl(ShoppingListDao(ShoppingListDatabase(context)), ShoppingListNetworkModule().provideExecutor())
    private lateinit var interactor: ShoppingListInteractor
    private lateinit var viewModel: ShoppingListViewModel

    @Before
    fun setUp() = runBlocking {
        backend = Backend.start()
        LAFSetter(parser, commons, lafSelectors, emptySet()).setModalities(
            listOf(Modality(ModalityType.PICKUP, Destination(locationId = "01400943"), isActiveModality = true))
        )
        val retrofit = signedInRetrofit(backend, context, signIn(backend))
        val adapter = ListWebServiceAdapter(context, ShoppingListNetworkModule().provideShoppingListApi(retrofit))
        val listDAO = ShoppingListDAO(context)
        val repository = ShoppingListRepositoryImpl(
            context, listDAO, ShoppingListDAOHelper(listDAO), ShoppingListItemDAO(context), CouponActionExecutor(),
            preferences, toggles
        )
        val webService = ShoppingListWebServiceInteractor(adapter)
        interactor = ShoppingListInteractor(repository, webService, repo, toggles)
        val noStoreLayout = object : StoreModeSorting {
            override suspend fun sortByStoreLayout(shoppingListItems: List<ShoppingListItem>, sortOption: ShoppingListSort) =
                shoppingListItems
        }
        val cacheInteractor = ShoppingListItemsCacheInteractor(ShoppingListItemDAO(context), repository, repo, toggles, noStoreLayout)
        val fetcher = EnrichedProductFetcher(
            EnrichedProductWebServiceAdapter(retrofit, context), context, CrashlyticsLoggerDelegate(), ApplicationBuild(context, banner)
        )
        // The fields that the component injects into the item sync service.
        val itemSync = ShoppingListItemSyncService(lafSelectors, repository, adapter, banner).also {
            it.toggles = toggles
            it.shoppingListRepo = repo
            it.enrichedProductFetcher = fetcher
            it.productRepository = ProductRepository(fetcher)
            it.weeklyAdCircularRepoAction = WeeklyAdCircularRepoActionImpl(repo, ShoppingListItemDAO(context), toggles)
        }
        val sync = ShoppingListSyncInteractor(
            ShoppingListSyncMergeService(context, repository, adapter, SyncTimerManager(), repo, toggles), itemSync
        )
        val cart = CartActionImpl(
            CartHelper(AtlasCartsApiModule().provideAtlasCartsApi(retrofit), fetcher, banner, preferences, Dispatchers.IO),
            lafSelectors, interactor
        )
        viewModel = ShoppingListViewModel(
            repository, sync, interactor, cacheInteractor, webService, cart, preferences, toggles,
            ShoppingListAnalytics(Telemeter(emptySet(), emptySet(), Dispatchers.Unconfined), CouponAnalyticActionImpl()),
            SearchActionImpl(SearchClient(retrofit, banner, Dispatchers.IO)), NotInStore, SignedIn, repo, lafSelectors
        )
    }

    @After
    fun tearDown() = backend.close()

    private object NotInStore : StoreModeStatus {
        override fun onNewShoppingListStatus(success: Boolean, shoppingList: Optional<ShoppingList>, errorMessage: Optional<String>) = Unit
        override fun isStoreModeActive() = false
        override fun updateMapUI(shoppingList: ShoppingList) = Unit
        override suspend fun shouldShowMap(storeId: StoreId) = false
        override fun onProductSelected(product: ProductShoppingListItem, position: Int) = Unit
        override fun onWeeklyAdProductSelected(shoppingListWeeklyAdProjection: ShoppingListWeeklyAdProjection, position: Int) = Unit
    }

    private object SignedIn : AuthStatus {
        override fun isAuthenticated() = true
    }

    private val shown get() = viewModel.shoppingListViews.value.orEmpty()

    @Test
    fun aFreeTextItemIsReplacedByAProductFoundForIt() = runBlocking {
        interactor.createShoppingList("Weekly")
        interactor.addItemToList(FreeformShoppingListItem(name = "milk"))

        viewModel.loadListViews()
        val freeText = awaitMain { shown.filterIsInstance<ShoppingListView.FreeForm>().singleOrNull() }
        assertEquals("milk", freeText.shoppingListItem.name)

        viewModel.findItemFor("milk")
        val found = awaitMain {
            shown.filterIsInstance<ShoppingListView.FreeForm>().singleOrNull()?.nameAndSimilarItemsLce?.second?.data
        }
        assertEquals(listOf("Organic Whole Milk", "Reduced Fat 2% Milk", "Whole Milk"), found.map { it.title }.sorted())

        val wholeMilk = found.single { it.title == "Whole Milk" }
        viewModel.replaceItemInList(wholeMilk, found.indexOf(wholeMilk), freeText.shoppingListItem, ItemAction.LIST_INCREMENT)
        val products = awaitMain {
            shown.takeIf { views -> views.none { it is ShoppingListView.FreeForm } }?.filterIsInstance<ShoppingListView.Product>()
                ?.takeIf { it.isNotEmpty() }
        }
        assertEquals(listOf(wholeMilk.upc), products.map { it.shoppingListItem.itemReferenceId })

        viewModel.syncActiveList()
        val serverItems = awaitMain {
            backend.area(ShoppingListEndpoints::class.java).lists.values.flatten().single().items
                .takeIf { items -> items.none { it.upc == null } && items.isNotEmpty() }
        }
        assertEquals(listOf(wholeMilk.upc), serverItems.map { it.upc })
    }

    private fun <T : Any> awaitMain(read: () -> T?): T {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            read()?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("timed out")
    }
}
