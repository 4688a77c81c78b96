package com.taltelin.mobile.home

import android.os.Looper
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getAllSemanticsNodes
import com.taltelin.backend.Backend
import com.taltelin.backend.endpoints.EngageEndpoints
import com.taltelin.mobile.ImagesOnTheirWay.imagesStayOnTheirWay
import com.taltelin.mobile.home.common.view.toa.ToaHomeBannerFragment
import com.taltelin.mobile.home.common.view.toa.ToaHomeBannerViewModel.ToaBannerView
import com.taltelin.mobile.search.view.espot.EspotSearchActivity
import com.taltelin.mobile.search.view.searchresult.BaseSearchActivity
import com.taltelin.oktaauth.awaitMain
import com.taltelin.oktaauth.signInTheApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Home's ad banner in the running app (its own component, the shopper signed in on the app's sign-in page):
 * home shows the ad that the ad service places on the home page (not one placed elsewhere), and the ad's
 * tap opens the search that its link names.
 */
@RunWith(RobolectricTestRunner::class)
class HomeAdBannerJobTest {
    private val backend = Backend.start()

    @After
    fun tearDown() = backend.close()

    @Test
    fun homeShowsTheAdPlacedOnHomeWhoseTapOpensItsLink() {
        val app = RuntimeEnvironment.getApplication()
        signInTheApp(app, backend)
        backend.area(EngageEndpoints::class.java).ads += listOf(
            EngageEndpoints.Ad("LIST", "asset-list", "Coffee", nativeUrl = "search?query=coffee"),
            EngageEndpoints.Ad("HOME", "asset-home", "Fresh berries", nativeUrl = "search?query=berries")
        )

        // This machine has no network: the ad's image stays on its way (a failed image would drop the ad, as the app means).
        imagesStayOnTheirWay(app)

        val home = Robolectric.buildActivity(HomeActivity::class.java, HomeActivity.buildHomeActivityIntent(app)).setup().get()
        val banner = home.supportFragmentManager.findFragmentByTag(ToaHomeBannerFragment.FRAGMENT_TAG) as ToaHomeBannerFragment
        assertEquals(R.id.home_toa_banner, banner.id)
        awaitMain { banner.viewModel.bannerToaState.value is ToaBannerView.BannerToa }
        assertEquals("Fresh berries", (banner.viewModel.bannerToaState.value as ToaBannerView.BannerToa).toa.name)

        // The banner's card, tapped as its compose view reports it.
        val root = (banner.requireView() as ViewGroup).getChildAt(0) as RootForTest
        val card = { root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true).firstOrNull { SemanticsActions.OnClick in it.config } }
        val deadline = System.currentTimeMillis() + 20_000
        while (card() == null && System.currentTimeMillis() < deadline) {
            // Frames are posted ahead on the main looper's clock: let it run on, as the device's would.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(10)
        }
        card()!!.config[SemanticsActions.OnClick].action!!.invoke()
        val search = shadowOf(home).nextStartedActivity
        assertEquals(EspotSearchActivity::class.java.name, search.component?.className)
        assertEquals("berries", search.getParcelableExtra<EspotSearchActivity.Args>(BaseSearchActivity.EXTRA_ARGS)?.searchTerm)
    }
}
