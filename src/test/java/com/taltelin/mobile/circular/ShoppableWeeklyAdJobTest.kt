package com.taltelin.mobile.circular

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import com.taltelin.backend.Backend
import com.taltelin.backend.endpoints.SavingsEndpoints
import com.taltelin.mobile.R
import com.taltelin.mobile.TaltelinApplication
import com.taltelin.mobile.circular.view.ShoppableWeeklyAdDetailFragment
import com.taltelin.mobile.circular.view.ShoppableWeeklyAdFragment
import com.taltelin.mobile.circular.view.WeeklyAdActivity
import com.taltelin.mobile.coupon.savings.vm.coupons
import com.taltelin.mobile.digitalcoupons.model.state.CouponList
import com.taltelin.mobile.shoppinglist.ShoppingListParts
import com.taltelin.oktaauth.signInTheApp
import java.util.concurrent.TimeUnit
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
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The shoppable weekly ad in the running app (its own component, the stand-in, the shopper signed in
 * on the app's sign-in page, the device online), as the savings center's weekly ad banner opens it:
 * after its loading screen it draws the shopper's coupons as its digital deals, and a deal's details
 * put the deal on the shopper's list.
 */
@RunWith(RobolectricTestRunner::class)
class ShoppableWeeklyAdJobTest {
    private val backend = Backend.start()
    private val app = RuntimeEnvironment.getApplication() as TaltelinApplication

    @After
    fun tearDown() = backend.close()

    @Test
    fun theWeeklyAdDrawsTheCouponListAndADealGoesOnTheList() {
        val parts = ShoppingListParts(app, backend)
        signInTheApp(app, backend)
        // The weekly ad checks for the internet capability, which Robolectric's default network lacks.
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        runBlocking { parts.interactor.createShoppingList("Weekly") }

        val screen = Robolectric.buildActivity(WeeklyAdActivity::class.java, WeeklyAdActivity.buildActivity(app)).setup()
        val activity = screen.get()
        val weeklyAd = activity.supportFragmentManager.findFragmentById(R.id.weekly_ad_container) as ShoppableWeeklyAdFragment
        // After its loading screen, the weekly ad draws the deals that it collects from the coupon list.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        // The signed-in shopper's digital deals are the coupons that the stand-in offers them.
        val deals = waitFor { weeklyAd.couponViewModel.couponListStateFlow.value.takeIf { it !is CouponList.Loading } }
        assertTrue(deals is CouponList.Content)
        assertEquals(backend.area(SavingsEndpoints::class.java).offers.values.map { it.title }.sorted(),
            deals.coupons!!.mapNotNull { it.coupon.title }.sorted())
        // The screen shows the deals, not its network error.
        val texts = waitFor { activity.window.decorView.find()?.semanticsOwner?.getAllSemanticsNodes(mergingEnabled = false)
            ?.flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
            ?.takeIf { "Weekly Digital Deals" in it } }
        assertTrue(texts.none { it.startsWith("We couldn't load the weekly ad") })

        weeklyAd.navigateToDetails()
        ShadowLooper.idleMainLooper()
        val details = activity.supportFragmentManager.findFragmentById(R.id.weekly_ad_container) as ShoppableWeeklyAdDetailFragment
        details.clipWeeklyAdItem()
        val onList = waitFor { parts.repo.fetchAllItemsInActiveList(runBlocking { parts.interactor.getActiveList() }).takeIf { it.isNotEmpty() } }
        assertEquals(listOf("Mocked Weekly Ad item"), onList.map { it.name })
        // The screens' compositions end with the activity, before the next test's.
        screen.pause().stop().destroy()
    }

    private fun <T : Any> waitFor(read: () -> T?): T {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            read()?.let { return it }
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        return read() ?: throw AssertionError("not reached in 10 s")
    }

    private fun View.find(): RootForTest? = this as? RootForTest
        ?: (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).find() } }
}
