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
import com.taltelin.mobile.espot.util.EspotUtil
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
import com.taltelin.mobile.shoppinglist.impl.action.CartActionImpl
import com.taltelin.mobile.shoppinglist.impl.action.CouponActionExecutor
import com.taltelin.mobile.shoppinglist.impl.action.CouponAnalyticAction
import com.taltelin.mobile.shoppinglist.impl.action.PersonalizationAction
import com.taltelin.mobile.shoppinglist.impl.action.SearchAction
import com.taltelin.mobile.shoppinglist.impl.action.StoreModeStatus
import com.taltelin.mobile.shoppinglist.impl.analytics.ShoppingListAnalytics
import com.taltelin.mobile.shoppinglist.impl.interactor.ListStateController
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
import com.taltelin.mobile.shoppinglist.impl.network.data.local.sql.model.ShoppingListWeeklyAdProjection
import com.taltelin.mobile.shoppinglist.impl.network.data.local.sql.dao.ShoppingListDAOHelper
import com.taltelin.mobile.shoppinglist.impl.network.data.local.sql.dao.ShoppingListItemDAO
import com.taltelin.mobile.shoppinglist.impl.network.data.remote.ListWebServiceAdapter
import com.taltelin.mobile.shoppinglist.impl.network.data.remote.ShoppingListItemSyncService
import com.taltelin.mobile.shoppinglist.impl.network.data.remote.ShoppingListSyncInteractor
import com.taltelin.mobile.shoppinglist.impl.network.data.remote.ShoppingListSyncMergeService
import com.taltelin.mobile.shoppinglist.impl.network.data.remote.ShoppingListWebServiceInteractor
import com.taltelin.mobile.shoppinglist.impl.network.data.repository.ShoppingListRepoImpl
import com.taltelin.mobile.shoppinglist.impl.network.data.repository.ShoppingListRepositoryImpl
import com.taltelin.mobile.shoppinglist.impl.network.util.StoreModeSorting
import com.taltelin.mobile.shoppinglist.impl.network.util.WeeklyAdCircularRepoActionImpl
import com.taltelin.mobile.shoppinglist.impl.ui.model.PageState
import com.taltelin.mobile.shoppinglist.impl.ui.model.ToolbarButtonState
import com.taltelin.mobile.shoppinglist.impl.ui.view.ShoppingListView
import com.taltelin.mobile.shoppinglist.impl.viewmodel.ListDetailsViewModel
import com.taltelin.mobile.shoppinglist.wiring.ShoppingListNetworkModule
import com.taltelin.mobile.toggle.Toggle
import com.taltelin.mobile.toggle.Toggles
import com.taltelin.mobile.store.model.StoreId
import com.taltelin.mobile.util.app.Optional
import com.taltelin.mobile.util.log.CrashlyticsLoggerDelegate
import com.taltelin.mobile.util.syncmanager.SyncTimerManager
import com.taltelin.telemetry.Telemeter
import java.lang.reflect.Proxy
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
 * Opening a list and checking an item off, through the list details screen's view model against the
 * backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class ListDetailsJobTest {
    private lateinit var backend: Backend
    private val context: Context = RuntimeEnvironment.getApplication()
    private val banner = TestTaltelinBannerFactory.createTestTaltelinBanner()
    private val toggles = Toggles(ConfigurationManager(setOf(Toggle.ProductRoomMigration), context))
    private val preferences = SharedPreferencesManager(context)
    private val parser = ModalityPrefsParser(preferences)
    private val commons = LAFCommons(parser, preferences)
    private val lafSelectors = LAFSelectors(parser, commons)
    private val executor = ShoppingListNetworkModule().provideExecutor()
    private val repo = ShoppingListRepoImpl(ShoppingListDao(ShoppingListDatabase(context)), executor)
    private lateinit var interactor: ShoppingListInteractor
    private lateinit var cacheInteractor: ShoppingListItemsCacheInteractor
    private lateinit var viewModel: ListDetailsViewModel
    private val stateController = ListStateController(preferences)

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
        interactor = ShoppingListInteractor(repository, ShoppingListWebServiceInteractor(adapter), repo, toggles)
        val noStoreLayout = object : StoreModeSorting {
            override suspend fun sortByStoreLayout(shoppingListItems: List<ShoppingListItem>, sortOption: ShoppingListSort) =
                shoppingListItems
        }
        cacheInteractor = ShoppingListItemsCacheInteractor(ShoppingListItemDAO(context), repository, repo, toggles, noStoreLayout)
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
        viewModel = ListDetailsViewModel(
            stateController, toggles, preferences, cacheInteractor, sync, interactor, lafSelectors,
            ShoppingListAnalytics(Telemeter(emptySet(), emptySet(), Dispatchers.Unconfined), answeringNothing()),
            cart, answeringNothing<SearchAction>(), NotInStore, EspotUtil(lafSelectors),
            answeringNothing<PersonalizationAction>()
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

    /** The screen's other parts (search, suggestions, coupon analytics), which answer nothing here. */
    private inline fun <reified T> answeringNothing(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
        if (method.returnType == Boolean::class.javaPrimitiveType) false else null
    } as T

    private val serverItems get() = backend.area(ShoppingListEndpoints::class.java).lists.values.flatten().single().items

    @Test
    fun anOpenedListShowsItsItemAndAnItemCheckedOffReachesTheServer() = runBlocking {
        interactor.createShoppingList("Weekly")
        interactor.addItemToList(FreeformShoppingListItem(name = "Birthday candles"))
        stateController.updatePageState(PageState.ListDetail(ToolbarButtonState.Settings, interactor.getActiveList()))

        viewModel.startPage()
        // The screen shows the cached item first and again once the opening sync gave it its server id.
        val shown = awaitMain {
            (viewModel.listDetailViews.value as? ListDetailsViewModel.ListDetailsState.Loaded)?.listViews
                ?.filterIsInstance<ShoppingListView.FreeForm>()?.takeIf { views -> views.any { it.shoppingListItem.listItemId != null } }
        }
        assertEquals(listOf("Birthday candles" to false), shown.map { it.shoppingListItem.name to it.isChecked })

        viewModel.checkItem(shown.single().shoppingListItem, 0)
        awaitMain { repo.fetchAllItemsInActiveList(runBlocking { interactor.getActiveList() }).single().takeIf { it.isChecked } }
        viewModel.refreshList()

        awaitMain { serverItems.takeIf { items -> items.any { it.checked } } }
        assertEquals(listOf("Birthday candles" to true), serverItems.map { it.name to it.checked })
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
