package com.taltelin.mobile.loading

import android.content.Intent
import android.widget.TextView
import com.taltelin.mobile.TaltelinApplication
import com.taltelin.mobile.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.taltelin.mobile.AndroidKeyStoreStandIn
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LoadingActivityTest {

    @Test
    fun theAppStartsFromItsLauncherAndReachesHome() {
        val app = RuntimeEnvironment.getApplication()
        AndroidKeyStoreStandIn.install()
        assertTrue(app is TaltelinApplication)
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val launcher = app.packageManager.queryIntentActivities(launch, 0).single().activityInfo
        assertEquals(LoadingActivity::class.java.name, launcher.name)

        val loading = Robolectric.buildActivity(LoadingActivity::class.java, launch.setClassName(app, launcher.name)).setup().get()
        val next = shadowOf(loading).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, next.component?.className)
        assertTrue(loading.isFinishing)

        val home = Robolectric.buildActivity(HomeActivity::class.java, next).setup().get()
        assertEquals("Welcome to your store", home.findViewById<TextView>(com.taltelin.mobile.home.R.id.home_greeting).text)
    }
}
