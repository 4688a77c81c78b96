/*
 * Drives ShoppableToaViewModel with a real SearchRepository, which reaches this test's Backend
 * through signed-in Retrofit, and a deep-link handler that records the string URIs it is asked to
 * open. Each test clicks an ad through stateAfterClick. That helper polls the view model's state
 * until it leaves LoadingProducts. The test then checks that state and the recorded launches. Each
 * test instance starts its own backend, and tearDown closes it.
 */
package com.taltelin.mobile.monetization.shoppable

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import com.taltelin.analytics.values.AppPageName
import com.taltelin.backend.Backend
import com.taltelin.mobile.banner.test.TestTaltelinBannerFactory
import com.taltelin.mobile.deeplink.ModernDeepLinkLaunchHandler
import com.taltelin.mobile.http.signedInRetrofit
import com.taltelin.mobile.monetization.impl.analytics.ToaAnalyticHolder
import com.taltelin.mobile.monetization.model.AdType
import com.taltelin.mobile.monetization.model.TargetedOnsiteAd
import com.taltelin.mobile.monetization.model.ToaAnalyticsScope
import com.taltelin.mobile.monetization.shoppable.ShoppableToaViewModel.ShoppableToaState
import com.taltelin.mobile.monetization.shoppable.model.ShoppableToaConfiguration
import com.taltelin.mobile.search.repository.SearchRepository
import com.taltelin.mobile.search.repository.service.SearchClient
import com.taltelin.telemetry.Telemeter
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A shoppable ad: tapping it searches its query on the backend stand-in and lists the products
 * found under it; tapping it again hides them. An ad without a keyword opens its link instead.
 */
@RunWith(RobolectricTestRunner::class)
class ShoppableToaJobTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * Started in a field initializer, so every test method's fresh instance gets its own backend.
     */
    private val backend = Backend.start()
    /**
     * Only the String overload appends here, so a launch through the Uri or Intent overload would
     * leave this list empty.
     */
    private val opened = mutableListOf<String>()
    private val launcher = object : ModernDeepLinkLaunchHandler {
        override fun launch(activity: Activity, sourceIntent: Intent) = Unit
        override fun launch(context: Context, uri: Uri, maintainBackStack: Boolean) = Unit
        override fun launch(context: Context, uri: String, maintainBackStack: Boolean) {
            opened += uri
        }
    }
    private val viewModel = ShoppableToaViewModel(
        SearchRepository(SearchClient(signedInRetrofit(backend, context, null), TestTaltelinBannerFactory.createTestTaltelinBanner(), Dispatchers.IO)),
        ToaAnalyticHolder(Telemeter(emptySet(), emptySet(), Dispatchers.Unconfined)),
        launcher
    )
    private val configuration = ShoppableToaConfiguration(false, false, AppPageName.Home, "Shoppable TOA", ToaAnalyticsScope.Hero, null)

    @After
    fun tearDown() = backend.close()

    /**
     * Only the URL varies, so two clicks in one test hit the same ad, with the same ids. Whether a
     * keyword parameter is present depends on the URL's query.
     */
    private fun ad(url: String) = TargetedOnsiteAd("toa-1", "imp-1", AdType.BANNER, "", url, 0, "Milk", "slot-1", true)

    /**
     * Clicks, then makes at most 200 rounds of idling the main looper and sleeping 25 ms, about 5
     * s in all. It returns the first state other than LoadingProducts. Searches run on
     * Dispatchers.IO, so the result arrives later.
     */
    private fun stateAfterClick(toa: TargetedOnsiteAd): ShoppableToaState {
        viewModel.toaClicked(configuration, toa, context)
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            val state = viewModel.shoppableToaState.value
            // Idling before the read lets posted main-thread work update the state first.
            if (state != ShoppableToaState.LoadingProducts) return state
            Thread.sleep(25)
        }
        // Reached only on timeout. It returns LoadingProducts, so the caller's cast or equality
        // check fails.
        return viewModel.shoppableToaState.value
    }

    @Test
    fun tappingTheAdListsTheProductsOfItsQueryAndTappingAgainHidesThem() {
        val toa = ad("https://www.example.com/search?query=whole%20mi&keyword=milk")
        // The cast throws if the first click ends in any state other than Products.
        val shown = stateAfterClick(toa) as ShoppableToaState.Products
        assertEquals(listOf("0001111041700", "0001111041800"), shown.productUpcs)
        // A second click on the same ad returns to NoAction, which hides the list again.
        assertEquals(ShoppableToaState.NoAction, stateAfterClick(toa))
        // Neither click opened the ad's link, because a keyword was present.
        assertEquals(emptyList<String>(), opened)
    }

    @Test
    fun anAdWithoutAKeywordOpensItsLink() {
        val url = "https://www.example.com/weeklyad"
        assertEquals(ShoppableToaState.NoAction, stateAfterClick(ad(url)))
        // The link is launched exactly once, as the same string.
        assertEquals(listOf(url), opened)
    }
}
