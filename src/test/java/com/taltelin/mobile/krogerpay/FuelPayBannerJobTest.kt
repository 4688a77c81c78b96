/*
 * Signs a shopper in by storing OAuth credentials and serves two ads from the backend. It then
 * adds the fuel pay fragment with no view and polls its view model until the banner state leaves
 * NoToa. Only the FUEL_PAYMENT ad should become the banner; the HOME ad is there so that choosing
 * the wrong ad fails the test.
 */
package com.taltelin.mobile.krogerpay

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.taltelin.backend.Backend
import com.taltelin.backend.endpoints.EngageEndpoints
import com.taltelin.mobile.http.useBackend
import com.taltelin.mobile.krogerpay.fuelpay.ui.ToaFuelPayFragment
import com.taltelin.mobile.krogerpay.fuelpay.viewmodel.FuelPaySummaryViewModel
import com.taltelin.mobile.preferences.impl.SharedPreferencesManager
import com.taltelin.mobile.user.impl.DefaultUserManagerComponent
import com.taltelin.mobile.user.impl.credentials.OAuthCredentials
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/**
 * Fuel pay's begin-fueling banner, injected by the app component: for a signed-in shopper it
 * holds the ad the ad service places on fuel payment.
 */
@RunWith(RobolectricTestRunner::class)
class FuelPayBannerJobTest {
    private val app: Context = RuntimeEnvironment.getApplication()
    /**
     * JUnit creates a new instance for each test, so each test gets its own backend, which
     * tearDown closes.
     */
    private val backend = Backend.start()

    @After
    fun tearDown() = backend.close()

    @Test
    fun theFuelPaymentAdIsTheBanner() {
        // The app is pointed at this backend before the credentials are stored and the fragment
        // starts loading, so every request it makes goes there.
        useBackend(app, backend)
        // Stores the token through the same preferences the app reads, which makes the shopper
        // count as signed in.
        DefaultUserManagerComponent(SharedPreferencesManager(app)).user.putCredentials(OAuthCredentials("token"))
        backend.area(EngageEndpoints::class.java).ads += listOf(
            EngageEndpoints.Ad("HOME", "asset-1", "Fresh berries"),
            EngageEndpoints.Ad("FUEL_PAYMENT", "asset-2", "Save at the pump")
        )

        // Without a view attached: the banner's state, not its drawing.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = ToaFuelPayFragment.newInstance()
        activity.supportFragmentManager.beginTransaction().add(fragment, ToaFuelPayFragment.FRAGMENT_TAG).commitNow()
        // The ad loads away from the test thread. The loop idles the main looper so that posted
        // results reach the view model, and it sleeps between rounds for up to 10 seconds.
        val deadline = System.currentTimeMillis() + 10_000
        while (fragment.viewModel.bannerToaState.value is FuelPaySummaryViewModel.ToaBannerView.NoToa &&
            System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }

        // If the deadline passes with the state still NoToa, this cast throws a ClassCastException
        // instead of failing an assertion.
        val banner = fragment.viewModel.bannerToaState.value as FuelPaySummaryViewModel.ToaBannerView.BannerToa
        assertEquals("Save at the pump", banner.toa.name)
    }
}
