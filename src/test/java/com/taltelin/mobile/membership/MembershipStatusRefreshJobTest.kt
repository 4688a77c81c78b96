package com.taltelin.mobile.membership

import android.appwidget.AppWidgetManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import com.taltelin.backend.Backend
import com.taltelin.backend.endpoints.IdentityEndpoints
import com.taltelin.backend.endpoints.MembershipEndpoints
import com.taltelin.mobile.bootstrap.domain.BootstrapFeatureWrapper.BootstrapFeature
import com.taltelin.mobile.http.useBackend
import com.taltelin.mobile.loyalty.cardwidget.LoyaltyCardWidgetProvider
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.data.LAFCommons
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.modality.data.LAFSetter
import com.taltelin.mobile.modality.data.ModalityPrefsParser
import com.taltelin.mobile.modality.domain.Destination
import com.taltelin.mobile.modality.domain.Modality
import com.taltelin.mobile.preferences.impl.SharedPreferencesManager
import com.taltelin.mobile.startmycart.impl.service.ItemCacheIntentService
import com.taltelin.oktaauth.awaitMain
import com.taltelin.oktaauth.signInTheApp
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The running app keeps the shopper's membership status: it refreshes it after each sign-in (the
 * authentication change actions, which also update the loyalty card widget) and each time the app
 * comes back to the foreground (the membership metadata observer, once the bootstrap loaded then
 * has switched membership tracking on), so what reads the stored status (the boost promo, the
 * analytics) sees an enrollment made since.
 */
@RunWith(RobolectricTestRunner::class)
class MembershipStatusRefreshJobTest {
    private val backend = Backend.start()
    private val process = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry
    private val app = RuntimeEnvironment.getApplication()
    private val preferences = SharedPreferencesManager(app)

    @After
    fun tearDown() {
        if (process.currentState == Lifecycle.State.RESUMED) process.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        backend.close()
    }

    /** Points the app at the backend, shops pickup at a store, enrolls the shopper. */
    private fun enrollShopper() {
        useBackend(app, backend)
        val parser = ModalityPrefsParser(preferences)
        val commons = LAFCommons(parser, preferences)
        runBlocking {
            LAFSetter(parser, commons, LAFSelectors(parser, commons), emptySet()).setModalities(
                listOf(Modality(ModalityType.PICKUP, Destination(locationId = "01400943"), isActiveModality = true))
            )
        }
        val shopper = backend.area(IdentityEndpoints::class.java).users.getValue(IdentityEndpoints.SHOPPER_EMAIL)
        backend.area(MembershipEndpoints::class.java).enroll(shopper.id, MembershipEndpoints.MONTHLY_GTIN, "PURCHASE")
    }

    @Test
    fun signingInStoresTheShoppersEnrollmentAndUpdatesTheCardWidget() {
        enrollShopper()
        // At the front, the app loads the backend's start-up settings, which track memberships
        // (read through the configuration of a service that the app injects).
        process.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
        val configuration = Robolectric.buildService(ItemCacheIntentService::class.java).create().get().configuration
        awaitMain { configuration.isBootstrapFeatureEnabled(BootstrapFeature.MEMBERSHIP_METADATA) }

        signInTheApp(app, backend)

        // The sign-in's actions run on a background thread: wait for both.
        awaitMain {
            preferences.getString("BOOST_MEMBER_SUBS_ID", "") == MembershipEndpoints.MEMBERSHIP_ID && shadowOf(app).broadcastIntents.any {
                it.action == AppWidgetManager.ACTION_APPWIDGET_UPDATE && it.component?.className == LoyaltyCardWidgetProvider::class.java.name
            }
        }
        assertTrue(preferences.getBoolean("BOOST_MEMBER_ENROLLED", false))
    }

    @Test
    fun comingBackToTheAppStoresTheShoppersEnrollment() {
        // Signed in before the enrollment: the sign-in's refresh ran before it.
        signInTheApp(app, backend)
        enrollShopper()

        process.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)

        awaitMain { preferences.getString("BOOST_MEMBER_SUBS_ID", "") == MembershipEndpoints.MEMBERSHIP_ID }
        assertTrue(preferences.getBoolean("BOOST_MEMBER_ENROLLED", false))
    }
}
