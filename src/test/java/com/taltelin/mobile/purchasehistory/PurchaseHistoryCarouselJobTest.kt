package com.taltelin.mobile.purchasehistory

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import com.taltelin.backend.Backend
import com.taltelin.backend.endpoints.IdentityEndpoints
import com.taltelin.backend.endpoints.PurchasesEndpoints
import com.taltelin.mobile.AndroidKeyStoreStandIn
import com.taltelin.mobile.banner.BannerSiteUrl
import com.taltelin.mobile.banner.test.TestTaltelinBannerFactory
import com.taltelin.mobile.home.HomeActivity
import com.taltelin.mobile.home.R
import com.taltelin.mobile.http.signIn
import com.taltelin.mobile.http.signedInRetrofit
import com.taltelin.mobile.mobileserviceselector.client.EnvironmentResolver
import com.taltelin.mobile.preferences.impl.SharedPreferencesManager
import com.taltelin.mobile.purchasehistory.carousel.impl.PurchaseHistoryCarouselFragment
import com.taltelin.mobile.purchasehistory.carousel.impl.PurchaseHistoryCarouselViewModel
import com.taltelin.mobile.purchasehistory.model.OrderStatus
import com.taltelin.mobile.purchasehistory.model.OrderSummary
import com.taltelin.mobile.purchasehistory.network.OrderSummaryMapper
import com.taltelin.mobile.purchasehistory.network.PurchaseHistoryNetworkAnalytics
import com.taltelin.mobile.purchasehistory.network.msl.MyPurchasesApi
import com.taltelin.mobile.purchasehistory.network.msl.PurchaseHistoryInteractor
import com.taltelin.mobile.purchasehistory.network.msl.PurchaseHistoryInteractor.KcpOrderResult
import com.taltelin.mobile.purchasehistory.view.PurchaseHistoryActivity
import com.taltelin.mobile.user.impl.DefaultUserManagerComponent
import com.taltelin.mobile.user.impl.credentials.OAuthCredentials
import com.taltelin.telemetry.Telemeter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Home's purchase history carousel in the running app (its own component, the shopper signed in):
 * home hosts the injected carousel, and an order's card opens the order's details.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class PurchaseHistoryCarouselJobTest {
    private val backend = Backend.start()

    @After
    fun tearDown() = backend.close()

    @Test
    fun homeHostsTheCarouselWhoseOrderCardOpensTheOrdersDetails() {
        AndroidKeyStoreStandIn.install()
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences(EnvironmentResolver.PREFERENCES_NAME, Context.MODE_PRIVATE).edit()
            .putString(EnvironmentResolver.KEY_ENVIRONMENT, EnvironmentResolver.LOCAL)
            .putString(EnvironmentResolver.KEY_LOCAL_URL, backend.baseUrl)
            .commit()
        val token = signIn(backend)
        DefaultUserManagerComponent(SharedPreferencesManager(app)).user.putCredentials(OAuthCredentials(token))
        val shopper = backend.area(IdentityEndpoints::class.java).users.values.single()
        val placed = backend.area(PurchasesEndpoints::class.java).placeOrder(shopper.id, "Pickup", "01400943", "Main Street",
            listOf(PurchasesEndpoints.Item("0001111041700", "Milk", 2, 3.49)))

        val home = Robolectric.buildActivity(HomeActivity::class.java, HomeActivity.buildHomeActivityIntent(app)).setup().get()
        val carousel = home.supportFragmentManager
            .findFragmentByTag(PurchaseHistoryCarouselFragment.FRAGMENT_TAG) as PurchaseHistoryCarouselFragment
        assertEquals(R.id.home_purchase_history_carousel, carousel.id)

        // The order's card, as the carousel's adapter reports its tap to the view model.
        val summary = orderSummary(app, token)
        assertEquals(placed.orderNo, summary.orderNumber)
        ViewModelProvider(carousel, carousel.viewModelFactory)[PurchaseHistoryCarouselViewModel::class.java]
            .onOrderClicked(summary)
        val details = shadowOf(home).nextStartedActivity
        assertEquals(PurchaseHistoryActivity::class.java.name, details.component?.className)
        assertEquals(summary, details.getParcelableExtra<OrderSummary>(PurchaseHistoryActivity.ORDER_SUMMARY_EXTRA))
    }

    private fun orderSummary(app: Context, token: String): OrderSummary {
        val telemeter = Telemeter(emptySet(), emptySet(), Dispatchers.Unconfined)
        val banner = TestTaltelinBannerFactory.createTestTaltelinBanner()
        return runBlocking {
            (PurchaseHistoryInteractor(signedInRetrofit(backend, app, token).create(MyPurchasesApi::class.java),
                PurchaseHistoryNetworkAnalytics(app, telemeter, PurchaseHistoryScope.HomePageCarousel, banner),
                telemeter, OrderSummaryMapper(BannerSiteUrl(banner)), Dispatchers.IO)
                .getOrderSummaries(arrayOf(OrderStatus.IN_PROGRESS)) as KcpOrderResult.Success).summaries.single()
        }
    }
}
