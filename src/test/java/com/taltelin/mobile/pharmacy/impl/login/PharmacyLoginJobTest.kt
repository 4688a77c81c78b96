/*
 * Robolectric tests of pharmacy sign-in, each run against a fresh Backend. The first test builds
 * the login view model by hand from service, manager and helper. It polls until PharmacyUtil
 * reports a sign-in, then reads the view model's navigation events. The other tests launch
 * PharmacyLoginActivity, or the Rx tracker that starts it for a result, with the app wired to the
 * backend. They pass the login through signInOnTheAppsPageFor, then wait on the main looper for
 * the fragment that the account's state leads to. Which case runs is chosen by changing the
 * backend's pharmacy accounts before launch: cleared for an unlinked shopper, or the single
 * account locked.
 */
package com.taltelin.mobile.pharmacy.impl.login

import android.view.View
import com.taltelin.backend.Backend
import com.taltelin.backend.endpoints.PharmacyEndpoints
import com.taltelin.mobile.authentication.ui.AuthenticationActivity
import com.taltelin.mobile.banner.test.TestTaltelinBannerFactory
import com.taltelin.mobile.biometric.TaltelinBiometricManager
import com.taltelin.mobile.http.useBackend
import com.taltelin.mobile.pharmacy.core.util.PharmacyUtil
import com.taltelin.mobile.pharmacy.impl.R
import com.taltelin.mobile.pharmacy.impl.login.service.PharmacyLoginService
import com.taltelin.mobile.pharmacy.impl.login.ui.PharmacyLoginActivity
import com.taltelin.mobile.pharmacy.impl.login.ui.PharmacyLoginViewModel
import com.taltelin.mobile.pharmacy.impl.login.ui.PharmacyLoginViewModel.Navigation
import com.taltelin.mobile.pharmacy.impl.login.util.PharmacyLoginAnalytics
import com.taltelin.mobile.pharmacy.impl.login.util.PharmacyLoginHelper
import com.taltelin.mobile.pharmacy.impl.login.util.PharmacyLoginManager
import com.taltelin.mobile.pharmacy.impl.rxtracker.newui.RxTrackerActivity
import com.taltelin.mobile.pharmacy.pharmacyRetrofit
import com.taltelin.mobile.pharmacy.signInToPharmacy
import com.taltelin.mobile.pharmacy.wiring.modules.api.PharmacyLoginApiModule
import com.taltelin.mobile.pharmacy.wiring.modules.api.UpdatePatientProfileApiModule
import com.taltelin.mobile.preferences.impl.SharedPreferencesManager
import com.taltelin.oktaauth.awaitMain
import com.taltelin.oktaauth.signInOnTheAppsPage
import com.taltelin.telemetry.Telemeter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowLooper

/**
 * Pharmacy sign-in: its entry screen opens the app's sign-in page and hands the pharmacy the token
 * that page gives back; a locked account is its answer to the Rx tracker. The screen's host view model opens on the entry screen, and after the
 * patient profiles failed to load, its retry loads them from the pharmacy and signs the patient in.
 */
@RunWith(RobolectricTestRunner::class)
class PharmacyLoginJobTest {
    private lateinit var backend: Backend
    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        backend = Backend.start()
    }

    @After
    fun tearDown() = backend.close()

    @Test
    fun retryingThePatientProfileSignsThePatientInAndLeavingWithoutSignInClearsTheSession() {
        val pharmacyUtil = PharmacyUtil()
        val retrofit = pharmacyRetrofit(backend, context, null, pharmacyUtil)
        signInToPharmacy(backend, context, retrofit, pharmacyUtil)
        // The session is open, but the profiles did not load.
        pharmacyUtil.setPatientProfiles(emptyList())
        // Both APIs come from the one client that sign-in used, so their calls carry the session
        // it opened.
        val service = PharmacyLoginService(PharmacyLoginApiModule().providePharmacyLoginApi(retrofit),
            UpdatePatientProfileApiModule().provideUpdateAddressApi(retrofit))
        // Telemetry runs on Dispatchers.Unconfined, so analytics calls finish on the calling
        // thread.
        val viewModel = PharmacyLoginViewModel(pharmacyUtil,
            PharmacyLoginHelper(PharmacyLoginManager(service, pharmacyUtil, SharedPreferencesManager(context)), Dispatchers.IO),
            PharmacyLoginAnalytics(Telemeter(emptySet(), emptySet(), Dispatchers.Unconfined)),
            TaltelinBiometricManager(), TestTaltelinBannerFactory.createTestTaltelinBanner())

        // With isBiometricAuth false, the success event expected below is SuccessLogin(false).
        viewModel.retryPatientProfile(isBiometricAuth = false)
        // Polls for at most ten seconds, idling the main looper and sleeping 20 ms so the IO work
        // can finish. On timeout the loop just ends, and the assertions below report the failure.
        val deadline = System.currentTimeMillis() + 10_000
        while (!pharmacyUtil.isUserSignedIn() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }

        // Navigation is collected only after the retry has run, so the test relies on it keeping
        // earlier events for a late collector. take(3) ends the collection, which would otherwise
        // keep waiting for more events.
        val destinations = runBlocking { viewModel.navigation.take(3).toList() }
        assertEquals(listOf(Navigation.LoginEntryScreen, Navigation.ShowProgressDialog, Navigation.SuccessLogin(false)), destinations)
        // single() also requires exactly one stored profile.
        assertEquals("Sam Shopper", pharmacyUtil.getPatientProfilesSorted().single().fullName)
        assertTrue(pharmacyUtil.isUserSignedIn())

        // Clearing the session turns isUserSignedIn back to false on the same PharmacyUtil.
        viewModel.clearSession()
        assertFalse(pharmacyUtil.isUserSignedIn())
    }

    @Test
    fun signingInOnTheAppsPageTakesThePatientOnToThePharmacySecurityQuestions() {
        useBackend(context, backend)
        // setup() takes the activity through create, start and resume, and during that it requests
        // the app's sign-in page.
        val login = Robolectric.buildActivity(PharmacyLoginActivity::class.java, PharmacyLoginActivity.build(context)).setup().get()
        signInOnTheAppsPageFor(login)

        // The pharmacy knows the shopper's account and asks one of its security questions.
        awaitMain { login.supportFragmentManager.findFragmentByTag("SecurityQuestionsFragment") != null }
    }

    @Test
    fun aShopperWithoutPharmacyAccountIsToldTheAccountIsUnlinked() {
        useBackend(context, backend)
        // With no pharmacy accounts, the backend knows no pharmacy account for the signed-in
        // shopper.
        backend.area(PharmacyEndpoints::class.java).accounts.clear()
        val login = Robolectric.buildActivity(PharmacyLoginActivity::class.java, PharmacyLoginActivity.build(context)).setup().get()
        signInOnTheAppsPageFor(login)

        awaitMain {
            // The dialog is looked up in the entry fragment's child fragment manager, not in the
            // activity's.
            login.supportFragmentManager.findFragmentByTag("PharmacyLoginEntryFragment")!!
                .childFragmentManager.findFragmentByTag("UnlinkedPatientDialog") != null
        }
    }

    @Test
    fun aLockedAccountLeavesTheRxTrackersBirthDateAsTheOnlyWayIn() {
        useBackend(context, backend)
        // single() requires the backend to start with exactly one pharmacy account, which is then
        // marked locked.
        backend.area(PharmacyEndpoints::class.java).accounts.values.single().locked = true
        val tracker = Robolectric.buildActivity(RxTrackerActivity::class.java, RxTrackerActivity.buildForLink(context, "rx-p1001"))
            .setup().get()
        // The safe call and == true treat a button that is not yet inflated as not shown, so the
        // wait keeps polling.
        awaitMain { tracker.findViewById<View>(R.id.dob_sign_in_btn)?.isShown == true }
        tracker.requireViewById<View>(R.id.dob_sign_in_btn).performClick()
        // The click starts the login for a result. Its intent is reused below, so the login
        // activity gets what the tracker put in it.
        val toLogin = shadowOf(tracker).nextStartedActivityForResult
        val login = Robolectric.buildActivity(PharmacyLoginActivity::class.java, toLogin.intent).setup().get()
        signInOnTheAppsPageFor(login)
        awaitMain { login.supportFragmentManager.findFragmentByTag("PharmacyAccountLockedFragment") != null }

        // Delivers the login's result code and intent back to the tracker, matched by the intent
        // of the original request.
        shadowOf(tracker).receiveResult(toLogin.intent, shadowOf(login).resultCode, shadowOf(login).resultIntent)
        // After the locked result, the tracker hides its birth-date sign-in group.
        assertEquals(View.GONE, tracker.requireViewById<View>(R.id.dob_sign_in_group).visibility)
    }

    /** Signs in on the app's sign-in page that [login] opened and hands the page's answer back to it. */
    private fun signInOnTheAppsPageFor(login: PharmacyLoginActivity) {
        var request: ShadowActivity.IntentForResult? = null
        // The request is assigned inside the predicate, so it holds the login's for-result start
        // once the wait ends.
        awaitMain { request = shadowOf(login).nextStartedActivityForResult; request != null }
        assertEquals(AuthenticationActivity::class.java.name, request!!.intent.component?.className)
        // The sign-in page's shadow carries the result code and intent it finished with.
        val page = shadowOf(signInOnTheAppsPage(context, backend))
        // Passing the original request intent routes the page's answer to the login's result
        // handling.
        shadowOf(login).receiveResult(request!!.intent, page.resultCode, page.resultIntent)
    }
}
