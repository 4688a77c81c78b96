/*
 * Drives InStoreExperienceDetection directly against a local Backend. The fields wire a Retrofit
 * with no token, the modality service manager and selectors backed by the app's preferences.
 * detection() adds a store service manager and builds the detector, deviceAt feeds a GPS fix
 * through Robolectric's LocationManager shadow, and finish waits for the launched work. Each test
 * calls deviceAt, starts detection with the process lifecycle owner and waits. It then reads the
 * outcome from preferences through the selectors and from the backend's ModalityEndpoints area.
 */
package com.taltelin.mobile.instore

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.taltelin.backend.Backend
import com.taltelin.backend.endpoints.ModalityEndpoints
import com.taltelin.mobile.http.signedInRetrofit
import com.taltelin.mobile.instore.service.InStoreExperienceDetection
import com.taltelin.mobile.instore.utils.InStoreComponentUtils
import com.taltelin.mobile.instore.utils.InStoreModeFlag
import com.taltelin.mobile.instore.utils.InStoreSwitcher
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.data.LAFCommons
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.modality.data.LAFSetter
import com.taltelin.mobile.modality.data.ModalityPrefsParser
import com.taltelin.mobile.modality.domain.Destination
import com.taltelin.mobile.modality.service.LAFServiceManager
import com.taltelin.mobile.modality.service.ModalityApi
import com.taltelin.mobile.preferences.impl.SharedPreferencesManager
import com.taltelin.mobile.store.di.StoreDetailsModule
import com.taltelin.mobile.store.di.StoresApiModule
import com.taltelin.mobile.store.domain.StoreFilterCache
import com.taltelin.mobile.store.model.StoreId
import com.taltelin.mobile.store.service.StoreServiceManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * In-store mode: when the app comes to the foreground with the device inside one of the stand-in's
 * stores, the shopper is switched into in-store mode at that store (until another modality is chosen);
 * away from the stores nothing changes.
 */
@RunWith(RobolectricTestRunner::class)
class InStoreModeJobTest {
    /**
     * Created with each test instance and closed in tearDown.
     */
    private val backend = Backend.start()
    private val context: Context = RuntimeEnvironment.getApplication()
    private val preferences = SharedPreferencesManager(context)
    private val parser = ModalityPrefsParser(preferences)
    /**
     * The selectors read the same preferences that LAFSetter writes, so assertions see what a
     * switch stored.
     */
    private val selectors = LAFSelectors(parser, LAFCommons(parser, preferences))
    private val locationManager = context.getSystemService(LocationManager::class.java)

    /**
     * A null token means requests carry no access token; the call also points the app's
     * environment setting at this backend.
     */
    private val retrofit = signedInRetrofit(backend, context, null)
    /**
     * One manager serves both the detector's switcher and the test's own pickup choice, so both
     * writes go through this setter with its InStoreModeFlag.
     */
    private val lafServiceManager = LAFServiceManager(retrofit.create(ModalityApi::class.java),
        LAFSetter(parser, LAFCommons(parser, preferences), selectors, setOf(InStoreModeFlag(preferences))), Dispatchers.IO)

    @After
    fun tearDown() = backend.close()

    /**
     * The store manager is built eagerly on each call, while the switcher lambda creates a new
     * InStoreSwitcher each time the detector invokes it.
     */
    private fun detection(): InStoreExperienceDetection {
        val stores = StoreServiceManager(StoresApiModule().provideStoresApi(retrofit), StoreFilterCache(preferences),
            StoreDetailsModule.provideStoreCacheDao(StoreDetailsModule.provideStoreDetailsDatabase(context)), Dispatchers.IO)
        return InStoreExperienceDetection(context, locationManager, { stores }, selectors,
            { InStoreSwitcher(lafServiceManager, selectors) })
    }

    /** The device's location services report [latitude], [longitude], with the location permission given. */
    private fun deviceAt(latitude: Double, longitude: Double) {
        // The permission is granted on every call, so a later denial has to come after deviceAt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(locationManager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            this.latitude = latitude
            this.longitude = longitude
            time = System.currentTimeMillis()
        })
    }

    /** Runs the main looper until the detection's work in the process lifecycle's scope is done. */
    private fun finish() {
        // The children of the scope's Job are the coroutines launched in it; waiting ends once
        // none is active or after 10 seconds.
        val work = ProcessLifecycleOwner.get().lifecycleScope.coroutineContext[Job]!!
        val deadline = System.currentTimeMillis() + 10_000
        // A do-while idles the looper at least once, even if no child has been launched yet.
        do {
            // Idling runs work posted to the main looper, and the sleep gives work on other
            // dispatchers time to progress.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        } while (work.children.any { it.isActive } && System.currentTimeMillis() < deadline)
    }

    @Test
    fun insideAStoreTheAppSwitchesToInStoreModeAtThatStore() {
        // The assertions below expect this point to fall inside store 014/00943.
        deviceAt(39.1032, -84.5121)

        // onStart is called by hand with the process owner instead of being driven by a lifecycle
        // event.
        detection().onStart(ProcessLifecycleOwner.get())
        finish()

        assertEquals(ModalityType.IN_STORE, selectors.activeModalityType())
        assertEquals(StoreId("014", "00943"), selectors.storeId())
        // In-store mode is expected to turn the cart off in the selectors.
        assertFalse(selectors.isCartEnabled())
        assertTrue(InStoreComponentUtils(preferences).isInStoreActive())
        // The backend recording IN_STORE shows the switch went over HTTP as well as into
        // preferences.
        assertEquals("IN_STORE", backend.area(ModalityEndpoints::class.java).activeModality!!.getString("modalityType"))

        // Choosing pickup there ends in-store mode.
        runBlocking { lafServiceManager.setActiveModality(Destination(locationId = "01400943"), ModalityType.PICKUP) }
        // Choosing pickup through the same manager clears the in-store flag.
        assertFalse(InStoreComponentUtils(preferences).isInStoreActive())
    }

    @Test
    fun awayFromTheStoresOrWithoutLocationPermissionNothingChanges() {
        // This point lies about 0.017 degrees further north than the first test's, and no store is
        // expected to match it.
        deviceAt(39.1200, -84.5120)
        // Kept so the second start reuses the same detector.
        val job = detection()
        job.onStart(ProcessLifecycleOwner.get())
        finish()
        // Null means no modality was ever stored in preferences.
        assertNull(selectors.activeModalityType())

        // The permission is now denied and the next fix sits at store coordinates, so only the
        // missing permission keeps the mode unchanged.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(locationManager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 39.1031; longitude = -84.5120 })
        job.onStart(ProcessLifecycleOwner.get())
        finish()
        assertNull(selectors.activeModalityType())
        assertFalse(InStoreComponentUtils(preferences).isInStoreActive())
        // No active modality at the backend shows neither start reached the server.
        assertNull(backend.area(ModalityEndpoints::class.java).activeModality)
    }
}
