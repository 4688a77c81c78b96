/*
 * Builds paged order lists for a purchases view by combining pending orders with past receipts. On
 * the first page, it fetches in-progress summaries and page 1 of past orders at the same time on
 * the injected dispatcher. It then passes completed orders to the preferences manager, and loads
 * details for each pending order with parallel calls. The first page lists pending orders before
 * past ones, while later pages hold past orders only. Each load reads the PastOrdersALayer flag to
 * choose the A-layer or the MSL source, and a failed source gives an empty list marked as the last
 * page.
 */
package com.taltelin.mobile.purchasehistory.network

import com.taltelin.configuration_manager.manager.ConfigurationManager
import com.taltelin.mobile.dagger.IoDispatcher
import com.taltelin.mobile.purchasehistory.PurchaseHistoryProvider
import com.taltelin.mobile.purchasehistory.configuration.PastOrdersALayer
import com.taltelin.mobile.purchasehistory.model.OrderStatus.COMPLETE
import com.taltelin.mobile.purchasehistory.model.OrderStatus.IN_PROGRESS
import com.taltelin.mobile.purchasehistory.model.OrderSummary.Kcp
import com.taltelin.mobile.purchasehistory.model.PurchaseDetails
import com.taltelin.mobile.purchasehistory.model.PurchaseType
import com.taltelin.mobile.purchasehistory.network.alayer.PurchaseHistoryALayerInteractor
import com.taltelin.mobile.purchasehistory.network.msl.PurchaseHistoryInteractor
import com.taltelin.mobile.purchasehistory.network.msl.PurchaseHistoryInteractor.KcpOrderResult
import com.taltelin.mobile.purchasehistory.network.msl.PurchaseHistoryInteractor.ReceiptResult
import com.taltelin.mobile.purchasehistory.pendingorder.PendingOrderDataMapper
import com.taltelin.mobile.purchasehistory.pendingorder.model.PendingOrderData
import com.taltelin.mobile.purchasehistory.provider.PurchaseHistoryPreferencesManager
import com.taltelin.mobile.purchasehistory.provider.getEpochTime
import com.taltelin.mobile.purchasehistory.provider.getSortDate
import com.taltelin.mobile.purchasehistory.purchasedetails.PurchaseDetailsProvider
import com.taltelin.mobile.purchasehistory.purchasedetails.PurchaseDetailsRequest
import com.taltelin.telemetry.Telemeter
import com.taltelin.telemetry.relay.e
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Provides data for the My Purchase View
 */
class MyPurchasesProvider @Inject constructor(
    private val interactor: PurchaseHistoryInteractor,
    private val aLayerInteractor: PurchaseHistoryALayerInteractor,
    private val purchaseHistoryProvider: PurchaseHistoryProvider,
    private val detailsProvider: PurchaseDetailsProvider,
    private val telemeter: Telemeter,
    private val pendingOrderDataMapper: PendingOrderDataMapper,
    private val orderViewDataMapper: OrderViewDataMapper,
    private val purchaseHistoryPreferencesManager: PurchaseHistoryPreferencesManager,
    private val configurationManager: ConfigurationManager,
    @IoDispatcher private val dispatcher: CoroutineDispatcher
) {

    /**
     * Retrieves the order page for [pageNumber]
     */
    internal suspend fun getOrderPage(pageNumber: Int): OrderPage =
        if (isFirstPage(pageNumber)) {
            // The first page loads pending and past orders in parallel
            getFirstOrderPage()
        } else {
            // Any number other than 1, including 0 or a negative value, takes this path and
            // returns past orders only.
            getOtherOrderPage(pageNumber)
        }

    /**
     * The flag is read on every call, so changing the configuration affects the next first-page
     * load.
     */
    private suspend fun getFirstOrderPage() =
        // Check if A layer is enabled
        if (configurationManager.getConfiguration(PastOrdersALayer).isEnabled) {
            getFirstOrderPageALayer()
        } else {
            getFirstOrderPageMsl()
        }

    /**
     * Both async blocks start before either await, so the two network calls run at the same time,
     * and withContext returns only after both children finish.
     */
    private suspend fun getFirstOrderPageALayer(): OrderPage = withContext(dispatcher) {
        val inProgressOrdersDeferred = async {
            when (val result = interactor.getOrderSummaries(arrayOf(IN_PROGRESS))) {
                is KcpOrderResult.Success -> result.summaries
                KcpOrderResult.Failed -> emptyList()
            }
        }
        // Any non-Success result becomes an empty list with isLastPage true, so paging stops
        // instead of an error being thrown.
        val pastOrdersDeferred = async {
            when (val result = aLayerInteractor.getSummaries(1)) {
                is PurchaseHistoryALayerInteractor.Result.Success -> Pair(
                    result.summaries,
                    result.isLastPage
                )
                else -> Pair(emptyList(), true)
            }
        }

        val inProgressOrders = inProgressOrdersDeferred.await()
        // Only COMPLETE past orders are passed to the three preference calls below. Pending orders
        // are then sorted with compareBy, where false sorts before true: non-Ship orders come
        // first, and within each group the earliest epoch time comes first.
        val (pastOrders, lastPage) = pastOrdersDeferred.await()

        // Check if there's a new E COMM receipt available
        purchaseHistoryPreferencesManager.checkForNewEcommReceipt(pastOrders.filter { it.status == COMPLETE })
        // Save the last shopped locations
        purchaseHistoryPreferencesManager.setLastShoppedStores(pastOrders.filter { it.status == COMPLETE })
        // Check if there is a store shopping history
        purchaseHistoryPreferencesManager.checkStoreShoppingHistory(pastOrders.filter { it.status == COMPLETE })

        // Inflate and map the pending orders
        val mappedInProgress = inflatePendingOrders(inProgressOrders)
            .sortedWith(compareBy(
                { it.purchaseType == PurchaseType.Ship },
                { it.getEpochTime() }
            ))

        // Map and sort the past orders
        val mappedPast = pastOrders.sortedByDescending { it.sortDate }.map {
            // Past orders are mapped after a newest-first sort, and the finished page places every
            // pending order ahead of them.
            orderViewDataMapper.mapToPastOrder(it)
        }
        // Construct order page
        OrderPage(mappedInProgress + mappedPast, lastPage)
    }

    /**
     * The empty status array makes the interactor return summaries that hold both in-progress
     * orders and finished eComm orders, which are split further down.
     */
    private suspend fun getFirstOrderPageMsl(): OrderPage = withContext(dispatcher) {
        val inProgressOrdersDeferred = async {
            when (val result = interactor.getOrderSummaries(emptyArray())) {
                is KcpOrderResult.Success -> result.summaries
                KcpOrderResult.Failed -> emptyList()
            }
        }
        val pastOrdersDeferred = async {
            when (val result = interactor.getReceiptSummaries(1)) {
                is ReceiptResult.Success -> Pair(result.summaries, result.isLastPage)
                ReceiptResult.Failed -> Pair(emptyList(), true)
            }
        }
        val inProgressAndEcomOrders = inProgressOrdersDeferred.await()
        // The eComm receipt check gets completed eComm orders plus past receipts, while the
        // shopped-stores and store-history calls get only past receipts.
        val (pastReceipts, lastPage) = pastOrdersDeferred.await()

        // Get the eComm receipts which are marked as completed
        val completedEcommReceipts = inProgressAndEcomOrders.filter { it.status == COMPLETE  }
        // Check if there's a new E COMM receipt available
        purchaseHistoryPreferencesManager.checkForNewEcommReceipt(completedEcommReceipts + pastReceipts)
        // Save the last shopped locations
        purchaseHistoryPreferencesManager.setLastShoppedStores(pastReceipts)
        // Check if there is a store shopping history
        purchaseHistoryPreferencesManager.checkStoreShoppingHistory(pastReceipts)

        // Orders marked IN_PROGRESS become pending orders, and every other status falls into
        // ecommReceipts. For example, summaries with the statuses IN_PROGRESS and COMPLETE give
        // one pending order and one past order.
        val (inProgressOrders, ecommReceipts) = inProgressAndEcomOrders.partition { it.status == IN_PROGRESS  }
        // Inflate and map the pending orders
        val mappedInProgress = inflatePendingOrders(inProgressOrders)
            .sortedWith(compareBy(
                { it.purchaseType == PurchaseType.Ship },
                { it.getEpochTime() }
            ))

        // eComm receipts and past receipts are merged into one list and sorted together, newest
        // first, so the two sources are interleaved by date.
        val mappedPastAndEComm = (ecommReceipts + pastReceipts).sortedByDescending { it.sortDate }
            .map { orderViewDataMapper.mapToPastOrder(it) }
        // Construct order page
        OrderPage(mappedInProgress + mappedPastAndEComm, lastPage)
    }

    /**
     * Starts one async details call per order, and awaitAll keeps the input order. Failed calls
     * are logged and turn into null, and nulls are dropped. The rest are sorted by sort date, and
     * any result the mapper returns as null is dropped as well. An empty input gives an empty
     * list, and the callers sort the output again.
     */
    private suspend fun inflatePendingOrders(orders: List<Kcp>): List<PendingOrderData> = withContext(dispatcher) {
        // Notice this call is parallelized
        val purchaseDetailsSet: List<PurchaseDetails?> = orders.map { order ->
            async {
                // Each request carries only the order number, purchase type and status taken from
                // the summary.
                val request = PurchaseDetailsRequest.KcpOnly(
                    orderID = order.orderNumber,
                    purchaseType = order.purchaseType,
                    orderStatus = order.status
                )
                // Failure and Error are both logged under TAG and yield null, so one bad order
                // leaves out only that entry and the rest of the page still loads.
                when (val result = detailsProvider.getPurchaseDetails(request = request)) {
                    is PurchaseDetailsProvider.Result.Success -> result.details
                    is PurchaseDetailsProvider.Result.Failed -> {
                        telemeter.e(TAG, "Error during details call for ${order.orderNo} - ${result.code}")
                        null
                    }
                    is PurchaseDetailsProvider.Result.Error -> {
                        telemeter.e(TAG, "Error during details call for ${order.orderNo} - ${result.throwable.message}")
                        null
                    }
                }
            }
        }.awaitAll()

        // Sort and map the details into view data
        purchaseDetailsSet.filterNotNull()
            .sortedBy { it.getSortDate() }
            .mapNotNull { pendingOrderDataMapper.fromPurchaseDetails(it) }
    }

    /**
     * This checks the same flag as the first page, so both paths agree while the configuration
     * stays the same.
     */
    private suspend fun getOtherOrderPage(pageNumber: Int): OrderPage =
        if (configurationManager.getConfiguration(PastOrdersALayer).isEnabled) {
            getOtherOrderPageALayer(pageNumber)
        } else {
            getOtherOrderPageMsl(pageNumber)
        }

    /**
     * A later A-layer page is sorted newest first and has no pending section. Any non-Success
     * result gives an empty page that is marked as the last page.
     */
    private suspend fun getOtherOrderPageALayer(pageNumber: Int): OrderPage = withContext(dispatcher) {
        when (val result = aLayerInteractor.getSummaries(pageNumber)) {
            is PurchaseHistoryALayerInteractor.Result.Success -> {
                val orders = result.summaries.sortedByDescending { it.sortDate }
                    .map { orderViewDataMapper.mapToPastOrder(it) }
                OrderPage(orders, result.isLastPage)
            }
            else -> {
                OrderPage(emptyList(), true )
            }
        }
    }

    /**
     * This path calls purchaseHistoryProvider without switching dispatchers and does no sorting,
     * so receipts keep the order the provider returns. Failed gives an empty page marked as the
     * last page.
     */
    private suspend fun getOtherOrderPageMsl(pageNumber: Int): OrderPage {
        val (receipts, lastPage) = when (val result = purchaseHistoryProvider.getPastOrders(pageNumber)) {
            is PurchaseHistoryProvider.PastOrderResult.Success -> Pair(result.summaries, result.isLastPage)
            PurchaseHistoryProvider.PastOrderResult.Failed -> Pair(emptyList(), true)
        }
        val mappedReceipts = receipts
            .map { orderViewDataMapper.mapToPastOrder(it) }
        return OrderPage(mappedReceipts, lastPage)
    }

    /**
     * Only exactly 1 counts as the first page, so the numbering starts at 1.
     */
    private fun isFirstPage(pageNumber: Int): Boolean {
        return pageNumber == 1
    }

    companion object {
        /**
         * The fully qualified class name, used as the tag for the telemetry error logs.
         */
        private val TAG = MyPurchasesProvider::class.java.name
    }
}
