/*
 * Builds ESpotToaViewModel over ToaUseCase and ToaRepository, which reach the backend through a
 * Moshi Retrofit. The user component's isAuthenticated is fixed for each test. Each test places
 * ads on the backend, loads the purchase-details espot, and reads showESpotToa. A signed-in
 * shopper gets the PURCHASE_DETAILS ad, with an image URL built from the banner's URL and the
 * asset id; a signed-out one gets none.
 */
package com.taltelin.mobile.espot

import android.content.Context
import android.os.Looper
import com.taltelin.backend.Backend
import com.taltelin.backend.endpoints.EngageEndpoints
import com.taltelin.mobile.banner.BannerSiteUrl
import com.taltelin.mobile.banner.test.TestTaltelinBannerFactory
import com.taltelin.mobile.espot.model.ESpotAnalyticsScope
import com.taltelin.mobile.espot.model.ESpotRequest
import com.taltelin.mobile.espot.model.ESpotSource
import com.taltelin.mobile.espot.model.ESpotTarget
import com.taltelin.mobile.espot.viewmodel.ESpotToaViewModel
import com.taltelin.mobile.http.NetworkModule
import com.taltelin.mobile.http.signedInRetrofit
import com.taltelin.mobile.monetization.impl.analytics.ToaAnalyticHolder
import com.taltelin.mobile.monetization.impl.network.ToaRepository
import com.taltelin.mobile.monetization.impl.usecase.ToaUseCase
import com.taltelin.mobile.monetization.impl.util.ToaNetworkUtils
import com.taltelin.mobile.monetization.wiring.ToaApiModule
import com.taltelin.mobile.user.TaltelinUser
import com.taltelin.mobile.user.TaltelinUserManagerComponent
import com.taltelin.telemetry.Telemeter
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A page's espot shows the ad that the ad service places on it, with the image for the device (its tap: ListEspotJobTest). */
@RunWith(RobolectricTestRunner::class)
class ESpotJobTest {
    private lateinit var backend: Backend
    private val context: Context = RuntimeEnvironment.getApplication()
    private val banner = TestTaltelinBannerFactory.createTestTaltelinBanner()

    @Before
    fun setUp() {
        backend = Backend.start()
    }

    @After
    fun tearDown() = backend.close()

    private fun viewModel(signedIn: Boolean): ESpotToaViewModel {
        val module = NetworkModule()
        // The Retrofit is unsigned (token null); sign-in state reaches the use case only through
        // the user component below.
        val retrofit = module.provideMoshiRetrofit(signedInRetrofit(backend, context, null), module.provideMoshi())
        // Only isAuthenticated varies between tests; getUser is always null, so the use case sees
        // the sign-in flag without a user object.
        val user = object : TaltelinUserManagerComponent {
            override fun isAuthenticated() = signedIn
            override fun getUser(): TaltelinUser? = null
        }
        val useCase = ToaUseCase(ToaRepository(ToaApiModule.provideToaApi(retrofit)), BannerSiteUrl(banner),
            ToaNetworkUtils(context, banner), user, Dispatchers.IO)
        return ESpotToaViewModel(useCase, ToaAnalyticHolder(Telemeter(emptySet(), emptySet(), Dispatchers.Unconfined)))
    }

    private fun ESpotToaViewModel.load() {
        // As the purchase details page asks for its espot.
        loadToa(ESpotRequest("014", "00943", mutableListOf(""), ESpotSource.StartMyCart, ESpotTarget.PurchaseDetails),
            ESpotAnalyticsScope.PurchaseDetailsCompleted)
        // Polls for up to ten seconds, idling the main looper each pass so results posted there
        // reach showESpotToa; it returns at the deadline even if nothing was set.
        val until = System.currentTimeMillis() + 10_000
        while (!showESpotToa.isInitialized && System.currentTimeMillis() < until) {
            Thread.sleep(5)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun thePagesAdIsShownWithItsImageForTheDevice() {
        // The LIST ad sits beside the PURCHASE_DETAILS one, so showing "Fresh berries" proves the
        // ad is chosen by the page's placement.
        backend.area(EngageEndpoints::class.java).ads += listOf(
            EngageEndpoints.Ad("PURCHASE_DETAILS", "asset-1", "Fresh berries", nativeUrl = "search?query=berries"),
            EngageEndpoints.Ad("LIST", "asset-2", "Coffee", nativeUrl = "search?query=coffee")
        )
        val viewModel = viewModel(signedIn = true)
        viewModel.load()

        val toa = viewModel.showESpotToa.value!!
        assertEquals("Fresh berries", toa.name)
        // Only the prefix up to asset-1-android- is fixed, and what follows is left open; the URL
        // is the failure message.
        assertTrue(toa.imageUrl, toa.imageUrl.startsWith("https://www.${banner.bannerUrl}/ads/images/asset-1-android-"))
    }

    @Test
    fun aSignedOutShopperSeesNoAd() {
        backend.area(EngageEndpoints::class.java).ads += EngageEndpoints.Ad("PURCHASE_DETAILS", "asset-1", "Fresh berries")
        val viewModel = viewModel(signedIn = false)
        viewModel.load()
        // A null here covers both no value ever set and a value set to null; either way, no ad
        // reaches a signed-out shopper.
        assertNull(viewModel.showESpotToa.value)
    }
}
