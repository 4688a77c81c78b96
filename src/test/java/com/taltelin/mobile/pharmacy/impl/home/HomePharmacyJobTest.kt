/*
 * Robolectric tests that check the home pharmacy widget against a Backend, which setUp starts
 * fresh before every test and tearDown closes. The first test builds the widget's view model by
 * hand over a Retrofit client pointed at that backend. It signs in first, then runs init and idles
 * the main looper until the state leaves Loading. The second test wires the whole app to the
 * backend, launches HomeActivity and clicks the widget's buttons. It reads each activity those
 * clicks start from the activity's Robolectric shadow, in the order they were started.
 */
package com.taltelin.mobile.pharmacy.impl.home

import android.view.View
import android.widget.TextView
import com.taltelin.backend.Backend
import com.taltelin.mobile.home.HomeActivity
import com.taltelin.mobile.http.useBackend
import com.taltelin.mobile.pharmacy.impl.R
import com.taltelin.mobile.pharmacy.impl.login.ui.PharmacyLoginActivity
import com.taltelin.oktaauth.awaitMain
import com.taltelin.mobile.banner.test.TestTaltelinBannerFactory
import com.taltelin.mobile.pharmacy.core.util.PharmacyUtil
import com.taltelin.mobile.pharmacy.impl.home.widget.ui.HomePharmacyViewModel
import com.taltelin.mobile.pharmacy.impl.home.widget.ui.HomePharmacyViewModel.ViewState
import com.taltelin.mobile.pharmacy.impl.home.widget.util.HomePharmacyAnalytics
import com.taltelin.mobile.pharmacy.impl.home.widget.util.HomePharmacyHelper
import com.taltelin.mobile.pharmacy.pharmacyRetrofit
import com.taltelin.mobile.pharmacy.signInToPharmacy
import com.taltelin.mobile.pharmacy.wiring.modules.api.PatientProfileApiModule
import com.taltelin.telemetry.Telemeter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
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

/** The pharmacy widget on home: it offers the pharmacy's tools once the shopper's patient profile is active, and its sign-in and enroll before. */
@RunWith(RobolectricTestRunner::class)
class HomePharmacyJobTest {
    /**
     * Set in setUp so that each test talks to its own backend.
     */
    private lateinit var backend: Backend
    private val context = RuntimeEnvironment.getApplication()
    /**
     * The same instance goes to the Retrofit client, to sign-in and to the view model, so a
     * sign-in made in a test is visible to the view model built after it.
     */
    private val pharmacyUtil = PharmacyUtil()

    @Before
    fun setUp() {
        backend = Backend.start()
    }

    @After
    fun tearDown() = backend.close()

    /**
     * Each call builds a new client and view model, so nothing is carried over from an earlier
     * init. Telemetry gets empty sets, and the helper's network work runs on Dispatchers.IO, away
     * from the test thread.
     */
    private fun viewModel(): HomePharmacyViewModel {
        val retrofit = pharmacyRetrofit(backend, context, null, pharmacyUtil)
        return HomePharmacyViewModel(
            HomePharmacyAnalytics(Telemeter(emptySet(), emptySet())),
            HomePharmacyHelper(PatientProfileApiModule().providePatientProfileApi(retrofit), Dispatchers.IO),
            TestTaltelinBannerFactory.createTestTaltelinBanner(),
            pharmacyUtil,
        )
    }

    /**
     * The loop exits on the first state that is not Loading, and first() then reads that state,
     * bounded by the ten-second timeout.
     */
    private fun stateAfterInit(viewModel: HomePharmacyViewModel): ViewState = runBlocking {
        viewModel.init()
        withTimeout(10_000) {
            // Idling runs the work posted to the main thread, which is how results from the IO
            // dispatcher reach viewState.
            while (viewModel.viewState.value == ViewState.Loading) ShadowLooper.idleMainLooper()
            viewModel.viewState.first()
        }
    }

    @Test
    fun aSignedInPatientSeesThePharmacyTools() {
        val retrofit = pharmacyRetrofit(backend, context, null, pharmacyUtil)
        signInToPharmacy(backend, context, retrofit, pharmacyUtil)

        // After sign-in, init ends in Authenticated rather than any signed-out state.
        assertEquals(ViewState.Authenticated, stateAfterInit(viewModel()))
    }

    @Test
    fun homeShowsTheWidgetWhoseSignInOpensThePharmacySignIn() {
        // Points the app's own components at this test's backend, since HomeActivity builds its
        // clients itself.
        useBackend(context, backend)
        val home = Robolectric.buildActivity(HomeActivity::class.java, HomeActivity.buildHomeActivityIntent(context)).setup().get()
        // Signed out of the pharmacy, the widget hides its tools and shows its sign-in.
        awaitMain { !home.requireViewById<View>(R.id.view_refills_ib).isShown }
        val signIn = home.requireViewById<TextView>(R.id.sign_in_pharmacy_btn)
        assertTrue(signIn.isShown)
        assertEquals("Sign In", signIn.text.toString())
        // Its links say where they lead (the guest link's words are also its analytics label).
        assertEquals(listOf("Continue as Guest", "Find a Pharmacy", "Transfer a Prescription"),
            listOf(R.id.continue_as_guest_tv, R.id.find_pharmacy_tv, R.id.transfer_rx_tv).map { home.requireViewById<TextView>(it).text.toString() })

        // Drains every activity started during setup, so the next one read is the one that the
        // sign-in click starts.
        while (shadowOf(home).nextStartedActivity != null) Unit
        signIn.performClick()
        // peek leaves the started activity queued, so the next line can still take it.
        awaitMain { shadowOf(home).peekNextStartedActivity() != null }
        // Taking it with nextStartedActivity empties the queue, so the wait after the enroll click
        // sees only that click's start.
        assertEquals(PharmacyLoginActivity::class.java.name, shadowOf(home).nextStartedActivity.component?.className)

        // Its enroll opens the pharmacy's page on the banner's site.
        home.requireViewById<View>(R.id.enroll_pharmacy_btn).performClick()
        awaitMain { shadowOf(home).peekNextStartedActivity() != null }
        // Only the prefix is checked, because a query string follows the question mark.
        assertTrue(shadowOf(home).nextStartedActivity.dataString!!.startsWith("https://www.taltelin.com/rx/dashboard?"))
    }
}
