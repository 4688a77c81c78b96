/*
 * Tests store search, details and filters on a StoreLocatorViewModelImpl wired by hand to a local
 * backend. The view model gets real store, configuration, modality, network and telemetry
 * services, plus one do-nothing object for every collaborator a search never touches. Each call
 * returns a coroutine Job that resumes on the main looper. The tests finish that Job by idling the
 * looper and then read the view model's state. Two tests also render Compose screens on that view
 * model or its results and check them through their semantics.
 */
package com.taltelin.mobile.storelocator

import android.content.Context
import android.os.Looper
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.TextLayoutResult
import com.taltelin.backend.Backend
import com.taltelin.backend.endpoints.SessionEndpoints
import com.taltelin.backend.endpoints.StoresEndpoints
import com.taltelin.configuration_manager.manager.ConfigurationManager
import com.taltelin.design.ComposeHost
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.alayer.address.AddressContract
import com.taltelin.mobile.alayer.address.Location
import com.taltelin.mobile.banner.test.TestTaltelinBannerFactory
import com.taltelin.mobile.components.network_notification.NetworkMonitor
import com.taltelin.mobile.http.signedInRetrofit
import com.taltelin.mobile.modality.data.LAFCommons
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.modality.data.LAFSetter
import com.taltelin.mobile.modality.data.ModalityPrefsParser
import com.taltelin.mobile.modality.service.LAFServiceManager
import com.taltelin.mobile.modality.service.ModalityApi
import com.taltelin.mobile.pharmacy.PharmacyEntryPoint
import com.taltelin.mobile.polygongeofences.api.PolygonGeofenceProvider
import com.taltelin.mobile.preferences.impl.SharedPreferencesManager
import com.taltelin.mobile.store.di.StoreDetailsModule
import com.taltelin.mobile.store.di.StoresApiModule
import com.taltelin.mobile.store.domain.StoreFilterCache
import com.taltelin.mobile.store.model.StoreCache
import com.taltelin.mobile.store.model.StoreId
import com.taltelin.mobile.store.service.StoreServiceManager
import com.taltelin.mobile.storelocator.impl.StoreLocatorViewModelImpl
import com.taltelin.mobile.storelocator.impl.filter.StoreFilterScreen
import com.taltelin.mobile.storelocator.impl.storecard.StoreInformationView
import com.taltelin.mobile.storeordering.StoreOrderingNavigator
import com.taltelin.telemetry.Telemeter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Finding a store: the store locator's view model searches the backend stand-in through the app's Retrofit. */
@RunWith(RobolectricTestRunner::class)
class StoreLocatorJobTest {
    /**
     * Set up fresh in setUp for every test, because the backend is closed after each one.
     */
    private lateinit var backend: Backend
    private lateinit var viewModel: StoreLocatorViewModel
    private lateinit var selectors: LAFSelectors
    private val context: Context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        backend = Backend.start()
        // Adds a second store, Hyde Park at 39.14,-84.44, beside the backend's store 01400943, so
        // searches have two results to order.
        backend.area(SessionEndpoints::class.java).addStore(
            SessionEndpoints.Store("014", "00512", "Hyde Park", "taltelin", "3 Erie Ave", "Cincinnati", "OH", "45208", 39.14, -84.44))
        // Departments for Hyde Park only. The filter test expects the Pharmacy filter to keep just
        // this store.
        backend.area(StoresEndpoints::class.java).departments["01400512"] = setOf("09")
        val retrofit = signedInRetrofit(backend, context, null)
        val preferences = SharedPreferencesManager(context)
        val parser = ModalityPrefsParser(preferences)
        val commons = LAFCommons(parser, preferences)
        selectors = LAFSelectors(parser, commons)
        val lafSetter = LAFSetter(parser, commons, selectors, emptySet())
        // The service reads from the backend through the stores API, keeps filters in shared
        // preferences, caches details in the Room store cache, and does its work on the IO
        // dispatcher.
        val stores = StoreServiceManager(StoresApiModule().provideStoresApi(retrofit), StoreFilterCache(preferences),
            StoreDetailsModule.provideStoreCacheDao(StoreDetailsModule.provideStoreDetailsDatabase(context)), Dispatchers.IO)
        // NotUsed fills every collaborator a search and the details never reach. Any call on it
        // either does nothing or throws.
        viewModel = StoreLocatorViewModelImpl(
            stores, ConfigurationManager(emptySet(), context), NotUsed, LAFServiceManager(retrofit.create(ModalityApi::class.java), lafSetter, Dispatchers.IO),
            NetworkMonitor(context), NotUsed, NotUsed, NotUsed, Telemeter(emptySet(), emptySet(), Dispatchers.Unconfined),
            TestTaltelinBannerFactory.createTestTaltelinBanner(), Dispatchers.IO)
    }

    @After
    fun tearDown() = backend.close()

    /** Runs the main looper (where the view model's scope resumes) until the job is done. */
    private fun Job.finish() {
        // There is no timeout, so a job that never completes hangs the test instead of failing it.
        while (!isCompleted) {
            // Runs every task queued on the main looper, which is where the view model resumes
            // after its IO work.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    private fun search(query: String?, location: Location? = null): StoreLocatorState {
        // forceSearch = true makes each call search again, even when the query is unchanged.
        viewModel.getStores(query, location, forceSearch = true).finish()
        return viewModel.state.value
    }

    @Test
    fun aZipCodeFindsTheStoresOfItsAreaAndOneOpensWithItsDetails() {
        // ZIP 45208 returns both stores, with Hyde Park listed before 01400943.
        val found = search("45208")
        assertEquals(StoreLocatorScreen.ListScreen, found.screen)
        assertEquals(listOf("01400512", "01400943"), found.data.map { it.locationId })

        viewModel.loadStoreDetailsFromStoreId(StoreId("014", "00943"), fromDeepLink = false).finish()
        val details = viewModel.state.value.screen as StoreLocatorScreen.DetailsScreen
        assertEquals("Main Street", details.storeDetails!!.vanityName)
        // The last search query becomes the opened store's ZIP, 45202, and not the 45208 that was
        // searched.
        assertEquals("45202", viewModel.lastSearchQuery.value)
    }

    @Test
    fun aCachedStoreWhoseAddressHasNoLinesIsReadBackWithoutThem() {
        val dao = StoreDetailsModule.provideStoreCacheDao(StoreDetailsModule.provideStoreDetailsDatabase(context))
        // The insert and read run on the IO dispatcher, off the main thread.
        val read = runBlocking(Dispatchers.IO) {
            dao.insertStoreCache(StoreCache(locationId = "01400943", address = AddressContract(cityTown = "Cincinnati")))
            dao.getStoreCache("01400943", 0L)!!.address!!
        }
        // An address saved without lines comes back with null lines, not an empty list.
        assertEquals("Cincinnati" to null, read.cityTown to read.addressLines)
    }

    @Test
    fun theDevicesLocationFindsTheNearestStoresFirstAndFiltersNarrowThem() {
        // From 39.10,-84.51, store 01400943 is nearer than Hyde Park at 39.14,-84.44, so it is
        // listed first.
        val found = search(null, Location(39.10, -84.51))
        assertEquals(listOf("01400943", "01400512"), found.data.map { it.locationId })
        // The stored location query is the two doubles joined by a comma, so 39.10 is written as
        // 39.1.
        assertEquals("39.1,-84.51", viewModel.lastLocationQuery.value)

        viewModel.getStoreFilters(null).finish()
        // The filter is checked directly in the view model's filter state, with no screen
        // involved. The next search then applies it.
        viewModel.mutableFilterState.value.mutableStoreFilters.single { it.name == "Pharmacy" }.isChecked.value = true
        assertEquals(listOf("01400512"), search("Cincinnati").data.map { it.locationId })
    }

    @Test
    fun aSearchWithNoStoreShowsTheEmptyResultsAndARefusedSearchTheErrorScreen() {
        // A ZIP with no store gives the empty-results screen.
        assertEquals(StoreLocatorScreen.EmptyResultsScreen, search("99501").screen)
        // With neither a query nor a location, the search is refused, and the state shows the
        // error screen.
        assertEquals(StoreLocatorScreen.ErrorScreen, search(null).screen)
    }

    @Test
    fun aFilterCheckedOnTheFilterScreenStillNarrowsTheSearchWhenTheScreenIsRedrawnBeforeApply() {
        // The first search supplies the results that the filter is later applied to.
        search("Cincinnati")
        viewModel.getStoreFilters(null).finish()
        val redraws = mutableStateOf(0)
        val screen = ComposeHost {
            // Reading this state inside the composition makes the content recompose each time the
            // counter changes.
            redraws.value
            // getStatelessFilters is called again on every recomposition, so the Pharmacy check
            // must survive the redraw that follows the click.
            KdsTheme { StoreFilterScreen(viewModel.getStatelessFilters(), viewModel::updateFilterSectionResearch) }
        }
        screen.click("Pharmacy")
        // Forces a redraw between checking the filter and pressing Apply.
        redraws.value++
        screen.idle()
        screen.click("Apply")
        // Waits, with no timeout, for the filter overlay to close, which Apply does once its
        // search has run.
        while (viewModel.state.value.overlay != StoreLocatorOverlay.Nothing) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        assertEquals(listOf("01400512"), viewModel.state.value.data.map { it.locationId })
    }

    @Test
    fun aClosedStoreWhoseStatusSaysWhenItOpensIsShownInTheClosedColour() {
        // Only the open text is changed, so the rest of the card comes from a real search result.
        val store = search("45208").data.first().copy(openText = "Closed - Opens at 8:00 AM")
        var closedColour = Color.Unspecified
        val screen = ComposeHost {
            KdsTheme {
                // Captures the theme's closed colour during composition, so the check compares it
                // with the colour the card actually used.
                closedColour = KdsTheme.colors.negativeLessProminent
                StoreInformationView(storeDetails = store)
            }
        }
        val layouts = mutableListOf<TextLayoutResult>()
        // The semantics action fills the list with the text's layout. single() fails unless
        // exactly one layout was added.
        screen.node("Closed - Opens at 8:00 AM").config[SemanticsActions.GetTextLayoutResult].action!!(layouts)
        assertEquals(closedColour, layouts.single().layoutInput.style.color)
    }

    /** The collaborators that a search and the store details never call. */
    private object NotUsed : PharmacyEntryPoint, StoreOrderingNavigator, StoreDetailsClickAction, PolygonGeofenceProvider {
        /**
         * The pharmacy entry and launch throw if they are reached. The other members do nothing.
         */
        override fun getPharmacyIntent(context: Context) = throw UnsupportedOperationException()
        override fun launch(context: Context) = throw UnsupportedOperationException()
        override suspend fun onWeeklyAdClick(storeId: StoreId, banner: String, vanityName: String?, addressLineOne: String?) = Unit
        override suspend fun onSaleItemsClick(storeId: StoreId) = Unit
        override fun fuelPointsClicked(context: Context) = Unit
        override fun listClicked(context: Context) = Unit
        override fun taltelinPayClicked(context: Context) = Unit
        override fun navigateToHome(context: Context) = Unit
        override fun viewStoreMap(context: Context, storeId: StoreId?) = Unit
        /**
         * The polygon lookup always reports an error, so no indoor map is offered in these tests.
         */
        override suspend fun getPolygonStores(bannerUrl: String) = PolygonGeofenceProvider.ImdfEnabledStoreListResults.Error
    }
}
