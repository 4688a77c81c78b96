/*
 * Runs the directions interactor over HTTP against a local Backend. setUp starts the backend,
 * rebases the module's Retrofit onto the backend's /maps/api/ path and wraps the resulting API in
 * GoogleDirectionsInteractorImpl. Each test then calls findEta inside runBlocking and checks which
 * Result variant comes back, and tearDown closes the backend.
 */
package com.taltelin.mobile.googleapis.directions

import android.content.Context
import com.taltelin.backend.Backend
import com.taltelin.mobile.googleapis.directions.impl.GoogleDirectionsInteractorImpl
import com.taltelin.mobile.googleapis.directions.wiring.GoogleDirectionsModule
import com.taltelin.mobile.http.NetworkModule
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The drive time to the store (the ETA of On My Way), from the directions service stand-in. */
@RunWith(RobolectricTestRunner::class)
class GoogleDirectionsJobTest {
    private lateinit var backend: Backend
    private lateinit var directions: GoogleDirectionsInteractor
    private val context: Context = RuntimeEnvironment.getApplication()
    private val store = LatLng(39.1031, -84.5120)

    @Before
    fun setUp() {
        // Started before each test and closed in tearDown, so each test gets its own backend; it
        // must exist before baseUrl is read below.
        backend = Backend.start()
        val network = NetworkModule()
        // The module's Retrofit, pointed at this machine instead of Google's host.
        val retrofit = GoogleDirectionsModule.provideGoogleDirectionsRetrofit(network.provideBaseOkHttpClient(emptySet()), network.provideGson())
            .newBuilder().baseUrl(backend.baseUrl + "/maps/api/").build()
        directions = GoogleDirectionsInteractorImpl(GoogleDirectionsModule.provideGoogleDirectionsApi(retrofit), context)
    }

    @After
    fun tearDown() = backend.close()

    @Test
    fun theEtaIsTheDriveTimeToTheStore() = runBlocking {
        // The cast throws if findEta returns an Error, which fails the test before the range
        // check.
        val near = directions.findEta(LatLng(39.14, -84.44), store) as GoogleDirectionsInteractor.Result.Success
        // Only a range is asserted, so any value from 300 to 900 inclusive passes.
        assertTrue(near.data in 300..900)
    }

    @Test
    fun aPlaceTheServiceCannotRouteIsAnError() = runBlocking {
        // A latitude of 91.0 lies outside the valid -90..90 range.
        val result = directions.findEta(LatLng(91.0, 0.0), store)
        assertTrue(result is GoogleDirectionsInteractor.Result.Error)
        // The Error's url must carry the origin as the Double prints it, so 91.0 appears as
        // origin=91.0.
        assertEquals(true, (result as GoogleDirectionsInteractor.Result.Error).url.contains("origin=91.0"))
    }
}
