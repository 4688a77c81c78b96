package com.taltelin.mobile.purchasehistory

import com.taltelin.backend.Backend
import com.taltelin.backend.endpoints.IdentityEndpoints
import com.taltelin.backend.endpoints.PurchasesEndpoints
import com.taltelin.mobile.AndroidKeyStoreStandIn
import com.taltelin.mobile.banner.BannerSiteUrl
import com.taltelin.mobile.banner.test.TestTaltelinBannerFactory
import com.taltelin.mobile.deeplink.BannerDeepLinkDispatcher
import com.taltelin.mobile.deeplink.DeepLinkingModule
import com.taltelin.mobile.http.signIn
import com.taltelin.mobile.http.signedInRetrofit
import com.taltelin.mobile.preferences.impl.SharedPreferencesManager
import com.taltelin.mobile.purchasehistory.model.OrderStatus
import com.taltelin.mobile.purchasehistory.network.OrderSummaryMapper
import com.taltelin.mobile.purchasehistory.network.PurchaseHistoryNetworkAnalytics
import com.taltelin.mobile.purchasehistory.network.msl.MyPurchasesApi
import com.taltelin.mobile.purchasehistory.network.msl.PurchaseHistoryInteractor
import com.taltelin.mobile.purchasehistory.network.msl.PurchaseHistoryInteractor.KcpOrderResult
import com.taltelin.mobile.purchasehistory.purchasedetails.impl.view.PurchaseDetailsFragment
import com.taltelin.mobile.purchasehistory.view.PurchaseHistoryActivity
import com.taltelin.mobile.purchasehistory.view.PurchaseHistoryEntryPointImpl
import com.taltelin.mobile.purchasehistory.view.mypurchases.MyPurchasesFragment
import com.taltelin.mobile.user.impl.DefaultUserManagerComponent
import com.taltelin.mobile.user.impl.credentials.OAuthCredentials
import com.taltelin.telemetry.Telemeter
import kotlinx.coroutines.Dispatchers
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

/**
 * Purchase history in the running app (its own component, the shopper signed in): the deep link
 * banner://mypurchases opens it on the orders list, and an order of the list opens on its details.
 */
@RunWith(RobolectricTestRunner::class)
class PurchaseHistoryScreenJobTest {
    private val backend = Backend.start()

    @After
    fun tearDown() = backend.close()

    @Test
    fun theDeepLinkOpensTheOrdersListAndAnOrderOpensItsDetails() {
        AndroidKeyStoreStandIn.install()
        val app = RuntimeEnvironment.getApplication()
        val token = signIn(backend)
        DefaultUserManagerComponent(SharedPreferencesManager(app)).user.putCredentials(OAuthCredentials(token))
        val shopper = backend.area(IdentityEndpoints::class.java).users.values.single()
        val placed = backend.area(PurchasesEndpoints::class.java).placeOrder(shopper.id, "Pickup", "01400943", "Main Street",
            listOf(PurchasesEndpoints.Item("0001111041700", "Milk", 2, 3.49)))

        BannerDeepLinkDispatcher(DeepLinkingModule.provideDeepLinkRegistry())
            .dispatchFrom(app, "banner://mypurchases", maintainBackStack = false)
        val link = shadowOf(app).nextStartedActivity
        assertEquals(PurchaseHistoryActivity::class.java.name, link.component?.className)
        val history = Robolectric.buildActivity(PurchaseHistoryActivity::class.java, link).setup().get()
        val orders = history.supportFragmentManager.findFragmentByTag("MY PURCHASES ORDERS FRAGMENT")!!
        assertTrue(orders.childFragmentManager.findFragmentByTag(MyPurchasesFragment.FRAGMENT_TAG) is MyPurchasesFragment)

        // The order as the list has it, opened as the list opens it.
        val telemeter = Telemeter(emptySet(), emptySet(), Dispatchers.Unconfined)
        val banner = TestTaltelinBannerFactory.createTestTaltelinBanner()
        val summary = runBlocking {
            (PurchaseHistoryInteractor(signedInRetrofit(backend, app, token).create(MyPurchasesApi::class.java),
                PurchaseHistoryNetworkAnalytics(app, telemeter, PurchaseHistoryScope.PurchaseHistory, banner),
                telemeter, OrderSummaryMapper(BannerSiteUrl(banner)), Dispatchers.IO)
                .getOrderSummaries(arrayOf(OrderStatus.IN_PROGRESS)) as KcpOrderResult.Success).summaries.single()
        }
        assertEquals(placed.orderNo, summary.orderNumber)
        val details = Robolectric.buildActivity(PurchaseHistoryActivity::class.java,
            PurchaseHistoryEntryPointImpl().intentForPurchaseDetails(app, summary, null)).setup().get()
        assertTrue(details.supportFragmentManager.findFragmentByTag("MY PURCHASES DETAILS FRAGMENT") is PurchaseDetailsFragment)
    }
}
