/*
 * Opens the push-notification opt-in activity twice against the backend and follows the turn-on
 * path through the started MappedGUIDIntentService to the push registration. The first open's "Not
 * Now" finishes the activity, and the second open then labels the same button "Never". Robolectric
 * records the started service without running it, so the test builds the service and calls
 * onHandleIntent through reflection. It then drains the main looper before reading the
 * registration that PushManager holds.
 */
package com.taltelin.mobile.coupon.onboarding

import android.content.Context
import android.content.Intent
import android.widget.Button
import com.taltelin.backend.Backend
import com.taltelin.mobile.R
import com.taltelin.mobile.coupon.onboarding.view.push.PushNotificationsOnboardingActivity
import com.taltelin.mobile.coupon.onboarding.view.push.PushNotificationsOnboardingDialogFragment
import com.taltelin.mobile.customer.profile.model.CustomerProfileEntity
import com.taltelin.mobile.customer.profile.repo.DefaultCustomerProfileRepository
import com.taltelin.mobile.http.useBackend
import com.taltelin.mobile.preferences.impl.SharedPreferencesManager
import com.taltelin.mobile.push.impl.PushManager
import com.taltelin.mobile.user.service.MappedGUIDIntentService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * The push-notification opt-in, injected by the app component: "Not Now" closes it and the next
 * time it offers "Never"; turning notifications on registers the shopper's profile for push and
 * opens the app's notification settings.
 */
@RunWith(RobolectricTestRunner::class)
class PushOnboardingJobTest {
    private val app: Context = RuntimeEnvironment.getApplication()
    private val backend = Backend.start()

    @Before
    fun setUp() {
        // Points the app's HTTP clients at this test's backend before any activity is opened.
        useBackend(app, backend)
    }

    @After
    fun tearDown() = backend.close()

    private fun open() = Robolectric.buildActivity(PushNotificationsOnboardingActivity::class.java,
        PushNotificationsOnboardingActivity.create(app)).setup().get()

    /**
     * Buttons are looked up inside the dialog fragment found by its tag; the !! fails the test if
     * the dialog is not showing.
     */
    private fun PushNotificationsOnboardingActivity.button(id: Int): Button =
        supportFragmentManager.findFragmentByTag(PushNotificationsOnboardingDialogFragment.FRAGMENT_TAG)!!.requireView().findViewById(id)

    @Test
    fun notNowThenNeverAndTurningOnRegistersTheShopperForPush() {
        // A profile is stored first so that the registration has a profile id and an email to
        // send; the pair asserted at the end comes from here.
        DefaultCustomerProfileRepository(SharedPreferencesManager(app))
            .update(CustomerProfileEntity(profileId = "guid-7", emailAddress = "sam.shopper@example.com"))
        val first = open()
        first.button(R.id.btn_later).performClick()
        assertTrue(first.isFinishing)

        // This second open reads the choice recorded by the first one's "Not Now", which is why
        // its button reads "Never".
        val second = open()
        assertEquals("Never", second.button(R.id.btn_later).text.toString())
        second.button(R.id.btn_turn_on_notifications).performClick()

        // nextStartedService takes the intent for the next service the activity started.
        val work: Intent = shadowOf(second).nextStartedService
        assertEquals(MappedGUIDIntentService::class.java.name, work.component?.className)
        val service = Robolectric.buildService(MappedGUIDIntentService::class.java, work).create().get()
        // getDeclaredMethod finds the method only because MappedGUIDIntentService declares it
        // itself; isAccessible lifts its protected access so the test can call it directly.
        MappedGUIDIntentService::class.java.getDeclaredMethod("onHandleIntent", Intent::class.java)
            .apply { isAccessible = true }.invoke(service, work)
        // Work the service posted to the main thread runs only once the main looper is idled.
        ShadowLooper.idleMainLooper()

        assertEquals("guid-7" to "sam.shopper@example.com", PushManager.getControllerInstance().registration)
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", shadowOf(second).nextStartedActivity.action)
        assertTrue(second.isFinishing)
    }
}
