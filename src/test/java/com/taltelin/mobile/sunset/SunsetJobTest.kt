package com.taltelin.mobile.sunset

import android.content.Intent
import com.taltelin.configuration_manager.manager.ConfigurationManager
import com.taltelin.mobile.AndroidKeyStoreStandIn
import com.taltelin.mobile.home.HomeActivity
import com.taltelin.mobile.loading.LoadingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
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
        assertNull(shadowOf(app).nextStartedActivity)

        configurations.setOverride(ForceSunset, true, null)
        Robolectric.buildActivity(LoadingActivity::class.java).create()
        assertNotEquals(SunsetCaptureActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
        Robolectric.buildActivity(HomeActivity::class.java, HomeActivity.buildHomeActivityIntent(app)).create()
        val update = shadowOf(app).nextStartedActivity
        assertEquals(SunsetCaptureActivity::class.java.name, update.component?.className)
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, update.flags)

        val screen = Robolectric.buildActivity(SunsetCaptureActivity::class.java, update).setup().get()
        assertEquals("Time to Update", screen.findViewById<android.widget.TextView>(R.id.sunset_update_header).text)
        configurations.clearOverride(ForceSunset)
    }
}
