/*
 * Wires the list and cart parts by hand in setUp against a freshly started backend. A pickup
 * modality is set first, so `lafSelectors.storeId()` has a value for every item read. One
 * signed-in Retrofit serves the list API, the cart API and the product lookups. A list named
 * Weekly is created, so each test has an active list. Products go onto the list through
 * `ShoppingListItemActionHelper`, and free-text and weekly-ad items through the interactor.
 * `activeListItems` reads them back through `ShoppingListItemsCacheInteractor`. The tests then run
 * `CartActionImpl`, `DidYouForgetViewModel` and `ErrorDialogViewModel` against those items and
 * check the cart, the suggestions and what is left on the list.
 */
package com.taltelin.mobile.shoppinglist

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.paging.PagedList
import com.taltelin.backend.Backend
import com.taltelin.configuration_manager.manager.ConfigurationManager
import com.taltelin.mobile.ApplicationBuild
import com.taltelin.mobile.banner.test.TestTaltelinBannerFactory
import com.taltelin.mobile.cart.di.AtlasCartsApiModule
import com.taltelin.mobile.cart.repository.CartHelper
import com.taltelin.mobile.commons.EnrichedProductFetcher
import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.commons.domains.EnrichedProduct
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
import com.taltelin.mobile.shoppinglist.impl.action.PersonalizationAction
import com.taltelin.mobile.shoppinglist.impl.interactor.ListStateController
import com.taltelin.mobile.shoppinglist.impl.interactor.ShoppingListInteractor
import com.taltelin.mobile.shoppinglist.impl.network.data.ShoppingListItemActionHelper
import com.taltelin.mobile.shoppinglist.impl.network.data.ShoppingListItemsCacheInteractor
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.ShoppingListDatabase
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.dao.ShoppingListDao
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.FreeformShoppingListItem
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingListItem
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingListSort
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.WeeklyAdShoppingListItem
import com.taltelin.mobile.shoppinglist.impl.network.data.local.sql.model.ShoppingListWeeklyAdProjection
import com.taltelin.mobile.shoppinglist.impl.network.data.local.sql.dao.ShoppingListDAO
import com.taltelin.mobile.shoppinglist.impl.network.data.local.sql.dao.ShoppingListDAOHelper
import com.taltelin.mobile.shoppinglist.impl.network.data.local.sql.dao.ShoppingListItemDAO
import com.taltelin.mobile.shoppinglist.impl.network.data.remote.ListWebServiceAdapter
import com.taltelin.mobile.shoppinglist.impl.network.data.remote.ShoppingListWebServiceInteractor
import com.taltelin.mobile.shoppinglist.impl.network.data.repository.ShoppingListRepoImpl
import com.taltelin.mobile.shoppinglist.impl.network.data.repository.ShoppingListRepositoryImpl
import com.taltelin.mobile.shoppinglist.impl.network.util.StoreModeSorting
import com.taltelin.mobile.shoppinglist.impl.ui.model.DetailPageState
import com.taltelin.mobile.shoppinglist.impl.ui.model.RecentOrderItemWrapper
import com.taltelin.mobile.shoppinglist.impl.viewmodel.ErrorDialogViewModel
import com.taltelin.mobile.shoppinglist.impl.viewmodel.DidYouForgetViewModel
import com.taltelin.mobile.shoppinglist.wiring.ShoppingListNetworkModule
import com.taltelin.mobile.toggle.Toggle
import com.taltelin.mobile.toggle.Toggles
import com.taltelin.mobile.util.log.CrashlyticsLoggerDelegate
import java.util.Date
import java.util.concurrent.Executor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The active list and the cart, through the list screens' parts against the backend stand-in:
 * moving list items to the cart, the "did you forget" suggestions of recently bought products, and
 * the prompt that takes ended weekly-ad items off the list.
 */
@RunWith(RobolectricTestRunner::class)
class ShoppingListToCartJobTest {
    private lateinit var backend: Backend
    private val context: Context = RuntimeEnvironment.getApplication()
    private val banner = TestTaltelinBannerFactory.createTestTaltelinBanner()
    private val toggles = Toggles(ConfigurationManager(setOf(Toggle.ProductRoomMigration), context))
    private val preferences = SharedPreferencesManager(context)
    private val parser = ModalityPrefsParser(preferences)
    private val commons = LAFCommons(parser, preferences)
    private val lafSelectors = LAFSelectors(parser, commons)
    private lateinit var executor: Executor
    private lateinit var interactor: ShoppingListInteractor
    private lateinit var cacheInteractor: ShoppingListItemsCacheInteractor
    private lateinit var productScreen: ShoppingListItemActionHelper
    private lateinit var cartHelper: CartHelper
    private lateinit var products: EnrichedProductWebServiceAdapter

    @Before
    fun setUp() = runBlocking {
        backend = Backend.start()
        LAFSetter(parser, commons, lafSelectors, emptySet()).setModalities(
            listOf(Modality(ModalityType.PICKUP, Destination(locationId = "01400943"), isActiveModality = true))
        )
        val retrofit = signedInRetrofit(backend, context, signIn(backend))
        // One executor is shared by the Room repo and the action helper, so `activeListItems` can
        // wait on it.
        executor = ShoppingListNetworkModule().provideExecutor()
        val repo = ShoppingListRepoImpl(ShoppingListDao(ShoppingListDatabase(context)), executor)
        val listDAO = ShoppingListDAO(context)
        val repository = ShoppingListRepositoryImpl(
            context, listDAO, ShoppingListDAOHelper(listDAO), ShoppingListItemDAO(context), CouponActionExecutor(),
            preferences, toggles
        )
        val adapter = ListWebServiceAdapter(context, ShoppingListNetworkModule().provideShoppingListApi(retrofit))
        interactor = ShoppingListInteractor(repository, ShoppingListWebServiceInteractor(adapter), repo, toggles)
        interactor.createShoppingList("Weekly")
        // The store-layout sort (the in-store map's) is not used by these jobs.
        val noStoreLayout = object : StoreModeSorting {
            override suspend fun sortByStoreLayout(shoppingListItems: List<ShoppingListItem>, sortOption: ShoppingListSort) =
                shoppingListItems
        }
        // Gets `noStoreLayout`, so no store-layout sort changes the items the tests read.
        cacheInteractor = ShoppingListItemsCacheInteractor(ShoppingListItemDAO(context), repository, repo, toggles, noStoreLayout)
        productScreen = ShoppingListItemActionHelper(lafSelectors, executor, repository, repo, toggles)
        products = EnrichedProductWebServiceAdapter(retrofit, context)
        val fetcher = EnrichedProductFetcher(products, context, CrashlyticsLoggerDelegate(), ApplicationBuild(context, banner))
        // The cart helper uses the same signed-in Retrofit and the product fetcher, and does its
        // work on the IO dispatcher.
        cartHelper = CartHelper(AtlasCartsApiModule().provideAtlasCartsApi(retrofit), fetcher, banner, preferences, Dispatchers.IO)
    }

    @After
    fun tearDown() = backend.close()

    /**
     * Looks the product up for the test banner; `!!` fails the test if the lookup returns null.
     */
    private fun product(upc: String) = products.getEnrichedProduct(banner.bannerKey, upc, emptyList())!!

    private suspend fun activeListItems(): List<ShoppingListItem> {
        // Waits for an empty task on the list executor, so writes queued there earlier, such as
        // those from `addProductToListWithQuantity`, have been handed to the executor before the
        // read.
        withContext(executor.asCoroutineDispatcher()) {}
        // Sorts by name, ascending; `storeId()!!` depends on the pickup modality set in setUp.
        return cacheInteractor.fetchShoppingListItems(interactor.getActiveList(), ShoppingListSort.ALPHABETICAL_ASC, lafSelectors.storeId()!!)
    }

    @Test
    fun listItemsMoveToTheCartOnTopOfWhatItHoldsAndFreeTextStays() = runBlocking {
        productScreen.addProductToListWithQuantity(product(MILK), 2)
        interactor.addItemToList(FreeformShoppingListItem(name = "Birthday candles"))
        // The cart already holds one milk before any list item moves.
        cartHelper.addOrUpdateProductToCart(CartProduct(product(MILK)).apply { setCartQuantity(1, ModalityType.PICKUP) }, ModalityType.PICKUP)
        // The cart action works through the same cart helper, selectors and interactor the test
        // set up.
        val cartAction = CartActionImpl(cartHelper, lafSelectors, interactor)

        // Returns the moved items and a count.
        val (moved, count) = cartAction.moveAddableItemsToCart(activeListItems())

        // Only the product moves; the free-text item stays on the list.
        assertEquals(listOf("Whole Milk"), moved.map { it.name })
        assertEquals(1, count)
        // The list's 2 milk are added to the cart's 1, giving 3 rather than replacing the cart
        // quantity.
        assertEquals(3, cartHelper.getCartItemByUpcWithoutData(MILK, ModalityType.PICKUP)!!.getCartQuantity(ModalityType.PICKUP))
        // The cart's item count is 3, the milk's quantity.
        assertEquals(3, cartAction.getCartItemsCount())
    }

    @Test
    fun recentProductsAlreadyOnTheListAreNotSuggested() = runBlocking {
        productScreen.addProductToListWithQuantity(product(MILK), 1)
        // Read once so the product's write has landed before the view model looks at the list.
        activeListItems()
        val recent = listOf(product(MILK), product(EGGS))
        // The purchase history offers milk and eggs.
        val viewModel = DidYouForgetViewModel(RecentlyBought(recent), lafSelectors, cacheInteractor, interactor)

        viewModel.getRecentItemList()

        val suggested = awaitMain { viewModel.recentOrdersLD.value as? RecentOrderItemWrapper.RecentItems }
        // Milk is already on the list, so only eggs is suggested.
        assertEquals(listOf(EGGS), suggested.recentOrderItem.map { it.product.upc })
    }

    @Test
    fun theExpiredWeeklyAdPromptTakesTheEndedAdItemsOffTheList() = runBlocking {
        // Builds a weekly-ad item with the given circular item id, name and end time in epoch
        // milliseconds, all in circular 77.
        fun ad(id: Long, name: String, end: Long) = WeeklyAdShoppingListItem(
            ShoppingListWeeklyAdProjection(circularItemId = id, cachedName = name, circularId = 77, cachedEndDate = Date(end))
        )
        // This ad ended a day ago.
        interactor.addItemToList(ad(501, "Strawberries, 1 lb", System.currentTimeMillis() - DAY))
        // This ad ends a day from now.
        interactor.addItemToList(ad(502, "Blueberries, 1 pt", System.currentTimeMillis() + DAY))
        // A plain product item, which no weekly-ad rule touches.
        productScreen.addProductToListWithQuantity(product(MILK), 1)
        activeListItems()
        val stateController = ListStateController(preferences)
        // The controller is shared with the prompt so the test can watch the state it publishes.
        val prompt = ErrorDialogViewModel(interactor, lafSelectors, cacheInteractor, preferences, toggles, ShoppingListParts.NotInStore, stateController)

        prompt.deleteExpiredWeeklyAd()

        // The prompt signals it is done by moving the controller to `ReloadDetails`.
        awaitMain { stateController.currentDetailsState.value as? DetailPageState.ReloadDetails }
        // Only the ended ad is gone; the current ad and the product remain.
        assertEquals(listOf("Blueberries, 1 pt", "Whole Milk"), activeListItems().map { it.name }.sorted())
    }

    /** The shopper's recently bought products, as the purchase history gives them. */
    private class RecentlyBought(private val products: List<EnrichedProduct>) : PersonalizationAction {
        /**
         * Wraps each product in a CartProduct.
         */
        override suspend fun getPersonalizationProducts(): List<CartProduct> = products.map(::CartProduct)
        override fun isSeasonalAvailable() = false
        override val title = "Seasonal"
        /**
         * Returns at most `pageSize` products, fewer if the history is shorter.
         */
        override suspend fun getRecentItem(shouldRefresh: Boolean, pageSize: Int) = products.take(pageSize)
        override suspend fun getSeasonalItem(modalityType: ModalityType): LiveData<PagedList<CartProduct>>? = null
    }

    private companion object {
        const val MILK = "0001111041700"
        const val EGGS = "0001111060933"
        /**
         * 24 × 60 × 60 × 1000 = 86,400,000 milliseconds.
         */
        const val DAY = 24 * 60 * 60 * 1000L
    }
}
