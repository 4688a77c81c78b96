/*
 * Tests the weekly ad repository against a backend started for each test, under Robolectric. setUp
 * builds WeeklyAdCircularsRepo from WeeklyAdsModule's dao and api, and the test reads the repo's
 * stored flags through the same SharedPreferencesManager. Each test fetches ads and then one
 * circular's items. It joins the children of repo.insertSupervisor so that the background writes
 * to the database have finished. Only then does it empty or close the backend, or expire the
 * cache, and check which answers come back. The last test puts WeeklyAdCircularsViewModel over the
 * same repo and a shopping list, and checks the per-item list counts it publishes.
 */
package com.taltelin.mobile.weeklyads

import android.os.Looper
import com.taltelin.analytics.values.AppPageName
import com.taltelin.configuration_manager.manager.ConfigurationManager
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.circular.vm.WeeklyAdCircularsViewModel
import com.taltelin.mobile.circular.vm.interactors.ShoppingListRepositoryInteractor
import com.taltelin.mobile.components.network_notification.NetworkMonitor
import com.taltelin.mobile.http.signIn
import com.taltelin.mobile.modality.data.LAFCommons
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.modality.data.ModalityPrefsParser
import com.taltelin.mobile.shoppinglist.impl.action.CouponActionExecutor
import com.taltelin.mobile.shoppinglist.impl.interactor.ShoppingListInteractor
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.ShoppingListDatabase
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.dao.ShoppingListDao
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.WeeklyAdShoppingListItem
import com.taltelin.mobile.shoppinglist.impl.network.data.local.sql.dao.ShoppingListDAO
import com.taltelin.mobile.shoppinglist.impl.network.data.local.sql.dao.ShoppingListDAOHelper
import com.taltelin.mobile.shoppinglist.impl.network.data.local.sql.dao.ShoppingListItemDAO
import com.taltelin.mobile.shoppinglist.impl.network.data.remote.ListWebServiceAdapter
import com.taltelin.mobile.shoppinglist.impl.network.data.remote.ShoppingListWebServiceInteractor
import com.taltelin.mobile.shoppinglist.impl.network.data.repository.ShoppingListRepoImpl
import com.taltelin.mobile.shoppinglist.impl.network.data.repository.ShoppingListRepositoryImpl
import com.taltelin.mobile.shoppinglist.wiring.ShoppingListNetworkModule
import com.taltelin.mobile.store.model.StoreId
import com.taltelin.mobile.toggle.Toggle
import com.taltelin.mobile.toggle.Toggles
import com.mobile.weeklyads.wiring.di.WeeklyAdsModule
import com.taltelin.backend.Backend
import com.taltelin.backend.endpoints.WeeklyAdEndpoints
import com.taltelin.mobile.banner.test.TestTaltelinBannerFactory
import com.taltelin.mobile.http.signedInRetrofit
import com.taltelin.mobile.network.circulars.repo.WeeklyAdCircularsRepo
import com.taltelin.mobile.network.circulars.repo.WeeklyAdFlyerSharedPreferencesRepository
import com.taltelin.mobile.preferences.impl.SharedPreferencesManager
import com.taltelin.mobile.weeklyads.model.preferences.WeeklyAdFlyerPreferences
import com.taltelin.mobile.weeklyads.model.preferences.WeeklyAdPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import com.taltelin.telemetry.Telemeter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** This week's ad for the chosen store: its circulars, primary first, and the sale items of one. */
@RunWith(RobolectricTestRunner::class)
class WeeklyAdJobTest {
    /**
     * Started fresh in setUp and closed in tearDown, so no test sees circulars emptied or a server
     * closed by another.
     */
    private lateinit var backend: Backend
    private lateinit var repo: WeeklyAdCircularsRepo
    private val context = RuntimeEnvironment.getApplication()
    /**
     * The test builds its own WeeklyAdPreferences over this same manager, so it reads
     * lastRefreshFailed and sets weeklyAdsCacheTime where the repo keeps them.
     */
    private val preferences = SharedPreferencesManager(context)

    @Before
    fun setUp() {
        backend = Backend.start()
        val module = WeeklyAdsModule()
        val flyerPreferences = WeeklyAdFlyerPreferences(preferences)
        // One flyerPreferences instance goes both to the shared-preferences repository and to the
        // repo itself. The Retrofit gets null as its third argument, where the last test passes
        // the result of signIn(backend).
        repo = WeeklyAdCircularsRepo(module.provideWeeklyAdsDao(context),
            module.provideWeeklyAdsApi(signedInRetrofit(backend, context, null)),
            WeeklyAdFlyerSharedPreferencesRepository(preferences, flyerPreferences),
            TestTaltelinBannerFactory.createTestTaltelinBanner(), WeeklyAdPreferences(preferences), flyerPreferences)
    }

    @After
    fun tearDown() = backend.close()

    @Test
    fun theStoresCircularsAndTheirItemsAreShownAndCached() = runBlocking {
        val ads = repo.getWeeklyAds("014", "00943")
        assertEquals(listOf("Weekly Ad", "Digital Deals"), ads.map { it.title })
        assertTrue(ads[0].primaryCircular && ads[0].endDate.after(ads[0].startDate))
        assertFalse(WeeklyAdPreferences(preferences).lastRefreshFailed)

        val items = repo.getWeeklyAdItems("014", "00943", ads[0].circularId)
        assertEquals(listOf("Strawberries, 1 lb", "Ground Beef 80% Lean", "Whole Milk, 1 gal"), items.map { it.title })
        assertEquals(listOf("0003338320027"), items[0].upcs)
        // Waits for the database inserts started by the two fetches; without it the cached read
        // below could run before the rows exist.
        repo.insertSupervisor.children.forEach { it.join() }

        // Within the hour the ads come from the database, even when the backend no longer has them.
        backend.area(WeeklyAdEndpoints::class.java).circulars.getValue("01400943").clear()
        // A non-forced call within the cache time still returns the same ids after the backend's
        // list for this store is cleared.
        assertEquals(ads.map { it.id }, repo.getWeeklyAds("014", "00943").map { it.id })
        // force = true skips the cache and returns what the backend now has, which is nothing.
        assertEquals(emptyList<Any>(), repo.getWeeklyAds("014", "00943", force = true))
    }

    @Test
    fun aFailedRefreshKeepsTheStoredAdsAndItems() = runBlocking {
        val ads = repo.getWeeklyAds("014", "00943")
        val items = repo.getWeeklyAdItems("014", "00943", ads[0].circularId)
        repo.insertSupervisor.children.forEach { it.join() }

        // The cache has expired and the backend can't be reached.
        WeeklyAdPreferences(preferences).weeklyAdsCacheTime = 0
        backend.close()
        // Even a forced refresh that cannot reach the backend returns the stored ads instead of an
        // empty list or an exception.
        assertEquals(ads.map { it.id }, repo.getWeeklyAds("014", "00943", force = true).map { it.id })
        repo.insertSupervisor.children.forEach { it.join() }
        assertEquals(ads.map { it.id }, repo.getWeeklyAds("014", "00943").map { it.id })
        // The items stored by the first fetch are also still served after the failed refresh.
        assertEquals(items.map { it.title }, repo.getWeeklyAdItems("014", "00943", ads[0].circularId).map { it.title })
    }

    @Test
    fun anUnknownCircularHasNoItemsAndAnUnknownStoreNoAds() = runBlocking {
        // 42 is not among the ids the backend gives, so this checks the empty-list path, not an
        // error.
        assertEquals(emptyList<Any>(), repo.getWeeklyAdItems("014", "00943", 42L))
        assertEquals(emptyList<Any>(), repo.getWeeklyAds("999", "99999"))
    }

    @Test
    fun theWeeklyAdScreenShowsTheCircularsItemsAndPutsOneOnTheShoppingList() = runBlocking {
        // Unlike setUp, this Retrofit carries the token from signIn(backend), and the
        // shopping-list web service uses it.
        val retrofit = signedInRetrofit(backend, context, signIn(backend))
        // A single toggles instance, built from a set holding only ProductRoomMigration, is given
        // to every shopping-list component below.
        val toggles = Toggles(ConfigurationManager(setOf(Toggle.ProductRoomMigration), context))
        val listRepo = ShoppingListRepoImpl(ShoppingListDao(ShoppingListDatabase(context)), ShoppingListNetworkModule().provideExecutor())
        val listDAO = ShoppingListDAO(context)
        val lists = ShoppingListInteractor(
            ShoppingListRepositoryImpl(context, listDAO, ShoppingListDAOHelper(listDAO), ShoppingListItemDAO(context),
                CouponActionExecutor(), preferences, toggles),
            ShoppingListWebServiceInteractor(ListWebServiceAdapter(context, ShoppingListNetworkModule().provideShoppingListApi(retrofit))),
            listRepo, toggles)
        // Creates the list that getActiveList returns below and that addWeeklyAdItemToList adds
        // to.
        lists.createShoppingList("Weekly")
        val viewModel = WeeklyAdCircularsViewModel(repo,
            ShoppingListRepositoryInteractor(lists, listRepo, ShoppingListItemDAO(context), toggles), lists,
            ModalityPrefsParser(preferences).let { LAFSelectors(it, LAFCommons(it, preferences)) }, NetworkMonitor(context),
            Telemeter(emptySet(), emptySet(), Dispatchers.Unconfined))
        val store = StoreId("014", "00943")
        val circularId = repo.getWeeklyAds("014", "00943")[0].circularId
        // Polls up to 200 times, idling the main looper and then sleeping 25 ms each time. It
        // returns as soon as the published counts equal expected. Otherwise it returns the last
        // counts, or null, so the assertion shows what was actually published.
        fun countsOnceThey(expected: List<Int>): List<Int>? {
            repeat(200) {
                shadowOf(Looper.getMainLooper()).idle()
                if (viewModel.currentWeeklyAdItemsWithCountsLiveData.value?.map { it.shoppingListCount } == expected) return expected
                Thread.sleep(25)
            }
            return viewModel.currentWeeklyAdItemsWithCountsLiveData.value?.map { it.shoppingListCount }
        }

        viewModel.getWeeklyAdItemsWithCounts(circularId, store)
        assertEquals(listOf(0, 0, 0), countsOnceThey(listOf(0, 0, 0)))
        val shown = viewModel.currentWeeklyAdItemsWithCountsLiveData.value!!.map { it.weeklyAdItem }
        assertEquals(listOf("Strawberries, 1 lb", "Ground Beef 80% Lean", "Whole Milk, 1 gal"), shown.map { it.title })

        // Adds the second shown item (the ground beef) with null as its second argument.
        viewModel.addWeeklyAdItemToList(shown[1], null, AnalyticsPageName.WeeklyAd.WeeklyAdPrintView, AppPageName.WeeklyadsWeeklyadPrintview)
        // single() also asserts that exactly one item is on the active list.
        val onList = listRepo.fetchAllItemsInActiveList(lists.getActiveList()).single() as WeeklyAdShoppingListItem
        assertEquals(listOf("Ground Beef 80% Lean", "\$3.99/lb"), listOf(onList.name, onList.item.priceString))
        // Counts are taken when the items are fetched, so the screen's items are fetched again
        // after the add.
        viewModel.getWeeklyAdItemsWithCounts(circularId, store)
        assertEquals(listOf(0, 1, 0), countsOnceThey(listOf(0, 1, 0)))
        viewModel.getItemsIdsForItemsInShoppingList(viewModel.currentWeeklyAdItemsWithCountsLiveData.value)
        // Only the added item's circularItemId is reported as being on the list.
        assertEquals(listOf(shown[1].circularItemId), viewModel.itemIdsInShoppingListLiveData.value)
    }
}
