package com.taltelin.mobile.shoppinglist

import android.content.Context
import android.os.Looper
import com.taltelin.backend.Backend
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
import com.taltelin.mobile.shoppinglist.impl.action.CartActionImpl
import com.taltelin.mobile.shoppinglist.impl.action.CouponActionExecutor
import com.taltelin.mobile.shoppinglist.impl.action.StoreModeStatus
import com.taltelin.mobile.shoppinglist.impl.interactor.ShoppingListInteractor
import com.taltelin.mobile.shoppinglist.impl.network.data.ShoppingListItemsCacheInteractor
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.ShoppingListDatabase
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.dao.ShoppingListDao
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
import com.taltelin.mobile.shoppinglist.wiring.ShoppingListNetworkModule
import com.taltelin.mobile.store.model.StoreId
import com.taltelin.mobile.toggle.Toggle
import com.taltelin.mobile.toggle.Toggles
import com.taltelin.mobile.util.app.Optional
import com.taltelin.mobile.util.log.CrashlyticsLoggerDelegate
import com.taltelin.mobile.util.syncmanager.SyncTimerManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf

/**
 * The shopping list's storage, sync and cart parts that the list screens' view models take, built
 * as the app builds them, on the backend stand-in with the shopper signed in and picking up at
 * store 014-00943.
 */
internal class ShoppingListParts(context: Context, backend: Backend) {
    val banner = TestTaltelinBannerFactory.createTestTaltelinBanner()
    val configurationManager = ConfigurationManager(setOf(Toggle.ProductRoomMigration), context)
    val toggles = Toggles(configurationManager)
    val preferences = SharedPreferencesManager(context)
    private val parser = ModalityPrefsParser(preferences)
    private val commons = LAFCommons(parser, preferences)
    val lafSelectors = LAFSelectors(parser, commons).also { selectors ->
        runBlocking {
            LAFSetter(parser, commons, selectors, emptySet()).setModalities(
                listOf(Modality(ModalityType.PICKUP, Destination(locationId = "01400943"), isActiveModality = true))
            )
        }
    }
    val retrofit = signedInRetrofit(backend, context, signIn(backend))
    val repo = ShoppingListRepoImpl(ShoppingListDao(ShoppingListDatabase(context)), ShoppingListNetworkModule().provideExecutor())
    private val adapter = ListWebServiceAdapter(context, ShoppingListNetworkModule().provideShoppingListApi(retrofit))
    private val listDAO = ShoppingListDAO(context)
    val repository = ShoppingListRepositoryImpl(
        context, listDAO, ShoppingListDAOHelper(listDAO), ShoppingListItemDAO(context), CouponActionExecutor(), preferences, toggles
    )
    val webService = ShoppingListWebServiceInteractor(adapter)
    val interactor = ShoppingListInteractor(repository, webService, repo, toggles)
    private val noStoreLayout = object : StoreModeSorting {
        override suspend fun sortByStoreLayout(shoppingListItems: List<ShoppingListItem>, sortOption: ShoppingListSort) =
            shoppingListItems
    }
    val cacheInteractor = ShoppingListItemsCacheInteractor(ShoppingListItemDAO(context), repository, repo, toggles, noStoreLayout)
    val fetcher = EnrichedProductFetcher(
        EnrichedProductWebServiceAdapter(retrofit, context), context, CrashlyticsLoggerDelegate(), ApplicationBuild(context, banner)
    )

    // The fields that the component injects into the item sync service.
    private val itemSync = ShoppingListItemSyncService(lafSelectors, repository, adapter, banner).also {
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

    /** The shopper is not shopping in a store: lists keep their own order. */
    object NotInStore : StoreModeStatus {
        override fun onNewShoppingListStatus(success: Boolean, shoppingList: Optional<ShoppingList>, errorMessage: Optional<String>) = Unit
        override fun isStoreModeActive() = false
        override fun updateMapUI(shoppingList: ShoppingList) = Unit
        override suspend fun shouldShowMap(storeId: StoreId) = false
        override fun onProductSelected(product: ProductShoppingListItem, position: Int) = Unit
        override fun onWeeklyAdProductSelected(shoppingListWeeklyAdProjection: ShoppingListWeeklyAdProjection, position: Int) = Unit
    }
}

/** Runs the main looper until [read] gives a value, while the parts work on their own threads. */
fun <T : Any> awaitMain(read: () -> T?): T {
    repeat(200) {
        shadowOf(Looper.getMainLooper()).idle()
        read()?.let { return it }
        Thread.sleep(25)
    }
    throw AssertionError("timed out")
}
