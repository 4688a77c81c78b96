package com.taltelin.mobile.instore

import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.taltelin.backend.Backend
import com.taltelin.mobile.http.useBackend
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.data.LAFCommons
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.modality.data.ModalityPrefsParser
import com.taltelin.mobile.preferences.impl.SharedPreferencesManager
import com.taltelin.mobile.store.model.StoreId
import kotlinx.coroutines.Job
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * In-store detection is registered when the app starts: once any screen shows while the device is
 * inside one of the stand-in's stores, the shopper is in in-store mode at that store.
 */
@RunWith(RobolectricTestRunner::class)
class InStoreDetectionStartJobTest {
    private val backend = Backend.start()

    @After
    fun tearDown() = backend.close()

    @Test
    fun aScreenShownInsideAStoreSwitchesTheAppToInStoreModeThere() {
        val app = RuntimeEnvironment.getApplication()
        useBackend(app, backend)
        val locationManager = app.getSystemService(LocationManager::class.java)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(locationManager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 39.1032
            longitude = -84.5121
            time = System.currentTimeMillis()
        })

        // A screen resumes (the registered callbacks attach the detection), then the app comes to
        // the foreground: on a device the merged manifest's startup provider drives the process
        // lifecycle; the test's manifest has none, so the test moves it.
        Robolectric.buildActivity(ComponentActivity::class.java).setup()
        (ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry).handleLifecycleEvent(Lifecycle.Event.ON_START)
        val work = ProcessLifecycleOwner.get().lifecycleScope.coroutineContext[Job]!!
        val deadline = System.currentTimeMillis() + 10_000
        do {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        } while (work.children.any { it.isActive } && System.currentTimeMillis() < deadline)

        val preferences = SharedPreferencesManager(app)
        val parser = ModalityPrefsParser(preferences)
        val selectors = LAFSelectors(parser, LAFCommons(parser, preferences))
        assertEquals(ModalityType.IN_STORE, selectors.activeModalityType())
        assertEquals(StoreId("014", "00943"), selectors.storeId())
    }
}
