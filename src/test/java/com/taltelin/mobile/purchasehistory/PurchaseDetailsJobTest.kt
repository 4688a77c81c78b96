/*
 * Runs PurchaseDetailsInteractor and CancelOrderInteractor against a Backend that is started fresh
 * for each test. details() builds the interactor's full dependency graph by hand from one Retrofit
 * signed in with the token, so each call yields a new interactor and reassigns cart. Each test
 * places orders directly in the backend's PurchasesEndpoints area for the single signed-in user.
 * It then reads them back through the interactor and checks the mapped details or the cancel
 * outcome.
 */
package com.taltelin.mobile.purchasehistory

import android.content.Context
import com.taltelin.backend.Backend
import com.taltelin.backend.endpoints.IdentityEndpoints
import com.taltelin.backend.endpoints.PurchasesEndpoints
import com.taltelin.configuration_manager.manager.ConfigurationManager
import com.taltelin.mobile.ApplicationBuild
import com.taltelin.mobile.banner.test.TestTaltelinBannerFactory
import com.taltelin.mobile.cart.di.AtlasCartsApiModule
import com.taltelin.mobile.cart.repository.CartHelper
import com.taltelin.mobile.commons.EnrichedProductFetcher
import com.taltelin.mobile.commons.service.EnrichedProductWebServiceAdapter
import com.taltelin.mobile.http.NetworkModule
import com.taltelin.mobile.http.signIn
import com.taltelin.mobile.http.signedInRetrofit
import com.taltelin.mobile.preferences.impl.SharedPreferencesManager
import com.taltelin.mobile.productmanager.ProductConverterCoInteractor
import com.taltelin.mobile.purchasehistory.model.OrderStatus
import com.taltelin.mobile.purchasehistory.model.PurchaseType
import com.taltelin.mobile.purchasehistory.purchasedetails.PurchaseDetailsProvider.Result
import com.taltelin.mobile.purchasehistory.purchasedetails.PurchaseDetailsRequest
import com.taltelin.mobile.purchasehistory.purchasedetails.impl.cancelorder.CancelOrderInteractor
import com.taltelin.mobile.purchasehistory.purchasedetails.impl.network.PurchaseDetailsInteractor
import com.taltelin.mobile.purchasehistory.purchasedetails.impl.network.mapper.EReceiptMapper
import com.taltelin.mobile.purchasehistory.purchasedetails.impl.network.mapper.PurchaseDetailsMapper
import com.taltelin.mobile.purchasehistory.purchasedetails.impl.view.ItemsByPackageMapper
import com.taltelin.mobile.purchasehistory.purchasedetails.wiring.CancelOrderNetworkModule
import com.taltelin.mobile.purchasehistory.purchasedetails.wiring.PurchaseDetailsNetworkModule
import com.taltelin.mobile.store.di.StoreDetailsModule
import com.taltelin.mobile.store.di.StoresApiModule
import com.taltelin.mobile.store.domain.StoreFilterCache
import com.taltelin.mobile.store.service.StoreServiceManager
import com.taltelin.mobile.util.log.CrashlyticsLoggerDelegate
import com.taltelin.telemetry.Telemeter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Opening a purchase: an order's details hold its items (titled from the catalog), and a completed order can't be
 * cancelled (add all and cancelling an order in progress: PurchaseDetailsActionsJobTest).
 */
@RunWith(RobolectricTestRunner::class)
class PurchaseDetailsJobTest {
    /**
     * Assigned in setUp before each test and closed in tearDown, so no users or orders carry over
     * from one test to the next.
     */
    private lateinit var backend: Backend
    private val context: Context = RuntimeEnvironment.getApplication()
    private val banner = TestTaltelinBannerFactory.createTestTaltelinBanner()
    /**
     * Built with two empty sets and Dispatchers.Unconfined, and shared by every interactor and
     * mapper the tests build.
     */
    private val telemeter = Telemeter(emptySet(), emptySet(), Dispatchers.Unconfined)
    /**
     * Each item holds a code, a name, a count and a unit price: milk comes to 2 × 3.49 = 6.98 and
     * bananas to 3 × 0.59 = 1.77.
     */
    private val milk = PurchasesEndpoints.Item("0001111041700", "Milk", 2, 3.49)
    private val bananas = PurchasesEndpoints.Item("0000000004011", "Bananas", 3, 0.59)

    @Before
    fun setUp() {
        backend = Backend.start()
    }

    @After
    fun tearDown() = backend.close()

    /**
     * Set as a side effect of each details() call and read in that same call, when
     * ProductConverterCoInteractor is built.
     */
    private lateinit var cart: CartHelper

    private fun details(token: String): PurchaseDetailsInteractor {
        // Every API below is created from this one instance, so all requests carry the given token
        // to the same backend.
        val retrofit = signedInRetrofit(backend, context, token)
        val network = NetworkModule()
        // One fetcher serves both the CartHelper and the PurchaseDetailsMapper.
        val fetcher = EnrichedProductFetcher(
            EnrichedProductWebServiceAdapter(retrofit, context), context, CrashlyticsLoggerDelegate(), ApplicationBuild(context, banner)
        )
        cart = CartHelper(AtlasCartsApiModule().provideAtlasCartsApi(retrofit), fetcher, banner, SharedPreferencesManager(context), Dispatchers.IO)
        val stores = StoreServiceManager(StoresApiModule().provideStoresApi(retrofit), StoreFilterCache(SharedPreferencesManager(context)),
            StoreDetailsModule.provideStoreCacheDao(StoreDetailsModule.provideStoreDetailsDatabase(context)), Dispatchers.IO)
        // Built with an empty set; the same instance goes to both EReceiptMapper and the
        // interactor.
        val configurations = ConfigurationManager(emptySet(), context)
        return PurchaseDetailsInteractor(
            PurchaseDetailsNetworkModule.providePurchaseDetailsApi(retrofit), telemeter,
            PurchaseDetailsMapper(fetcher, banner, ItemsByPackageMapper(telemeter, banner), ProductConverterCoInteractor(cart, Dispatchers.IO)),
            stores, EReceiptMapper(banner, configurations),
            PurchaseDetailsNetworkModule.providesReceiptsApi(network.provideMoshiRetrofit(retrofit, network.provideMoshi())),
            configurations, Dispatchers.IO,
        )
    }

    @Test
    fun anOrdersDetailsShowItsItems() = runBlocking {
        val token = signIn(backend)
        // signIn leaves exactly one user in the identity area, and single() throws if there are
        // none or several.
        val shopper = backend.area(IdentityEndpoints::class.java).users.values.single()
        val order = backend.area(PurchasesEndpoints::class.java).placeOrder(shopper.id, "Pickup", "01400943", "Main Street", listOf(milk, bananas))

        // The store id "01400943" given at placement is passed split into "014" and "00943". The
        // cast throws if the interactor returns anything other than Success.
        val result = details(token).getPurchaseDetails(
            PurchaseDetailsRequest.KcpWithStore(order.orderNo, PurchaseType.Pickup, OrderStatus.IN_PROGRESS, "014", "00943")
        ) as Result.Success
        assertEquals(order.orderNo, result.details.orderNumber)
        assertEquals(OrderStatus.IN_PROGRESS, result.details.status)
        // The expected title is "Whole Milk" while the order's item is named "Milk", so the title
        // has to come from the product lookup. The integer counts come back as doubles.
        assertEquals(listOf("Whole Milk" to 2.0, "Bananas" to 3.0), result.details.items.map { it.title to it.quantity })
        // 6.98 + 1.77 = 8.75, compared within 0.001 to absorb floating-point error.
        assertEquals(8.75, result.details.costSummary.total, 0.001)

        // No order "999" was placed, so the request fails and the interactor reports the HTTP
        // status in code.
        val missing = details(token).getPurchaseDetails(PurchaseDetailsRequest.KcpOnly("999", PurchaseType.Pickup, OrderStatus.IN_PROGRESS))
        assertEquals(404, (missing as Result.Failed).code)
    }

    @Test
    fun aCompletedOrderIsNotCancelledAndSendsTheShopperToSupport() = runBlocking {
        val token = signIn(backend)
        val shopper = backend.area(IdentityEndpoints::class.java).users.values.single()
        val purchases = backend.area(PurchasesEndpoints::class.java)
        val order = purchases.placeOrder(shopper.id, "Pickup", "01400943", "Main Street", listOf(milk))
        // The details are fetched while the order is still in progress, and the status changes
        // only afterwards, on the backend's own order record.
        val details = (details(token).getPurchaseDetails(
            PurchaseDetailsRequest.KcpOnly(order.orderNo, PurchaseType.Pickup, OrderStatus.IN_PROGRESS)
        ) as Result.Success).details
        val cancel = CancelOrderInteractor(CancelOrderNetworkModule.provideCancelOrderApi(signedInRetrofit(backend, context, token)),
            telemeter, banner, Dispatchers.IO)
        // Cancelling an order in progress: PurchaseDetailsActionsJobTest.
        order.status = PurchasesEndpoints.COMPLETED

        // The backend now holds the order as completed, so cancelling yields Unavailable carrying
        // the banner's support phone instead of cancelling the order.
        assertEquals(CancelOrderInteractor.Result.Unavailable(banner.supportPhone), cancel.cancelOrder(details))
        // The backend record still reads COMPLETED, so the cancel attempt did not change the
        // order.
        assertEquals(PurchasesEndpoints.COMPLETED, order.status)
    }
}
