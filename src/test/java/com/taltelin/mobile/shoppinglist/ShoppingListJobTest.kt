/*
 * Connects ShoppingListInteractor to two local storages and a web service. The storages are the
 * SQL DAOs behind ShoppingListRepositoryImpl and the Room database behind ShoppingListRepoImpl.
 * The web service runs on a retrofit signed in as the backend's shopper. setUp starts a new
 * backend and signs in before each test, and tearDown closes it. Each test compares what the app
 * reports with serverLists, which reads the backend's stored lists directly. The tests cover list
 * order and the active list, refusing a blank name, and adding items and then syncing them.
 */
package com.taltelin.mobile.shoppinglist

import android.content.Context
import com.taltelin.backend.Backend
import com.taltelin.backend.endpoints.ShoppingListEndpoints
import com.taltelin.configuration_manager.manager.ConfigurationManager
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.http.signIn
import com.taltelin.mobile.http.signedInRetrofit
import com.taltelin.mobile.modality.data.LAFCommons
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.modality.data.ModalityPrefsParser
import com.taltelin.mobile.preferences.impl.SharedPreferencesManager
import com.taltelin.mobile.shoppinglist.impl.action.CouponActionExecutor
import com.taltelin.mobile.shoppinglist.impl.interactor.ShoppingListInteractor
import com.taltelin.mobile.shoppinglist.impl.network.data.ShoppingListItemActionHelper
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.ShoppingListDatabase
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.dao.ShoppingListDao
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.FreeformShoppingListItem
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingListItemSyncAction
import com.taltelin.mobile.shoppinglist.impl.network.data.local.sql.dao.ShoppingListDAO
import com.taltelin.mobile.shoppinglist.impl.network.data.local.sql.dao.ShoppingListDAOHelper
import com.taltelin.mobile.shoppinglist.impl.network.data.local.sql.dao.ShoppingListItemDAO
import com.taltelin.mobile.shoppinglist.impl.network.data.remote.ListWebServiceAdapter
import com.taltelin.mobile.shoppinglist.impl.network.data.remote.Result
import com.taltelin.mobile.shoppinglist.impl.network.data.remote.ShoppingListWebServiceInteractor
import com.taltelin.mobile.shoppinglist.impl.network.data.remote.ShoppingListWebServiceResult
import com.taltelin.mobile.shoppinglist.impl.network.data.repository.ShoppingListRepoImpl
import com.taltelin.mobile.shoppinglist.impl.network.data.repository.ShoppingListRepositoryImpl
import com.taltelin.mobile.shoppinglist.impl.viewmodel.ShoppingListSelectionSheetViewModel
import com.taltelin.mobile.shoppinglist.wiring.ShoppingListNetworkModule
import com.taltelin.mobile.toggle.Toggle
import com.taltelin.mobile.toggle.Toggles
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The shopping list jobs through the app's own parts (as the app's modules join them), against the
 * backend stand-in: seeing one's lists, and adding an item to a list (from a product screen and as
 * free text).
 */
@RunWith(RobolectricTestRunner::class)
class ShoppingListJobTest {
    /**
     * This is lateinit because setUp assigns it, which means a new backend for every test.
     */
    private lateinit var backend: Backend
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * The same Toggles instance goes to both repositories, the interactor and the item helper, so
     * they all decide on the same toggle set.
     */
    private val toggles = Toggles(ConfigurationManager(setOf(Toggle.ProductRoomMigration, Toggle.AisleLocations), context))
    /**
     * The Room repo and the item helper are given the same executor.
     */
    private val executor = ShoppingListNetworkModule().provideExecutor()
    private val repo = ShoppingListRepoImpl(ShoppingListDao(ShoppingListDatabase(context)), executor)
    private lateinit var repository: ShoppingListRepositoryImpl
    private val preferences = SharedPreferencesManager(context)
    private val lafSelectors = ModalityPrefsParser(preferences).let { LAFSelectors(it, LAFCommons(it, preferences)) }
    private lateinit var adapter: ListWebServiceAdapter
    private lateinit var interactor: ShoppingListInteractor

    @Before
    fun setUp() {
        backend = Backend.start()
        // signIn(backend) needs the backend that was just started, which is why the API is built
        // here and not as a field.
        val api = ShoppingListNetworkModule().provideShoppingListApi(signedInRetrofit(backend, context, signIn(backend)))
        adapter = ListWebServiceAdapter(context, api)
        val listDAO = ShoppingListDAO(context)
        repository = ShoppingListRepositoryImpl(
            context, listDAO, ShoppingListDAOHelper(listDAO), ShoppingListItemDAO(context), CouponActionExecutor(),
            preferences, toggles
        )
        // The interactor writes through both local storages as well as the web service.
        interactor = ShoppingListInteractor(repository, ShoppingListWebServiceInteractor(adapter), repo, toggles)
    }

    @After
    fun tearDown() = backend.close()

    /**
     * This getter runs again on every read. It flattens every user's lists into one list, which
     * here are only the signed-in shopper's.
     */
    private val serverLists get() = backend.area(ShoppingListEndpoints::class.java).lists.values.flatten()

    /**
     * Party is created second, and the test expects it to be shown first. Its id must also match
     * the server's only active list.
     */
    @Test
    fun createdListsShowInTheLibraryWithTheActiveListFirst() = runBlocking {
        val created = interactor.createShoppingList("Weekly")
        // created.toString() is the failure message, so a failed assertion prints the error
        // result.
        assertTrue(created.toString(), created is ShoppingListWebServiceResult.Success)
        assertTrue(interactor.createShoppingList("Party") is ShoppingListWebServiceResult.Success)

        // first() takes only the flow's first emission.
        val shown = ShoppingListSelectionSheetViewModel(interactor, lafSelectors).getAllShoppingLists().first()

        assertEquals(listOf("Party", "Weekly"), shown.map { it.name })
        assertEquals(serverLists.single { it.activeList }.id, shown.first().shoppingListId)
        assertEquals(setOf("Weekly", "Party"), serverLists.map { it.name }.toSet())
    }

    @Test
    fun aBlankListNameIsRefusedBeforeTheServer() = runBlocking {
        // The name is only whitespace. Since the server and the local storage both stay empty, the
        // refusal happens before any request or write.
        assertTrue(interactor.createShoppingList("   ") is ShoppingListWebServiceResult.Error)

        assertTrue(serverLists.isEmpty())
        assertTrue(interactor.getAllShoppingLists().isEmpty())
    }

    @Test
    fun anAddedItemIsKeptInTheActiveListAndReachesTheServerOnSync() = runBlocking {
        // The item helper adds into the active list, so a list must exist first.
        interactor.createShoppingList("Weekly")
        val product = EnrichedProduct().apply { upc = "0001111041700"; title = "Whole Milk" }
        val productScreen = ShoppingListItemActionHelper(lafSelectors, executor, repository, repo, toggles)
        productScreen.addProductToListWithQuantity(product, 1)
        // Updating the quantity changes the existing line to 2 and does not add a second milk
        // line, as the expected [2, 1] shows.
        productScreen.updateProductShoppingListItemQuantity(product, 2)
        // The free-text item keeps its default quantity, the 1 in [2, 1].
        interactor.addItemToList(FreeformShoppingListItem(name = "Birthday candles"))

        val active = interactor.getActiveList()
        val items = repo.fetchAllItemsInActiveList(active)
        assertEquals(listOf("Whole Milk", "Birthday candles"), items.map { it.name })
        assertEquals(listOf(2, 1), items.map { it.quantity })
        // Nothing has synced yet, so both items still carry the ADD action.
        assertTrue(items.all { it.syncAction == ShoppingListItemSyncAction.ADD })
        assertEquals(2, interactor.getActiveList().itemCount)

        // The pending items are sent through the adapter directly. The call passes the active list
        // with both its local rowId and its server shoppingListId.
        val synced = adapter.syncShoppingListItems(active, active.rowId, active.shoppingListId, repo.fetchShoppingItemsToSync(active))

        assertTrue(synced is Result.Success)
        val onServer = serverLists.single().items
        // The product goes up with its UPC and type UPC. The free-text item goes up with no UPC
        // and type CUSTOMER_DEFINED, in the order they were added.
        assertEquals(listOf("0001111041700" to 2, null to 1), onServer.map { it.upc to it.quantity })
        assertEquals(listOf("UPC", "CUSTOMER_DEFINED"), onServer.map { it.type })
    }
}
