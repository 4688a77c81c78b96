/*
 * Checks that a sunset version sends the app to SunsetCaptureActivity, in one test through the
 * ForceSunset configuration override and in the other through the backend's lowest supported
 * version. The first test creates HomeActivity once before the sunset and once after it, and the
 * next started activity recorded by Robolectric's shadow application shows whether the app was
 * redirected; LoadingActivity must not be redirected. The second test brings the process lifecycle
 * to resumed so the bootstrap settings are fetched, waits for them, and creates HomeActivity only
 * after the backend is closed.
 */
package com.taltelin.mobile.sunset

import android.content.Intent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import com.taltelin.backend.Backend
import com.taltelin.backend.endpoints.BootstrapEndpoints
import com.taltelin.configuration_manager.manager.ConfigurationManager
import com.taltelin.mobile.AndroidKeyStoreStandIn
import com.taltelin.mobile.bootstrap.domain.BootstrapFeatureWrapper.BootstrapFeature
import com.taltelin.mobile.home.HomeActivity
import com.taltelin.mobile.http.useBackend
import com.taltelin.mobile.loading.LoadingActivity
import com.taltelin.mobile.startmycart.impl.service.ItemCacheIntentService
import com.taltelin.oktaauth.awaitMain
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The version sunset: once the version is sunset, any screen but the launcher gives way to the update screen. */
@RunWith(RobolectricTestRunner::class)
class SunsetJobTest {

    @Test
    fun aSunsetVersionOpensTheUpdateScreenInPlaceOfHomeButNotOfTheLauncher() {
        val app = RuntimeEnvironment.getApplication()
        AndroidKeyStoreStandIn.install()
        val configurations = ConfigurationManager(emptySet(), app)
        Robolectric.buildActivity(HomeActivity::class.java, HomeActivity.buildHomeActivityIntent(app)).create()
        // Before the override, Home starts nothing, which also leaves the queue of started
        // activities empty for the checks below.
        assertNull(shadowOf(app).nextStartedActivity)

        configurations.setOverride(ForceSunset, true, null)
        Robolectric.buildActivity(LoadingActivity::class.java).create()
        // Drains every activity the launcher started. None may be the update screen, and draining
        // keeps them out of the next read of nextStartedActivity.
        assertTrue(generateSequence { shadowOf(app).nextStartedActivity }.none { it.component?.className == SunsetCaptureActivity::class.java.name })
        Robolectric.buildActivity(HomeActivity::class.java, HomeActivity.buildHomeActivityIntent(app)).create()
        val update = shadowOf(app).nextStartedActivity
        assertEquals(SunsetCaptureActivity::class.java.name, update.component?.className)
        // These two flags clear the existing task, so the update screen replaces Home rather than
        // stacking on top of it, and Back cannot return to Home.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, update.flags)

        val screen = Robolectric.buildActivity(SunsetCaptureActivity::class.java, update).setup().get()
        assertEquals("Time to Update", screen.findViewById<android.widget.TextView>(R.id.sunset_update_header).text)
        configurations.clearOverride(ForceSunset)
    }

    @Test
    fun aVersionTheBootstrapNoLongerSupportsOpensTheUpdateScreen() {
        val app = RuntimeEnvironment.getApplication()
        // The process lifecycle is driven by hand here, and ON_RESUME is the event that brings the
        // app to the front.
        val process = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry
        Backend.start().use { backend ->
            useBackend(app, backend)
            // Set above the app's version so that the current version counts as unsupported.
            backend.area(BootstrapEndpoints::class.java).lowestSupportedVersion = "9999"
            // At the front, the app loads the backend's start-up settings (its features come with the same answer).
            process.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
            // The service is created only to reach the configuration object injected into it.
            val configuration = Robolectric.buildService(ItemCacheIntentService::class.java).create().get().configuration
            // Returns once the feature reads as enabled, which shows the start-up settings have
            // been applied.
            awaitMain { configuration.isBootstrapFeatureEnabled(BootstrapFeature.MEMBERSHIP_METADATA) }
            process.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        }

        // Created after the backend is closed, so the redirect relies on the settings the app
        // already holds.
        Robolectric.buildActivity(HomeActivity::class.java, HomeActivity.buildHomeActivityIntent(app)).create()
        assertEquals(SunsetCaptureActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }
}
