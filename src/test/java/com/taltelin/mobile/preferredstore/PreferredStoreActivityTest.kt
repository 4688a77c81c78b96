/*
 * Starts PreferredStoreActivity with an intent naming the welcome and home activities, and sees it
 * immediately launch the store locator. That launch is answered with RESULT_CANCELED. The activity
 * must then finish without starting anything else. A StoreManagerComponent reading the same shared
 * preferences must also find no preferred store.
 */
package com.taltelin.mobile.preferredstore

import android.app.Activity
import com.taltelin.mobile.AndroidKeyStoreStandIn
import com.taltelin.mobile.home.HomeActivity
import com.taltelin.mobile.preferences.impl.SharedPreferencesManager
import com.taltelin.mobile.store.StoreManagerComponent
import com.taltelin.mobile.storelocator.impl.StoreLocatorActivity
import com.taltelin.mobile.welcome.impl.ui.WelcomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Picking a store is cancelled: the shopper is back where they came from, with no store kept. */
@RunWith(RobolectricTestRunner::class)
class PreferredStoreActivityTest {

    @Test
    fun aCancelledStoreSelectionKeepsNoStoreAndOpensNothingNext() {
        val app = RuntimeEnvironment.getApplication()
        // Installed first, before the activity is built and before any preference is read.
        AndroidKeyStoreStandIn.install()
        val intent = PreferredStoreActivity.IntentBuilder(app).buildIntent(WelcomeActivity::class.java.name, HomeActivity::class.java.name)
        val preferred = Robolectric.buildActivity(PreferredStoreActivity::class.java, intent).setup().get()
        // setup() takes the activity through to resumed, and by then it has already asked for the
        // store locator.
        val selection = shadowOf(preferred).nextStartedActivity
        assertEquals(StoreLocatorActivity::class.java.name, selection.component?.className)

        // Handing back the very intent that was started lets the activity match the result to its
        // request.
        shadowOf(preferred).receiveResult(selection, Activity.RESULT_CANCELED, null)
        assertTrue(preferred.isFinishing)
        // Null here means the home activity named in the intent was never started.
        assertNull(shadowOf(preferred).nextStartedActivity)
        assertNull(StoreManagerComponent(SharedPreferencesManager(app)).getPreferredStore())
    }
}
