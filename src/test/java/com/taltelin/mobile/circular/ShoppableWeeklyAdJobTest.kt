package com.taltelin.mobile.circular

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
import org.robolectric.shadows.ShadowLooper

/**
 * The shoppable weekly ad in the running app (its own component, the stand-in, the shopper signed in
 * on the app's sign-in page), as the savings center's weekly ad banner opens it: after its loading
 * screen it draws the shopper's coupons as its digital deals, and a deal's details put the deal on
 * the shopper's list.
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
}
