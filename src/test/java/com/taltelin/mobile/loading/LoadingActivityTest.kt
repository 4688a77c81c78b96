package com.taltelin.mobile.loading

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import com.taltelin.mobile.AndroidKeyStoreStandIn
import com.taltelin.mobile.TaltelinApplication
import com.taltelin.mobile.authentication.ui.AuthenticationActivity
import com.taltelin.mobile.home.HomeActivity
import com.taltelin.mobile.preferences.impl.SharedPreferencesManager
import com.taltelin.mobile.registration.ui.B2CAccountRegistration
import com.taltelin.mobile.store.StoreManagerComponent
import com.taltelin.mobile.store.model.PreferredStore
import com.taltelin.mobile.welcome.impl.R
import com.taltelin.mobile.welcome.impl.ui.DisclosureActivity
import com.taltelin.mobile.welcome.impl.ui.WelcomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LoadingActivityTest {

    @Test
    fun theAppStartsFromItsLauncherOnTheWelcomeScreenOnFirstRunAndAtHomeAfter() {
        val app = RuntimeEnvironment.getApplication()
        AndroidKeyStoreStandIn.install()
        assertTrue(app is TaltelinApplication)
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val launcher = app.packageManager.queryIntentActivities(launch, 0).single().activityInfo
        assertEquals(LoadingActivity::class.java.name, launcher.name)
        launch.setClassName(app, launcher.name)

        // The privacy disclosure comes first; agreeing to it goes on.
        val loading = Robolectric.buildActivity(LoadingActivity::class.java, launch).setup().get()
        val disclosure = shadowOf(loading).nextStartedActivity
        assertEquals(DisclosureActivity::class.java.name, disclosure.component?.className)
        val agree = Robolectric.buildActivity(DisclosureActivity::class.java, disclosure).setup().get()
        agree.findViewById<TextView>(R.id.i_agree_btn).performClick()
        assertTrue(agree.isFinishing)
        shadowOf(loading).receiveResult(disclosure, Activity.RESULT_OK, null)

        // First run: no store chosen and not signed in. Sign in and create account open their screens.
        val first = shadowOf(loading).nextStartedActivity
        assertEquals(WelcomeActivity::class.java.name, first.component?.className)
        assertTrue(loading.isFinishing)
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java, first).setup().get()
        welcome.findViewById<TextView>(R.id.signInButton).performClick()
        assertEquals(AuthenticationActivity::class.java.name, shadowOf(welcome).nextStartedActivity.component?.className)
        welcome.findViewById<TextView>(R.id.createAccountButton).performClick()
        assertEquals(B2CAccountRegistration::class.java.name, shadowOf(welcome).nextStartedActivity.component?.className)

        // With a store chosen, Not Now goes home from the welcome screen, and the next run starts there
        // (the disclosure agreed to, it doesn't come again).
        StoreManagerComponent(SharedPreferencesManager(app)).setPreferredStore(PreferredStore("014", "00943", "Main Street"))
        welcome.findViewById<TextView>(R.id.notNowButton).performClick()
        assertEquals(HomeActivity::class.java.name, shadowOf(welcome).nextStartedActivity.component?.className)
        val next = shadowOf(Robolectric.buildActivity(LoadingActivity::class.java, launch).setup().get()).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, next.component?.className)

        val home = Robolectric.buildActivity(HomeActivity::class.java, next).setup().get()
        assertEquals("Welcome to your store", home.findViewById<TextView>(com.taltelin.mobile.home.R.id.home_greeting).text)
    }
}
