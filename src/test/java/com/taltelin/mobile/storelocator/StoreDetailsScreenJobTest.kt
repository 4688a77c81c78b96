package com.taltelin.mobile.storelocator

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.taltelin.backend.Backend
import com.taltelin.backend.endpoints.StoresEndpoints
import com.taltelin.design.ComposeHost
import com.taltelin.mobile.http.useBackend
import com.taltelin.mobile.store.model.StoreId
import com.taltelin.mobile.storelocator.impl.StoreLocatorActivity
import com.taltelin.mobile.storelocator.impl.StoreLocatorNavigatorImpl
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * A store's details screen, opened by the store locator's details intent for a store id: the
 * screen shows the store's name and address as the stand-in gives them, and its departments by name.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
class StoreDetailsScreenJobTest {
    private val backend = Backend.start()

    @After
    fun tearDown() = backend.close()

    @Test
    fun theDetailsScreenShowsTheStoresNameAndAddress() {
        val app = RuntimeEnvironment.getApplication()
        useBackend(app, backend)
        backend.area(StoresEndpoints::class.java).departments["01400943"] = setOf("94")
        // Robolectric's default network lacks the internet capability that the screen checks for.
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity!!.activeNetwork, capabilities)

        val intent = StoreLocatorNavigatorImpl().storeDetailsIntent(app, StoreId("014", "00943"))
        Robolectric.buildActivity(StoreLocatorActivity::class.java, intent).setup()
        val screen = ComposeHost {}

        val deadline = System.currentTimeMillis() + 10_000
        while ("Main Street" !in screen.texts() && System.currentTimeMillis() < deadline) {
            screen.idle()
            Thread.sleep(20)
        }
        val texts = screen.texts()
        assertTrue("$texts", "Main Street" in texts)
        assertTrue("$texts", "1 Main St" in texts)
        assertTrue("$texts", texts.any { it.contains("Cincinnati") && it.contains("45202") })
        assertTrue("$texts", "(513) 555-0100" in texts)
        // The departments list names each department (94 is Pickup), not its code.
        assertTrue("$texts", "Departments" in texts)
        screen.click("Departments")
        assertTrue("${screen.texts()}", "Pickup" in screen.texts().dropWhile { it != "Departments" })
        assertTrue("${screen.texts()}", "94" !in screen.texts())
    }
}
