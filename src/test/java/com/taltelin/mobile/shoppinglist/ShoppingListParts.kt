/*
 * Builds the shopping list parts the tests need, in dependency order. First it writes pickup at
 * location "01400943" as the active modality. Then it makes one signed-in retrofit that the list
 * API, product fetcher, item sync and cart all use. Both list storages, the interactor, the cache
 * interactor and the sync parts share one set of toggles and preferences. The top-level helpers
 * open the lists screen through the shopping lists link, tap a list's card and read the texts a
 * view shows. awaitMain polls the main looper while background threads finish.
 */
package com.taltelin.mobile.shoppinglist

import android.app.Application
import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.backend.Backend
import com.taltelin.configuration_manager.manager.ConfigurationManager
import com.taltelin.mobile.ApplicationBuild
import com.taltelin.mobile.banner.test.TestTaltelinBannerFactory
import com.taltelin.mobile.cart.di.AtlasCartsApiModule
import com.taltelin.mobile.cart.repository.CartHelper
import com.taltelin.mobile.commons.EnrichedProductFetcher
import com.taltelin.mobile.commons.ProductRepository
import com.taltelin.mobile.commons.service.EnrichedProductWebServiceAdapter
import com.taltelin.mobile.deeplink.BannerDeepLinkDispatcher
import com.taltelin.mobile.deeplink.DeepLinkingModule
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
import com.taltelin.mobile.shoppinglist.impl.R
import com.taltelin.mobile.shoppinglist.impl.action.CartActionImpl
import com.taltelin.mobile.shoppinglist.impl.action.CouponActionExecutor
import com.taltelin.mobile.shoppinglist.impl.action.StoreModeStatus
import com.taltelin.mobile.shoppinglist.impl.interactor.ShoppingListInteractor
import com.taltelin.mobile.shoppinglist.impl.network.data.ShoppingListItemActionHelper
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
import com.taltelin.mobile.shoppinglist.impl.ui.ListLibraryActivity
import com.taltelin.mobile.shoppinglist.wiring.ShoppingListNetworkModule
import com.taltelin.mobile.store.model.StoreId
import com.taltelin.mobile.toggle.Toggle
import com.taltelin.mobile.toggle.Toggles
import com.taltelin.mobile.user.impl.DefaultUserManagerComponent
import com.taltelin.mobile.user.impl.credentials.OAuthCredentials
import com.taltelin.mobile.util.app.Optional
import com.taltelin.mobile.util.log.CrashlyticsLoggerDelegate
import com.taltelin.mobile.util.syncmanager.SyncTimerManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * The shopping list's storage, sync and cart parts that the list screens' view models take, built
 * as the app builds them, on the backend stand-in with the shopper signed in and picking up at
 * store 014-00943.
 */
internal class ShoppingListParts(private val context: Context, private val backend: Backend) {
    /**
     * This one banner goes to the product fetcher, the item sync service and the cart helper.
     */
    val banner = TestTaltelinBannerFactory.createTestTaltelinBanner()
    /**
     * Only ProductRoomMigration is passed to the configuration manager, and every part here reads
     * the toggles built from it.
     */
    val configurationManager = ConfigurationManager(setOf(Toggle.ProductRoomMigration), context)
    val toggles = Toggles(configurationManager)
    val preferences = SharedPreferencesManager(context)
    private val parser = ModalityPrefsParser(preferences)
    private val commons = LAFCommons(parser, preferences)
    /**
     * The also block writes the modality, blocking, while the selectors are built. Every part
     * constructed below therefore reads pickup at "01400943" as the active modality.
     */
    val lafSelectors = LAFSelectors(parser, commons).also { selectors ->
        runBlocking {
            LAFSetter(parser, commons, selectors, emptySet()).setModalities(
                listOf(Modality(ModalityType.PICKUP, Destination(locationId = "01400943"), isActiveModality = true))
            )
        }
    }
    /**
     * This signs in once while the parts are built. Every network part below shares this retrofit,
     * and ListSuggestionsJobTest reuses it.
     */
    val retrofit = signedInRetrofit(backend, context, signIn(backend))
    val repo = ShoppingListRepoImpl(ShoppingListDao(ShoppingListDatabase(context)), ShoppingListNetworkModule().provideExecutor())
    private val adapter = ListWebServiceAdapter(context, ShoppingListNetworkModule().provideShoppingListApi(retrofit))
    private val listDAO = ShoppingListDAO(context)
    /**
     * The SQL-backed repository. The interactor, cache interactor, item helper, item sync and
     * merge service all get this one instance.
     */
    val repository = ShoppingListRepositoryImpl(
        context, listDAO, ShoppingListDAOHelper(listDAO), ShoppingListItemDAO(context), CouponActionExecutor(), preferences, toggles
    )
    val webService = ShoppingListWebServiceInteractor(adapter)
    val interactor = ShoppingListInteractor(repository, webService, repo, toggles)
    /**
     * Returns the items as given and ignores sortOption, so the cache interactor's order never
     * depends on a store layout.
     */
    private val noStoreLayout = object : StoreModeSorting {
        override suspend fun sortByStoreLayout(shoppingListItems: List<ShoppingListItem>, sortOption: ShoppingListSort) =
            shoppingListItems
    }
    /**
     * The cache interactor is handed its own ShoppingListItemDAO, built on the same context.
     */
    val cacheInteractor = ShoppingListItemsCacheInteractor(ShoppingListItemDAO(context), repository, repo, toggles, noStoreLayout)
    val fetcher = EnrichedProductFetcher(
        EnrichedProductWebServiceAdapter(retrofit, context), context, CrashlyticsLoggerDelegate(), ApplicationBuild(context, banner)
    )

    // The fields that the component injects into the item sync service.
    private val itemSync = ShoppingListItemSyncService(lafSelectors, repository, adapter, banner).also {
        // These are assigned inside also, before itemSync is handed to the sync interactor below.
        it.toggles = toggles
        it.shoppingListRepo = repo
        it.enrichedProductFetcher = fetcher
        it.productRepository = ProductRepository(fetcher)
        // The weekly-ad action reads the same Room repo and toggles as the rest.
        it.weeklyAdCircularRepoAction = WeeklyAdCircularRepoActionImpl(repo, ShoppingListItemDAO(context), toggles)
    }
    /**
     * The merge service and the item sync service both work through the same adapter, repository
     * and repo.
     */
    val sync = ShoppingListSyncInteractor(
        ShoppingListSyncMergeService(context, repository, adapter, SyncTimerManager(), repo, toggles), itemSync
    )
    /**
     * The cart's helper runs on the same signed-in retrofit. It gets the interactor so that moves
     * to the cart read the list from the same storage.
     */
    val cart = CartActionImpl(
        CartHelper(AtlasCartsApiModule().provideAtlasCartsApi(retrofit), fetcher, banner, preferences, Dispatchers.IO),
        lafSelectors, interactor
    )

    /** The shopper's sign-in kept on the device, as the app keeps it: the list screens show the shopper's lists. */
    fun keepTheSignIn() {
        // Calls signIn again and stores those credentials in the preferences. Tests call this
        // before opening screens, so the screens find a signed-in shopper.
        DefaultUserManagerComponent(preferences).user.putCredentials(OAuthCredentials(signIn(backend)))
    }

    /** The shopper's "Weekly" list with [quantity] of milk (on the device and at the server), its page opened from the lists screen that the lists link opens. */
    fun openWeeklyListWithMilk(app: Application, quantity: Int = 1): ListLibraryActivity {
        // This blocks until the list and its milk exist on the device and the server, so the
        // screen shows them once it opens. The product is fetched from the backend by MILK, and !!
        // throws if the backend returns none.
        runBlocking {
            interactor.createShoppingList("Weekly")
            ShoppingListItemActionHelper(lafSelectors, ShoppingListNetworkModule().provideExecutor(), repository, repo, toggles)
                .addProductToListWithQuantity(
                    EnrichedProductWebServiceAdapter(retrofit, context).getEnrichedProduct(banner.bannerKey, MILK, emptyList())!!, quantity
                )
        }
        // get() returns the set-up activity. openList then waits until "Weekly" is shown and taps
        // its card.
        return openTheListsLink(app).get().also { it.openList("Weekly") }
    }

    /** The shopper is not shopping in a store: lists keep their own order. */
    object NotInStore : StoreModeStatus {
        /**
         * Every callback is a no-op, and the two checks answer false, so store mode and the map
         * never apply.
         */
        override fun onNewShoppingListStatus(success: Boolean, shoppingList: Optional<ShoppingList>, errorMessage: Optional<String>) = Unit
        override fun isStoreModeActive() = false
        override fun updateMapUI(shoppingList: ShoppingList) = Unit
        override suspend fun shouldShowMap(storeId: StoreId) = false
        override fun onProductSelected(product: ProductShoppingListItem, position: Int) = Unit
        override fun onWeeklyAdProductSelected(shoppingListWeeklyAdProjection: ShoppingListWeeklyAdProjection, position: Int) = Unit
    }

    companion object {
        /**
         * The UPC of the milk product that openWeeklyListWithMilk adds. ShoppingListLinkJobTest
         * checks it on the cart line.
         */
        const val MILK = "0001111041700"
    }
}

/** The lists screen, started as the app's shopping lists link starts it. */
internal fun openTheListsLink(app: Application): ActivityController<ListLibraryActivity> {
    // The dispatch starts an activity on the application. Robolectric records its intent, and
    // nextStartedActivity takes it. setup() then runs the activity through create, start and
    // resume.
    BannerDeepLinkDispatcher(DeepLinkingModule.provideDeepLinkRegistry()).dispatchFrom(app, "banner://shoppinglists", maintainBackStack = false)
    return Robolectric.buildActivity(ListLibraryActivity::class.java, shadowOf(app).nextStartedActivity).setup()
}

/** Opens the page of the list named [name] once the lists screen shows it. */
internal fun ListLibraryActivity.openList(name: String) {
    // Waits until a row shows the name. single throws if no row or more than one row contains that
    // text, so two lists with the same name would fail here.
    val lists = awaitMain { findViewById<RecyclerView>(R.id.rv_lists)?.takeIf { name in it.texts() } }
    (0 until lists.childCount).map { lists.getChildAt(it) }.single { name in it.texts() }.findViewById<View>(R.id.list_card).performClick()
}

/** The texts a view shows, its children's in order. */
internal fun View.texts(): List<String> = when (this) {
    is TextView -> listOf(text.toString())
    is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
    else -> emptyList()
}

/** Runs the main looper until [read] gives a value, while the parts work on their own threads. */
fun <T : Any> awaitMain(read: () -> T?): T {
    // Makes up to 200 rounds with a 25 ms sleep each, so about five seconds plus idle time. Each
    // round first runs the main looper's pending tasks, so posted LiveData and view updates land
    // before read() is called. A null result keeps polling, and after the last round it throws
    // AssertionError.
    repeat(200) {
        shadowOf(Looper.getMainLooper()).idle()
        read()?.let { return it }
        Thread.sleep(25)
    }
    throw AssertionError("timed out")
}
