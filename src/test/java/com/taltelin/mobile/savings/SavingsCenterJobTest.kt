package com.taltelin.mobile.savings

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.node.RootForTest
import com.taltelin.analytics.BehavioralAnalytics
import com.taltelin.analytics.BehavioralAnalyticsRelay
import com.taltelin.analytics.scenarios.LoadCoupon
import com.taltelin.analytics.values.AppPageName
import com.taltelin.backend.Backend
import com.taltelin.backend.endpoints.SavingsEndpoints
import com.taltelin.design.components.KdsPrice
import com.taltelin.mobile.coupon.cashback.savings.vm.SavingsCenterCashBackViewModel
import com.taltelin.mobile.coupon.common.util.analytics.ZeroBasedPosition
import com.taltelin.mobile.coupon.onboarding.view.push.PushNotificationsOnboardingActivity
import com.taltelin.mobile.digitalcoupons.model.state.CouponList
import com.taltelin.mobile.savings.cashout.api.alayer.model.CashbackBalance
import com.taltelin.mobile.savings.landing.view.SavingsCenterActivity
import com.taltelin.mobile.savings.landing.view.SavingsCenterFragment
import com.taltelin.mobile.shoppinglist.awaitMain
import com.taltelin.oktaauth.signInTheApp
import com.taltelin.telemetry.Relay
import java.time.Duration
import java.time.LocalDate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runners.MethodSorters
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The savings center in the running app (its own component, the shopper signed in on the app's
 * sign-in page): its carousels list the shopper's coupons (loading one records its load event and
 * opens the push-notification opt-in), their cash back deals apart, and their cash back balance,
 * cashed out to the shopper's card.
 */
@RunWith(RobolectricTestRunner::class)
// The cents case reads the drawn page, which Compose draws only for the first test of a JVM: it runs first.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class SavingsCenterJobTest {
    private val app = RuntimeEnvironment.getApplication()
    private val backend = Backend.start()
    private val savings = backend.area(SavingsEndpoints::class.java)

    @After
    fun tearDown() = backend.close()

    @Test
    fun theCarouselsListCouponsAndCashBackDealsApartALoadOpensThePushOptInAndTheBalanceIsCashedOut() {
        savings.addOffer(
            SavingsEndpoints.Offer("0009", "\$2.00 cash back on salad", "\$2.00", "Any bagged salad.", LocalDate.now().plusDays(9), type = "cash_back")
        )
        signInTheApp(app, backend)
        val screen = Robolectric.buildActivity(SavingsCenterActivity::class.java, SavingsCenterActivity.buildIntent(app)).setup().get()
        val center = screen.supportFragmentManager.findFragmentByTag(SavingsCenterFragment.FRAGMENT_TAG) as SavingsCenterFragment
        val coupons = center.couponViewModel
        val cashBack = center.cashbackViewModel

        assertEquals(listOf("Save \$1.00 on any cereal", "Save 50¢ on milk", "Save \$2.00 on coffee"), titles(coupons.coupons))
        assertEquals(listOf("\$2.00 cash back on salad"), titles(cashBack.coupons))

        // Loading a coupon to the card opens the push-notification opt-in.
        val cereal = content(coupons.coupons).first()
        shadowOf(app).clearNextStartedActivities()
        coupons.couponActionClicked(cereal.coupon, cereal.state, ZeroBasedPosition(0))
        val offered = awaitMain { shadowOf(app).nextStartedActivity }
        assertEquals(PushNotificationsOnboardingActivity::class.java.name, offered.component?.className)
        assertEquals(setOf("0001"), savings.clipped.values.single())
        // The load is recorded as the carousel's first coupon, on the savings page.
        val recorder = coupons.telemeter.field<Set<Relay>>("relays").filterIsInstance<BehavioralAnalyticsRelay>().single()
            .field<BehavioralAnalytics.Recorder>("behavioralAnalytics")
        val load = awaitMain { recorder.records.map { it.data }.filterIsInstance<LoadCoupon>().singleOrNull() }
        assertEquals("0001", load.coupons?.single()?.couponID)
        assertEquals(1L, load.elementRank)
        assertEquals(AppPageName.Savings, load.page)

        // The screen loads the balance as it opens.
        assertEquals(20.0, balance(cashBack) { it is CashbackBalance.Content }.amount, 0.001)
        cashBack.balanceActionClicked(cashBack.balance.value)
        assertEquals(0.0, balance(cashBack) { it is CashbackBalance.Content && it.amount == 0.0 }.amount, 0.001)
        assertEquals(0.0, savings.cashBack.values.single().total, 0.001)
    }

    @OptIn(ExperimentalComposeUiApi::class)
    @Test
    fun aCashBackDealInCentsIsPricedInCents() {
        savings.addOffer(
            SavingsEndpoints.Offer("0010", "Save 25¢ on bananas", "25¢ cash back on 2 lb. bananas", "A 2 lb. bag of bananas.", LocalDate.now().plusDays(9), type = "cash_back")
        )
        signInTheApp(app, backend)
        val screen = Robolectric.buildActivity(SavingsCenterActivity::class.java, SavingsCenterActivity.buildIntent(app)).setup().get()

        // The deal's card prices it from its masterbrand title: 25 cents. The clock runs on for Compose's frames.
        val prices = awaitMain {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            // Robolectric draws no window: lay the page out as the next frame would.
            ((screen.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).getChildAt(0) as RootForTest).measureAndLayoutForTest()
            screen.window.decorView.prices().takeIf { "\$0.25" in it || "\$25.00" in it }
        }
        assertTrue(prices.toString(), "\$0.25" in prices)
    }

    private fun View.prices(): List<String> = when (this) {
        is KdsPrice -> listOfNotNull(contentDescription?.toString())
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).prices() }
        else -> emptyList()
    }

    private fun content(coupons: Flow<CouponList>): CouponList.Content =
        runBlocking { withTimeout(10_000) { coupons.first { it is CouponList.Content } as CouponList.Content } }

    private fun titles(coupons: Flow<CouponList>): List<String?> = content(coupons).map { it.coupon.title }

    private fun balance(viewModel: SavingsCenterCashBackViewModel, until: (CashbackBalance) -> Boolean): CashbackBalance.Content =
        awaitMain { viewModel.balance.value.takeIf(until) as CashbackBalance.Content? }

    @Suppress("UNCHECKED_CAST")
    private fun <T> Any.field(name: String): T =
        javaClass.getDeclaredField(name).apply { isAccessible = true }.get(this) as T
}
