/*
 * Drives the store locator from its app link through a store's details, its indoor map and
 * choosing pickup, against a local backend seeded per test. The backend is configured first, then
 * the app is pointed at it and given internet capability, and only then are activities built,
 * since each screen reads the network when it starts. State moves through the locator's view
 * model, which the test reads while the main looper runs. The map screen is opened from the intent
 * the locator starts, and the pickup choice is checked through the same shared preferences the app
 * writes.
 */
package com.taltelin.mobile.storelocator

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.taltelin.backend.Backend
import com.taltelin.backend.endpoints.InStoreMapEndpoints
import com.taltelin.backend.endpoints.PolygonEndpoints
import com.taltelin.mobile.deeplink.BannerDeepLinkDispatcher
import com.taltelin.mobile.deeplink.DeepLinkingModule
import com.taltelin.mobile.home.HomeActivity
import com.taltelin.mobile.http.useBackend
import com.taltelin.mobile.instore.map.ui.StoreDetailsStoreMapActivity
import com.taltelin.mobile.instore.map.ui.adapter.InStoreMapContainerFragment
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.data.LAFCommons
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.modality.data.ModalityPrefsParser
import com.taltelin.mobile.preferences.impl.SharedPreferencesManager
import com.taltelin.mobile.store.model.StoreId
import com.taltelin.mobile.storelocator.impl.StoreLocatorActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The store locator screen, opened by the app's store locator link through the app component: a store
 * found by ZIP code opens with its details, its indoor map is offered when the polygon service
 * lists the store, the map's link opens the store map screen for that store with the banner's map
 * promotions, and choosing pickup there makes it the shopper's store.
 */
@RunWith(RobolectricTestRunner::class)
class StoreDetailsActivityJobTest {
    /**
     * Each test instance starts its own backend, and the after hook closes it.
     */
    private val backend = Backend.start()

    @After
    fun tearDown() = backend.close()

    @Test
    fun aStoreFoundByZipShowsItsIndoorMapAndPickupThereMakesItTheShoppersStore() {
        // Lists location 01400943 with the polygon service. The test relies on that entry to make
        // the store map offer appear.
        backend.area(PolygonEndpoints::class.java).indoorMaps["01400943"] = "3"
        // Promotions are keyed by banner name, and each lists the product codes it features.
        backend.area(InStoreMapEndpoints::class.java).promotions["taltelin"] =
            listOf(InStoreMapEndpoints.Promotion("Dairy Days", listOf("0001111041700", "0001111060933")))
        val app = RuntimeEnvironment.getApplication()
        // Must come before any screen starts so that the screens' requests reach this backend.
        useBackend(app, backend)
        // Robolectric's default network lacks the internet capability that the screen checks for.
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity!!.activeNetwork, capabilities)
        // Dispatching only starts an activity on the application. Robolectric records the intent,
        // and the activity is built from it below.
        BannerDeepLinkDispatcher(DeepLinkingModule.provideDeepLinkRegistry())
            .dispatchFrom(app, Uri.parse("banner://storelocator"), maintainBackStack = false)
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(StoreLocatorActivity::class.java.name, intent.component!!.className)
        // setup() moves the activity through create, start and resume, so its views and view model
        // exist before the search.
        val activity = Robolectric.buildActivity(StoreLocatorActivity::class.java, intent).setup().get()
        // ViewModelProvider returns the instance already held in the activity's store for this
        // class, so the test reads the same state the activity holds.
        val viewModel = ViewModelProvider(activity, activity.viewModelFactory)[StoreLocatorViewModel::class.java]

        activity.onSearch("45202")
        // The search runs off the main thread, so the test polls until the result list is filled.
        waitFor { viewModel.state.value.data.isNotEmpty() }
        activity.cardClicked(viewModel.state.value.data.first())
        // The map flag turns true only after the polygon lookup finishes. Waiting for it means the
        // details are also loaded when the checks below run.
        waitFor { viewModel.showStoreMap.value }

        // The cast fails with a ClassCastException if the locator is not on its details screen.
        val details = viewModel.state.value.screen as StoreLocatorScreen.DetailsScreen
        assertEquals("Main Street", details.storeDetails!!.vanityName)
        assertTrue(viewModel.showStoreMap.value)

        activity.viewStoreMap()
        val mapIntent = shadowOf(app).nextStartedActivity
        assertEquals(StoreDetailsStoreMapActivity::class.java.name, mapIntent.component!!.className)
        // The map activity is built from the exact intent the locator started, so its extras carry
        // the store.
        val map = Robolectric.buildActivity(StoreDetailsStoreMapActivity::class.java, mapIntent).setup().get()
        val container = map.supportFragmentManager.findFragmentByTag("InStoreMapContainerFragment") as InStoreMapContainerFragment
        // Location 01400943 seeded above appears here as StoreId parts "014" and "00943".
        assertEquals(InStoreMapContainerFragment.MapConfiguration.Store("014", "00943"), container.mapConfiguration)
        // The map's promotions, each with the products it features.
        waitFor { container.texts().contains("Dairy Days: Whole Milk, Large Eggs") }
        // Order matters: the map's title comes first, then one line per promotion, with the names
        // the backend gives for its product codes.
        assertEquals(listOf("Map of store 014-00943", "Dairy Days: Whole Milk, Large Eggs"), container.texts())

        // Pickup from this store's ways to shop makes it the shopper's store, and home opens.
        activity.waysToShopClicked(ModalityType.PICKUP)
        // The activity finishes once the pickup choice has been saved.
        waitFor { activity.isFinishing }
        val preferences = SharedPreferencesManager(app)
        val parser = ModalityPrefsParser(preferences)
        // These selectors are built on the same shared preferences, so they read back what the
        // screen stored.
        val selectors = LAFSelectors(parser, LAFCommons(parser, preferences))
        assertEquals(ModalityType.PICKUP, selectors.activeModalityType())
        assertEquals(StoreId("014", "00943"), selectors.storeId())
        assertEquals(HomeActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    /**
     * Assumes every child of the fragment's root view is a TextView, and returns their texts in
     * child order. Any other child makes the cast throw.
     */
    private fun InStoreMapContainerFragment.texts(): List<String> {
        val layout = requireView() as ViewGroup
        return (0 until layout.childCount).map { (layout.getChildAt(it) as TextView).text.toString() }
    }

    /**
     * Polls for up to 10 seconds, running pending main-looper tasks every 20 ms. On timeout it
     * returns quietly, so the next assertion is what reports the failure.
     */
    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }
}
