/*
 * Builds the list sync stack by hand in setUp against a freshly started backend, then runs one
 * sync call per test and compares the server with the device. Device lists and items go in through
 * `ShoppingListInteractor`, which writes through the SQL-backed repository, the Room repo and the
 * web service adapter. `ShoppingListItemSyncService` (items) and `ShoppingListSyncMergeService`
 * (lists) are combined in `ShoppingListSyncInteractor`. Tests change the server directly through
 * the backend's `ShoppingListEndpoints` area, read the device back through the Room repo, and
 * close the backend to make requests fail. The last test drives the merge service directly,
 * reading its replies through a Messenger and its scheduled work through JobScheduler.
 */
package com.taltelin.mobile.shoppinglist

import android.content.Context
import com.taltelin.backend.Backend
import com.taltelin.backend.endpoints.ShoppingListEndpoints
import com.taltelin.configuration_manager.manager.ConfigurationManager
import com.taltelin.mobile.banner.test.TestTaltelinBannerFactory
import com.taltelin.mobile.http.signIn
import com.taltelin.mobile.http.signedInRetrofit
import com.taltelin.mobile.modality.data.LAFCommons
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.modality.data.ModalityPrefsParser
import com.taltelin.mobile.preferences.impl.SharedPreferencesManager
import com.taltelin.mobile.shoppinglist.impl.action.CouponActionExecutor
import com.taltelin.mobile.shoppinglist.impl.interactor.ShoppingListInteractor
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.ShoppingListDatabase
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.dao.ShoppingListDao
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.FreeformShoppingListItem
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingListItemSyncAction
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.WeeklyAdShoppingListItem
import com.taltelin.mobile.shoppinglist.impl.network.data.local.sql.model.ShoppingListWeeklyAdProjection
import com.taltelin.mobile.shoppinglist.impl.network.data.local.sql.dao.ShoppingListDAO
import com.taltelin.mobile.shoppinglist.impl.network.data.local.sql.dao.ShoppingListDAOHelper
import com.taltelin.mobile.shoppinglist.impl.network.data.local.sql.dao.ShoppingListItemDAO
import com.taltelin.mobile.shoppinglist.impl.network.data.remote.ListWebServiceAdapter
import com.taltelin.mobile.shoppinglist.impl.network.data.remote.ShoppingListItemSyncService
import com.taltelin.mobile.shoppinglist.impl.network.data.remote.ShoppingListSyncInteractor
import com.taltelin.mobile.shoppinglist.impl.network.data.remote.ShoppingListSyncMergeService
import com.taltelin.mobile.shoppinglist.impl.network.data.remote.ShoppingListWebServiceInteractor
import com.taltelin.mobile.shoppinglist.impl.network.data.repository.ShoppingListRepoImpl
import com.taltelin.mobile.shoppinglist.impl.network.data.repository.ShoppingListRepositoryImpl
import com.taltelin.mobile.shoppinglist.impl.network.util.WeeklyAdCircularRepoActionImpl
import com.taltelin.mobile.shoppinglist.wiring.ShoppingListNetworkModule
import com.taltelin.mobile.toggle.Toggle
import com.taltelin.mobile.toggle.Toggles
import com.taltelin.mobile.util.syncmanager.SyncTimerManager
import android.app.job.JobScheduler
import android.os.Handler
import android.os.Looper
import android.os.Messenger
import com.taltelin.mobile.service.ServiceResult
import com.taltelin.mobile.shoppinglist.impl.network.data.remote.ShoppingListSyncService
import java.util.Date
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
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
 * Syncing lists between the device and the server, through the sync interactor that the list
 * screens call, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class ShoppingListSyncJobTest {
    /**
     * Set in setUp rather than at construction, so the tests that call `backend.close()` early
     * work on a backend that tearDown then closes again.
     */
    private lateinit var backend: Backend
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * The same Toggles instance is handed to every part below, so they all see one toggle set.
     */
    private val toggles = Toggles(ConfigurationManager(setOf(Toggle.ProductRoomMigration), context))
    /**
     * This is the Room-backed repo that the assertions read device items from after a sync.
     */
    private val repo = ShoppingListRepoImpl(ShoppingListDao(ShoppingListDatabase(context)), ShoppingListNetworkModule().provideExecutor())
    private val preferences = SharedPreferencesManager(context)
    private val lafSelectors = ModalityPrefsParser(preferences).let { LAFSelectors(it, LAFCommons(it, preferences)) }
    private lateinit var interactor: ShoppingListInteractor
    private lateinit var sync: ShoppingListSyncInteractor
    private lateinit var merge: ShoppingListSyncMergeService
    /**
     * Shared with the merge service; the checkout test starts and stops its checkout flow to
     * change what a merge schedules.
     */
    private val syncTimer = SyncTimerManager()

    @Before
    fun setUp() {
        backend = Backend.start()
        // The list API runs on a Retrofit signed in to this backend, so sync requests reach the
        // same server the tests inspect.
        val api = ShoppingListNetworkModule().provideShoppingListApi(signedInRetrofit(backend, context, signIn(backend)))
        val adapter = ListWebServiceAdapter(context, api)
        val listDAO = ShoppingListDAO(context)
        val repository = ShoppingListRepositoryImpl(
            context, listDAO, ShoppingListDAOHelper(listDAO), ShoppingListItemDAO(context), CouponActionExecutor(),
            preferences, toggles
        )
        // The interactor writes through both local stores and the web service interactor, so lists
        // made here exist on the device and, for `createShoppingList`, on the server, which the
        // tests rely on with `server.single()`.
        interactor = ShoppingListInteractor(repository, ShoppingListWebServiceInteractor(adapter), repo, toggles)
        val itemSync = ShoppingListItemSyncService(lafSelectors, repository, adapter, TestTaltelinBannerFactory.createTestTaltelinBanner())
        // These three properties are assigned after construction and before any test runs a sync.
        itemSync.weeklyAdCircularRepoAction = WeeklyAdCircularRepoActionImpl(repo, ShoppingListItemDAO(context), toggles)
        itemSync.shoppingListRepo = repo
        itemSync.toggles = toggles
        // The merge service gets the same `syncTimer` the checkout test toggles.
        merge = ShoppingListSyncMergeService(context, repository, adapter, syncTimer, repo, toggles)
        // One interactor runs both the list merge and the item sync that the tests call.
        sync = ShoppingListSyncInteractor(merge, itemSync)
    }

    @After
    fun tearDown() = backend.close()

    /**
     * Every list on the server, across all entries of the backend's lists map; the tests expect
     * one list and use `single()`.
     */
    private val server get() = backend.area(ShoppingListEndpoints::class.java).lists.values.flatten()

    @Test
    fun anItemAddedOfflineReachesTheServerAndTheServersItemsReachTheDevice() = runBlocking {
        interactor.createShoppingList("Weekly")
        interactor.addItemToList(FreeformShoppingListItem(name = "Birthday candles"))
        // This item exists only on the server, with quantity 3, which the assertions expect to
        // reach the device unchanged.
        server.single().items += ShoppingListEndpoints.Item(
            UUID.randomUUID().toString(), "Paper plates", null, "CUSTOMER_DEFINED", 3, false, "", "0", null
        )

        // A single `syncShoppingList` call carries changes both ways.
        sync.syncShoppingList(interactor.getActiveList())

        // On the server the server's own item comes first and the pushed device item is appended
        // after it.
        assertEquals(listOf("Paper plates" to 3, "Birthday candles" to 1), server.single().items.map { it.name to it.quantity })
        val onDevice = repo.fetchAllItemsInActiveList(interactor.getActiveList())
        // Compared as a set because the test does not fix the order of items on the device.
        assertEquals(setOf("Paper plates" to 3, "Birthday candles" to 1), onDevice.map { it.name to it.quantity }.toSet())
        // After the sync no device item still carries the ADD sync action.
        assertTrue(onDevice.none { it.syncAction == ShoppingListItemSyncAction.ADD })
    }

    @Test
    fun aWeeklyAdItemAddedToAListKeepsItsAdThroughTheServer() = runBlocking {
        interactor.createShoppingList("Weekly")
        // The end date given here is compared with the device's copy after the round trip through
        // the server.
        val ad = ShoppingListWeeklyAdProjection(
            circularItemId = 501, categoryId = 12, cachedCategoryName = "Produce", cachedName = "Strawberries, 1 lb",
            priceString = "2/$5", circularId = 77, cachedEndDate = Date(1_800_000_000_000)
        )
        interactor.addItemToList(WeeklyAdShoppingListItem(ad))

        sync.syncShoppingList(interactor.getActiveList())

        val onServer = server.single().items.single()
        // On the server the item is typed WEEKLY_AD and its weekly-ad info carries the item's name
        // as displayName.
        assertEquals("WEEKLY_AD" to "Strawberries, 1 lb", onServer.type to onServer.weeklyAdInfo?.getString("displayName"))
        val onDevice = repo.fetchAllItemsInActiveList(interactor.getActiveList()).single() as WeeklyAdShoppingListItem
        // After the sync the device copy keeps the name, price string, circular id and category id
        // that were sent.
        assertEquals(listOf("Strawberries, 1 lb", "2/$5", "77", "12"),
            listOf(onDevice.name, onDevice.item.priceString, onDevice.item.circularId.toString(), onDevice.categoryId.toString()))
        // The end date survives the round trip exactly.
        assertEquals(ad.cachedEndDate, onDevice.item.cachedEndDate)
    }

    @Test
    fun aServersWeeklyAdItemWithoutAnEndDateReachesTheDevice() = runBlocking {
        interactor.createShoppingList("Weekly")
        interactor.addItemToList(FreeformShoppingListItem(name = "Birthday candles"))
        // A server-only weekly-ad item whose JSON has a displayName and circular but no end date;
        // the test passes if it reaches the device next to the device's own item.
        server.single().items += ShoppingListEndpoints.Item(
            UUID.randomUUID().toString(), "Strawberries, 1 lb", null, "WEEKLY_AD", 1, false, "", "12",
            JSONObject().put("displayName", "Strawberries, 1 lb").put("circular", "77")
        )

        sync.syncShoppingList(interactor.getActiveList())

        val onDevice = repo.fetchAllItemsInActiveList(interactor.getActiveList())
        assertEquals(setOf("Strawberries, 1 lb", "Birthday candles"), onDevice.map { it.name }.toSet())
    }

    @Test
    fun anItemAddedWhileTheServerIsUnreachableStaysPendingForTheNextSync() = runBlocking {
        interactor.createShoppingList("Weekly")
        interactor.addItemToList(FreeformShoppingListItem(name = "Birthday candles"))
        // Closing the backend before the sync makes the item sync's requests fail.
        backend.close()

        // Only the item sync runs here, not the list merge.
        sync.syncListItems(interactor.getActiveList())

        val onDevice = repo.fetchAllItemsInActiveList(interactor.getActiveList())
        // The item keeps its ADD action, so a later sync will still push it.
        assertEquals(listOf(ShoppingListItemSyncAction.ADD), onDevice.map { it.syncAction })
    }

    @Test
    fun listsAddedRenamedOrDeletedOnTheServerAreMergedIntoTheDevice() = runBlocking {
        interactor.createShoppingList("Weekly")
        interactor.createShoppingList("Party")
        // The server holds one collection of lists, which the edits below change in place.
        val lists = backend.area(ShoppingListEndpoints::class.java).lists.values.single()
        lists.removeIf { it.name == "Weekly" }
        // The remaining list (Party) is renamed and given a new version key.
        lists.single().apply { name = "Picnic"; versionKey = UUID.randomUUID().toString() }
        // A server-only list is added alongside the others.
        lists += ShoppingListEndpoints.ShoppingList(UUID.randomUUID().toString(), "Holiday", activeList = false, defaultList = false)

        sync.syncAllShoppingLists()

        // After the merge the device drops Weekly, shows Party under its new name and gains
        // Holiday.
        assertEquals(listOf("Holiday", "Picnic"), interactor.getAllShoppingLists().map { it.name }.sorted())
        // The device's list ids match the server's ids one for one.
        assertEquals(lists.map { it.id }.toSet(), interactor.getAllShoppingLists().map { it.shoppingListId }.toSet())
    }

    @Test
    fun aMergeSchedulesTheActiveListsSyncOutsideCheckoutAndAFailedOneKeepsTheDevicesLists() = runBlocking {
        interactor.createShoppingList("Weekly")
        val replies = mutableListOf<Int>()
        // Each reply's `what` is recorded by a handler on the main looper, so replies arrive only
        // when that looper is idled.
        val caller = Messenger(Handler(Looper.getMainLooper()) { replies += it.what; true })
        val jobs = context.getSystemService(JobScheduler::class.java)

        // While the checkout flow runs, the merge below schedules no job.
        syncTimer.startCheckoutFlow()
        merge.syncAllShoppingList(caller, true, false, false)
        assertTrue(jobs.allPendingJobs.isEmpty())
        syncTimer.stopCheckoutFlow()
        // The same call after checkout ends schedules exactly one job.
        merge.syncAllShoppingList(caller, true, false, false)
        // The one pending job runs `ShoppingListSyncService`.
        assertEquals(ShoppingListSyncService::class.java.name, jobs.allPendingJobs.single().service.className)
        backend.close()
        // With the backend closed, this third call is made with different flags and fails.
        merge.syncAllShoppingList(caller, false, false, true)

        // Runs the queued reply messages so `replies` holds all three.
        shadowOf(Looper.getMainLooper()).idle()
        // Replies carry result ordinals in `what`, so the expected results are compared as
        // ordinals: two successes, then a failure.
        assertEquals(listOf(ServiceResult.SUCCESS, ServiceResult.SUCCESS, ServiceResult.FAIL).map { it.ordinal }, replies)
        // The failed merge leaves the device's only list in place.
        assertEquals(listOf("Weekly"), interactor.getAllShoppingLists().map { it.name })
    }
}
