/*
 * Exercises PurchaseHistoryInteractor over MyPurchasesApi against a Backend that is started fresh
 * for each test. Orders and receipts are seeded straight into the backend's PurchasesEndpoints
 * area. They are then read back through getOrderSummaries and getReceiptSummaries, which map them
 * with OrderSummaryMapper. The tests check which orders reach the list: only the signed-in
 * shopper's, no completed ones except Ship orders, and none at all without a token.
 */
package com.taltelin.mobile.purchasehistory

import android.content.Context
import com.taltelin.backend.Backend
import com.taltelin.backend.endpoints.IdentityEndpoints
import com.taltelin.backend.endpoints.PurchasesEndpoints
import com.taltelin.mobile.banner.BannerSiteUrl
import com.taltelin.mobile.banner.test.TestTaltelinBannerFactory
import com.taltelin.mobile.http.signIn
import com.taltelin.mobile.http.signedInRetrofit
import com.taltelin.mobile.purchasehistory.model.OrderStatus
import com.taltelin.mobile.purchasehistory.model.PurchaseType
import com.taltelin.mobile.purchasehistory.network.OrderSummaryMapper
import com.taltelin.mobile.purchasehistory.network.PurchaseHistoryNetworkAnalytics
import com.taltelin.mobile.purchasehistory.network.msl.MyPurchasesApi
import com.taltelin.mobile.purchasehistory.network.msl.PurchaseHistoryInteractor
import com.taltelin.mobile.purchasehistory.network.msl.PurchaseHistoryInteractor.KcpOrderResult
import com.taltelin.mobile.purchasehistory.network.msl.PurchaseHistoryInteractor.ReceiptResult
import com.taltelin.telemetry.Telemeter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Seeing purchase history: the customer's online orders and store receipts come from the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class PurchaseHistoryJobTest {
    /**
     * Assigned in setUp and closed in tearDown, so each test starts with no users, orders or
     * receipts.
     */
    private lateinit var backend: Backend
    private val context: Context = RuntimeEnvironment.getApplication()
    private val banner = TestTaltelinBannerFactory.createTestTaltelinBanner()

    @Before
    fun setUp() {
        backend = Backend.start()
    }

    @After
    fun tearDown() = backend.close()

    /**
     * The token is nullable, and interactor(null) builds the interactor without one, which the
     * last test expects to fail. Each call builds a new Telemeter and interactor.
     */
    private fun interactor(token: String?): PurchaseHistoryInteractor {
        val telemeter = Telemeter(emptySet(), emptySet(), Dispatchers.Unconfined)
        return PurchaseHistoryInteractor(
            signedInRetrofit(backend, context, token).create(MyPurchasesApi::class.java),
            PurchaseHistoryNetworkAnalytics(context, telemeter, PurchaseHistoryScope.PurchaseHistory, banner),
            telemeter, OrderSummaryMapper(BannerSiteUrl(banner)), Dispatchers.IO)
    }

    @Test
    fun theCustomersOrdersAndReceiptsAreListed() = runBlocking {
        val token = signIn(backend)
        val shopper = backend.area(IdentityEndpoints::class.java).users.values.single()
        val purchases = backend.area(PurchasesEndpoints::class.java)
        val pickup = purchases.placeOrder(shopper.id, "Pickup", "01400943", "Main Street",
            listOf(PurchasesEndpoints.Item("0001111041700", "Milk", 2, 3.49)))
        // This order is placed for another user id, so it must not appear in the shopper's list.
        purchases.placeOrder("someone-else", "Delivery", "01400943", "Main Street",
            listOf(PurchasesEndpoints.Item("0001111041700", "Milk", 1, 3.49)))
        // The receipt's store parts "014" and "00943" are expected back joined as handoffStoreId
        // "01400943".
        purchases.addReceipt(PurchasesEndpoints.Receipt(shopper.id, "014", "00943", "12", "4711", "2026-12-01",
            "InStore", "Main Street", listOf(PurchasesEndpoints.Item("0000000004011", "Bananas", 3, 0.59))))

        // The list is filtered to IN_PROGRESS, and the cast throws if the result is not Success.
        val orders = (interactor(token).getOrderSummaries(arrayOf(OrderStatus.IN_PROGRESS)) as KcpOrderResult.Success).summaries
        assertEquals(listOf(pickup.orderNo), orders.map { it.orderNumber })
        assertEquals(PurchaseType.Pickup, orders.single().purchaseType)
        // One milk line of 2 × 3.49 gives a total of 6.98.
        assertEquals(6.98, orders.single().total, 0.001)

        // Called with 1; with a single receipt seeded, the result must report the last page.
        val receipts = interactor(token).getReceiptSummaries(1) as ReceiptResult.Success
        assertTrue(receipts.isLastPage)
        val receipt = receipts.summaries.single()
        assertEquals("01400943", receipt.handoffStoreId)
        assertEquals(PurchaseType.InStore, receipt.purchaseType)
        assertEquals("4711", receipt.receiptId.transactionId)
    }

    @Test
    fun completedOrdersOtherThanShipOrdersLeaveTheOrderList() = runBlocking {
        val token = signIn(backend)
        val shopper = backend.area(IdentityEndpoints::class.java).users.values.single()
        val purchases = backend.area(PurchasesEndpoints::class.java)
        val milk = listOf(PurchasesEndpoints.Item("0001111041700", "Milk", 1, 3.49))
        // The status is set on the returned backend record right after placement, so the pickup
        // order is completed before any request is made.
        purchases.placeOrder(shopper.id, "Pickup", "01400943", "Main Street", milk).status = PurchasesEndpoints.COMPLETED
        val shipped = purchases.placeOrder(shopper.id, "Ship", "01400943", "Main Street", milk)
        shipped.status = PurchasesEndpoints.COMPLETED

        // No status filter is passed, yet only the completed Ship order is expected. The backend's
        // COMPLETED comes back as OrderStatus.COMPLETE.
        val orders = interactor(token).getOrderSummaries(emptyArray()) as KcpOrderResult.Success
        assertEquals(listOf(shipped.orderNo), orders.summaries.map { it.orderNumber })
        assertEquals(OrderStatus.COMPLETE, orders.summaries.single().status)
    }

    @Test
    fun withoutSignInNothingIsListed() = runBlocking {
        // No token is sent, and the result must equal KcpOrderResult.Failed rather than an empty
        // Success.
        assertEquals(KcpOrderResult.Failed, interactor(null).getOrderSummaries(emptyArray()))
    }
}
