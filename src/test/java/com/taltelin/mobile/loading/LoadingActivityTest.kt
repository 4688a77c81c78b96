/*
 * Walks the app from its launcher activity through the privacy disclosure, the welcome screen and
 * choosing a preferred store, to home, against a backend started for each test. The framework
 * launches nothing here. Each step reads the intent the previous activity started from its shadow,
 * builds that activity with Robolectric, and hands results back with receiveResult, so these calls
 * follow the order the app would see. State written by one step, such as the disclosure agreement
 * and the chosen store, stays in the same application, so the later launches of the welcome and
 * loading screens take the store-chosen path to home.
 */
package com.taltelin.mobile.loading

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.taltelin.backend.Backend
import com.taltelin.mobile.TaltelinApplication
import com.taltelin.mobile.authentication.ui.AuthenticationActivity
import com.taltelin.mobile.home.HomeActivity
import com.taltelin.mobile.http.useBackend
import com.taltelin.mobile.preferredstore.PreferredStoreActivity
import com.taltelin.mobile.preferences.impl.SharedPreferencesManager
import com.taltelin.mobile.registration.ui.B2CAccountRegistration
import com.taltelin.mobile.store.StoreManagerComponent
import com.taltelin.mobile.storelocator.StoreLocatorViewModel
import com.taltelin.mobile.storelocator.impl.StoreLocatorActivity
import com.taltelin.mobile.welcome.impl.R
import com.taltelin.mobile.welcome.impl.ui.DisclosureActivity
import com.taltelin.mobile.welcome.impl.ui.WelcomeActivity
import java.util.concurrent.TimeUnit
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

@RunWith(RobolectricTestRunner::class)
class LoadingActivityTest {

    /**
     * Started when the test instance is made; JUnit makes a new instance for each test, and
     * tearDown closes it.
     */
    private val backend = Backend.start()

    @After
    fun tearDown() = backend.close()

    @Test
    fun theAppStartsFromItsLauncherOnTheWelcomeScreenOnFirstRunAndAtHomeAfter() {
        val app = RuntimeEnvironment.getApplication()
        useBackend(app, backend)
        // Robolectric's default network lacks the internet capability that picking a store checks for.
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        // Marks the active network as having internet so that store selection does not stop for
        // lack of a connection.
        shadowOf(connectivity).setNetworkCapabilities(connectivity!!.activeNetwork, capabilities)
        // Confirms that Robolectric created the app's own Application subclass, so the app's
        // startup code runs before the activities.
        assertTrue(app is TaltelinApplication)
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        // single() throws if the manifest declares no launcher activity or more than one.
        val launcher = app.packageManager.queryIntentActivities(launch, 0).single().activityInfo
        assertEquals(LoadingActivity::class.java.name, launcher.name)
        launch.setClassName(app, launcher.name)

        // The privacy disclosure comes first; declining it opens nothing, agreeing to it goes on.
        val declined = Robolectric.buildActivity(LoadingActivity::class.java, launch).setup().get()
        // Cancels the disclosure that the first loading activity asked for. Afterwards it must
        // finish without starting anything else.
        shadowOf(declined).receiveResult(shadowOf(declined).nextStartedActivity, Activity.RESULT_CANCELED, null)
        assertTrue(declined.isFinishing && shadowOf(declined).nextStartedActivity == null)
        // A fresh loading activity, because the declined one finished; since nothing was agreed,
        // it is expected to ask for the disclosure again.
        val loading = Robolectric.buildActivity(LoadingActivity::class.java, launch).setup().get()
        val disclosure = shadowOf(loading).nextStartedActivity
        assertEquals(DisclosureActivity::class.java.name, disclosure.component?.className)
        val agree = Robolectric.buildActivity(DisclosureActivity::class.java, disclosure).setup().get()
        agree.findViewById<TextView>(R.id.i_agree_btn).performClick()
        assertTrue(agree.isFinishing)
        // The click only finishes the disclosure; its OK result has to be delivered to the loading
        // activity by hand before that activity moves on.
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

        // Not Now opens the store locator's selection; the store picked there becomes the preferred store
        // and home opens. With a store chosen, Not Now goes home from the welcome screen.
        welcome.findViewById<TextView>(R.id.notNowButton).performClick()
        val choose = shadowOf(welcome).nextStartedActivity
        assertEquals(PreferredStoreActivity::class.java.name, choose.component?.className)
        val preferred = Robolectric.buildActivity(PreferredStoreActivity::class.java, choose).setup().get()
        val selection = shadowOf(preferred).nextStartedActivity
        val locator = Robolectric.buildActivity(StoreLocatorActivity::class.java, selection).setup().get()
        // Uses the activity's own factory and owner, so the provider returns the view model
        // instance the locator already uses rather than a new one.
        val stores = ViewModelProvider(locator, locator.viewModelFactory)[StoreLocatorViewModel::class.java]
        locator.onSearch("45202")
        // The search loads asynchronously; waitFor idles the main looper until results arrive.
        waitFor { stores.state.value.data.isNotEmpty() }
        // single throws if no store, or more than one, has this vanity name.
        locator.cardClicked(stores.state.value.data.single { it.vanityName == "Main Street" })
        // Passes the locator's result back to the preferred store screen by hand, as the framework
        // would on return.
        shadowOf(preferred).receiveResult(selection, shadowOf(locator).resultCode, shadowOf(locator).resultIntent)
        waitFor { preferred.isFinishing }
        assertEquals(HomeActivity::class.java.name, shadowOf(preferred).nextStartedActivity.component?.className)
        // Reads the store through a new component over the shared preferences, which shows it was
        // persisted and not only held in memory; !! fails if nothing was saved.
        val store = StoreManagerComponent(SharedPreferencesManager(app)).getPreferredStore()!!
        assertEquals("01400943" to "Main Street", store.kStoreId to store.vanityName)
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS) // the button takes one tap a second
        welcome.findViewById<TextView>(R.id.notNowButton).performClick()
        assertEquals(HomeActivity::class.java.name, shadowOf(welcome).nextStartedActivity.component?.className)
        // A third launch, now with the disclosure agreed and a store chosen, is expected to go
        // straight to home.
        val next = shadowOf(Robolectric.buildActivity(LoadingActivity::class.java, launch).setup().get()).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, next.component?.className)

        val home = Robolectric.buildActivity(HomeActivity::class.java, next).setup().get()
        assertEquals("Welcome to your store", home.findViewById<TextView>(com.taltelin.mobile.home.R.id.home_greeting).text)
    }

    /**
     * Checks done() between rounds of idling the main looper and sleeping 20 ms, for up to 10
     * seconds. On timeout it returns quietly, so the assertion that follows reports the failure.
     */
    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }
}
