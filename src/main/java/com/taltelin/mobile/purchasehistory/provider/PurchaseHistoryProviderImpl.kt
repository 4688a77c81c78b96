/*
 * Builds the order lists for the purchase history screens by combining two kinds of summaries from
 * the interactor (kcp orders and receipts), order-ahead items, and per-order details. The carousel
 * path fetches one thing after another, updates the preferences manager with what it got, and then
 * assembles a single ordered list. The past-orders path fetches both summary kinds concurrently on
 * the injected dispatcher and reports full, partial or failed results depending on which fetches
 * succeeded.
 */
package com.taltelin.mobile.purchasehistory.provider

import com.taltelin.mobile.dagger.IoDispatcher
import com.taltelin.mobile.purchasehistory.PurchaseHistoryProvider
import com.taltelin.mobile.purchasehistory.PurchaseHistoryProvider.PastOrderResult
import com.taltelin.mobile.purchasehistory.model.OrderStatus
import com.taltelin.mobile.purchasehistory.model.OrderSummary
import com.taltelin.mobile.purchasehistory.model.OrderViewData
import com.taltelin.mobile.purchasehistory.model.PurchaseType
import com.taltelin.mobile.purchasehistory.network.OrderViewDataMapper
import com.taltelin.mobile.purchasehistory.network.msl.PurchaseHistoryInteractor
import com.taltelin.mobile.purchasehistory.network.msl.PurchaseHistoryInteractor.KcpOrderResult
import com.taltelin.mobile.purchasehistory.network.msl.PurchaseHistoryInteractor.ReceiptResult
import com.taltelin.mobile.purchasehistory.orderahead.network.OrderAheadProvider
import com.taltelin.mobile.purchasehistory.pendingorder.PendingOrderDataMapper
import com.taltelin.mobile.purchasehistory.pendingorder.model.PendingOrderData
import com.taltelin.mobile.purchasehistory.purchasedetails.PurchaseDetailsProvider
import com.taltelin.mobile.purchasehistory.purchasedetails.PurchaseDetailsRequest
import com.taltelin.telemetry.Telemeter
import com.taltelin.telemetry.relay.e
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext

/**
 * Basic implementation of [PurchaseHistoryProvider].
 */
public class PurchaseHistoryProviderImpl @Inject constructor(
    private val interactor: PurchaseHistoryInteractor,
    private val orderAheadProvider: OrderAheadProvider,
    private val detailsProvider: PurchaseDetailsProvider,
    private val telemeter: Telemeter,
    private val pendingOrderDataMapper: PendingOrderDataMapper,
    private val orderViewDataMapper: OrderViewDataMapper,
    private val purchaseHistoryPreferencesManager: PurchaseHistoryPreferencesManager,
    @IoDispatcher
    private val dispatcher: CoroutineDispatcher,
) : PurchaseHistoryProvider {
    /**
     * The result has two parts: in-progress pending orders and order-ahead items, sorted together,
     * then recent receipts. A failed summary fetch is treated as an empty list, so the carousel
     * still shows whatever the other sources returned.
     */
    override suspend fun getOrdersForCarousel(): List<OrderViewData> {
        // get a list of completed and open orders
        val kcpOrders: List<OrderSummary.Kcp> = when (
            val kcpResult = interactor.getOrderSummaries(emptyArray())) {
            is KcpOrderResult.Success -> kcpResult.summaries
            KcpOrderResult.Failed -> emptyList()
        }

        val ecommSummaries: List<OrderSummary.Receipt> = when (
            val ecommResult = interactor.getReceiptSummaries(
                pageNum = 1
            )) {
            is ReceiptResult.Success -> ecommResult.summaries
            // When receipts fail, the new-receipt check runs here with an empty list and then runs
            // again below with the completed kcp orders.
            ReceiptResult.Failed -> {
                purchaseHistoryPreferencesManager.checkForNewEcommReceipt(emptyList())
                emptyList()
            }
        }
        // Both kinds are merged so that completed kcp orders also reach the new-receipt check
        // below.
        val ordersOnly = kcpOrders + ecommSummaries

        // check for new orders
        purchaseHistoryPreferencesManager.checkForNewEcommReceipt(
            ordersOnly.filter {
                it.status == OrderStatus.COMPLETE
            }
        )
        // Only receipt summaries feed the last-shopped and store-history updates. Kcp orders never
        // reach them.
        purchaseHistoryPreferencesManager.setLastShoppedStores(ecommSummaries)
        purchaseHistoryPreferencesManager.checkStoreShoppingHistory(ecommSummaries)

        // get order ahead items
        val orderAheadItems = orderAheadProvider.getOrderAheadItems()

        // filter out inProgress orders and enhance them with details
        val inProgressOrders: List<PendingOrderData> = inflatePendingOrders(
            kcpOrders.filter {
                // Only in-progress kcp orders are given details. Completed and other statuses
                // never become pending cards.
                it.status == OrderStatus.IN_PROGRESS
            }
        )

        // filter out collectible receipt data
        val collectibleReceipts = ecommSummaries.filter {
            it.isRecentReceipt()
        }.sortedByDescending { receipt ->
            receipt.sortDate
        }.map {
            orderViewDataMapper.mapToRecentReceipt(it)
        }

        // put it all together
        return mutableListOf<OrderViewData>().apply {
            addAll(inProgressOrders)
            addAll(orderAheadItems)
            // A false key sorts before true, so order-ahead items (whose cast yields null) and
            // non-Ship pending orders come first, then Ship orders, each group by ascending epoch
            // time. Example: pickup at 5, order-ahead at 10, Ship at 1 gives pickup, order-ahead,
            // Ship.
            sortWith(
                compareBy<OrderViewData>(
                    {
                        (it as? PendingOrderData)?.purchaseType == PurchaseType.Ship
                    },
                    {
                        it.getEpochTime()
                    }
                )
            )
            // Receipts are added after sorting so they stay last, in the descending sortDate order
            // set above.
            addAll(collectibleReceipts)
        }
    }

    /**
     * Starts one details request per order in parallel. awaitAll keeps the input order. Failed or
     * errored requests are logged and dropped, and so are details the mapper turns into null. A
     * null orderNo is sent as an empty string.
     */
    private suspend fun inflatePendingOrders(
        kcpOrders: List<OrderSummary.Kcp>
    ): List<PendingOrderData> = withContext(dispatcher) {
        kcpOrders.map {
            async {
                val request = PurchaseDetailsRequest.KcpOnly(
                    orderID = it.orderNo.orEmpty(),
                    purchaseType = it.purchaseType,
                    orderStatus = it.status
                )
                when (val result = detailsProvider.getPurchaseDetails(request)) {
                    is PurchaseDetailsProvider.Result.Success -> result.details
                    is PurchaseDetailsProvider.Result.Failed -> {
                        telemeter.e(TAG, "Error during details call for ${it.orderNo} - ${result.code}")
                        null
                    }
                    is PurchaseDetailsProvider.Result.Error -> {
                        telemeter.e(TAG, "Error during details call for ${it.orderNo} - ${result.throwable.message}")
                        null
                    }
                }
            }
        }.awaitAll().filterNotNull().mapNotNull {
            pendingOrderDataMapper.fromPurchaseDetails(it)
        }
    }

    /**
     * Kcp summaries (completed and canceled) are fetched only for page 1. Later pages get an empty
     * kcp success, so paging depends only on the receipt isLastPage flag.
     */
    override suspend fun getPastOrders(
        pageNum: Int
    ): PurchaseHistoryProvider.PastOrderResult = withContext(dispatcher) {
        val kcpOrdersAsync = async {
            if (pageNum == 1) {
                interactor.getOrderSummaries(
                    arrayOf(
                        OrderStatus.COMPLETE,
                        OrderStatus.CANCELED
                    )
                )
            } else {
                KcpOrderResult.Success(emptyList())
            }
        }

        val ecommOrdersAsync = async {
            interactor.getReceiptSummaries(pageNum = pageNum)
        }

        // Both requests are already running, so the order of these awaits does not change the
        // overall wait.
        val ecommOrdersResult = ecommOrdersAsync.await()
        val kcpOrdersResult = kcpOrdersAsync.await()

        // try to join both together if both succeed
        val ecommOrdersSuccess = ecommOrdersResult as? ReceiptResult.Success
        val kcpOrdersSuccess = kcpOrdersResult as? KcpOrderResult.Success
        // When both fetches succeed, the combined list is sorted newest first by sortDate.
        if (ecommOrdersSuccess != null && kcpOrdersSuccess != null) {
            val ordersList = mutableListOf<OrderSummary>()
            ordersList += ecommOrdersSuccess.summaries
            ordersList += kcpOrdersSuccess.summaries

            return@withContext PastOrderResult.FullSuccess(
                ordersList.sortedByDescending { it.sortDate },
                ecommOrdersSuccess.isLastPage
            )
        }

        // In the partial path the list is not sorted, with receipts placed before kcp orders.
        // isLastPage stays true when receipts failed, which stops further paging.
        val ordersList = mutableListOf<OrderSummary>()
        var isLastPage = true

        if (ecommOrdersSuccess != null) {
            ordersList += ecommOrdersSuccess.summaries
            isLastPage = ecommOrdersSuccess.isLastPage
        }

        if (kcpOrdersSuccess != null) {
            ordersList += kcpOrdersSuccess.summaries
        }

        when {
            // hard fail if both channels fail
            ecommOrdersSuccess == null && kcpOrdersSuccess == null -> PastOrderResult.Failed
            // partial success if one channel succeeds
            else -> PastOrderResult.PartialSuccess(
                ordersList,
                isLastPage,
                receiptSucceeded = ecommOrdersSuccess != null,
                kcpSucceeded = kcpOrdersSuccess != null,
            )
        }
    }

    companion object {
        /**
         * The fully qualified class name, used as the telemetry tag for the details-call errors.
         */
        private val TAG = PurchaseHistoryProviderImpl::class.java.name
    }
}
