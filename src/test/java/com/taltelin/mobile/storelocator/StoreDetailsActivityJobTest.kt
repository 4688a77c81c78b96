package com.taltelin.mobile.storelocator

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import androidx.lifecycle.ViewModelProvider
import com.taltelin.backend.Backend
import com.taltelin.backend.endpoints.PolygonEndpoints
import com.taltelin.mobile.AndroidKeyStoreStandIn
import com.taltelin.mobile.deeplink.BannerDeepLinkDispatcher
import com.taltelin.mobile.deeplink.DeepLinkingModule
import com.taltelin.mobile.instore.map.ui.StoreDetailsStoreMapActivity
import com.taltelin.mobile.instore.map.ui.adapter.InStoreMapContainerFragment
import com.taltelin.mobile.mobileserviceselector.client.EnvironmentResolver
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
 * lists the store, and the map's link opens the store map screen for that store.
 */
@RunWith(RobolectricTestRunner::class)
class StoreDetailsActivityJobTest {
    private val backend = Backend.start()

    @After
    fun tearDown() = backend.close()

    @Test
    fun aStoreFoundByZipOpensWithItsIndoorMapWhichShowsTheStoreMap() {
        AndroidKeyStoreStandIn.install()
        backend.area(PolygonEndpoints::class.java).indoorMaps["01400943"] = "3"
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences(EnvironmentResolver.PREFERENCES_NAME, Context.MODE_PRIVATE).edit()
            .putString(EnvironmentResolver.KEY_ENVIRONMENT, EnvironmentResolver.LOCAL)
            .putString(EnvironmentResolver.KEY_LOCAL_URL, backend.baseUrl)
            .commit()
        // Robolectric's default network lacks the internet capability that the screen checks for.
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity!!.activeNetwork, capabilities)
        BannerDeepLinkDispatcher(DeepLinkingModule.provideDeepLinkRegistry())
            .dispatchFrom(app, Uri.parse("banner://storelocator"), maintainBackStack = false)
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(StoreLocatorActivity::class.java.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(StoreLocatorActivity::class.java, intent).setup().get()
        val viewModel = ViewModelProvider(activity, activity.viewModelFactory)[StoreLocatorViewModel::class.java]

        activity.onSearch("45202")
        waitFor { viewModel.state.value.data.isNotEmpty() }
        activity.cardClicked(viewModel.state.value.data.first())
        waitFor { viewModel.showStoreMap.value }

        val details = viewModel.state.value.screen as StoreLocatorScreen.DetailsScreen
        assertEquals("Main Street", details.storeDetails!!.vanityName)
        assertTrue(viewModel.showStoreMap.value)

        activity.viewStoreMap()
        val mapIntent = shadowOf(app).nextStartedActivity
        assertEquals(StoreDetailsStoreMapActivity::class.java.name, mapIntent.component!!.className)
        val map = Robolectric.buildActivity(StoreDetailsStoreMapActivity::class.java, mapIntent).setup().get()
        val container = map.supportFragmentManager.findFragmentByTag("InStoreMapContainerFragment") as InStoreMapContainerFragment
        assertEquals(InStoreMapContainerFragment.MapConfiguration.Store("014", "00943"), container.mapConfiguration)
    }

    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }
}
