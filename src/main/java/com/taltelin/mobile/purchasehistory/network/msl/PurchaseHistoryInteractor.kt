/*
 * Fetches purchase history from MyPurchasesApi on an injected IO dispatcher and turns each
 * response into a sealed success or failure result. Receipts arrive one page at a time with a
 * last-page flag, while orders can be narrowed by status. Both requests go through
 * callWithErrorLogging, which is given the API call, the analytics error logger and a mapping for
 * each outcome. An order that the mapper cannot convert is recorded to telemetry and left out, so
 * one bad entry does not fail the whole list.
 */
package com.taltelin.mobile.purchasehistory.network.msl

import com.taltelin.mobile.dagger.IoDispatcher
import com.taltelin.mobile.purchasehistory.model.OrderStatus
import com.taltelin.mobile.purchasehistory.model.OrderSummary
import com.taltelin.mobile.purchasehistory.model.PurchaseType
import com.taltelin.mobile.purchasehistory.network.OrderSummaryMapper
import com.taltelin.mobile.purchasehistory.network.PurchaseHistoryAnalyticEvent
import com.taltelin.mobile.purchasehistory.network.PurchaseHistoryNetworkAnalytics
import com.taltelin.mobile.purchasehistory.network.callWithErrorLogging
import com.taltelin.telemetry.Telemeter
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * The PurchaseHistoryInteractor provides functionality for fetching receipts
 * and KCP orders.
 */
class PurchaseHistoryInteractor @Inject constructor(
    private val api: MyPurchasesApi,
    private val analytics: PurchaseHistoryNetworkAnalytics,
    private val telemeter: Telemeter,
    private val mapper: OrderSummaryMapper,
    @IoDispatcher
    private val dispatcher: CoroutineDispatcher
) {

    /**
     * Failed carries no cause, so error details reach only the errorLogger given to
     * callWithErrorLogging.
     */
    sealed interface ReceiptResult {
        data class Success(val summaries: List<OrderSummary.Receipt>, val isLastPage: Boolean) : ReceiptResult
        object Failed : ReceiptResult
    }
    /**
     * Every request asks for pageSize receipts, and pageNum is passed through unchanged, so the
     * API decides which number is the first page.
     */
    suspend fun getReceiptSummaries(pageNum: Int): ReceiptResult = withContext(dispatcher) {
        callWithErrorLogging(
            call = api.getReceiptSummaries(pageNum, pageSize),
            errorLogger = analytics::errorOnFetch,
            mapSuccess = { response ->
                ReceiptResult.Success(response.receipts.map(mapper::fromReceipt), response.isLastPage)
            },
            mapFailure = { ReceiptResult.Failed }
        )
    }

    sealed interface KcpOrderResult {
        data class Success(val summaries: List<OrderSummary.Kcp>) : KcpOrderResult
        object Failed : KcpOrderResult
    }

    suspend fun getOrderSummaries(statuses: Array<OrderStatus>): KcpOrderResult = withContext(dispatcher) {

        // Accepted statuses are sent as a comma delimited string of their api keys
        val concatenatedStatuses = if (statuses.isEmpty()) {
            // An empty array sends null instead of an empty string.
            null
        } else {
            // For example, two statuses whose api keys are "a" and "b" are sent as "a,b".
            statuses.joinToString(",") { it.apiKey }
        }

        callWithErrorLogging(
            call = api.getKCPOrderSummaries(concatenatedStatuses),
            errorLogger = analytics::errorOnFetch,
            mapSuccess = { moshi ->
                val summaries = moshi.orders
                    .mapNotNull { order ->
                        try {
                            mapper.fromKcpOrder(order)
                        } catch (t: Throwable) {
                            // Only this order is dropped, and the remaining orders are still
                            // mapped and returned.
                            telemeter.record(PurchaseHistoryAnalyticEvent.BadOrderSummaryFound(t))
                            null
                        }
                    }
                    .filter { order ->
                        // Exclude all "COMPLETE" orders that are not ship orders.
                        !(order.status == OrderStatus.COMPLETE && order.purchaseType != PurchaseType.Ship)
                    }
                KcpOrderResult.Success(summaries)
            },
            mapFailure = { KcpOrderResult.Failed }
        )
    }

    companion object {
        /**
         * Changing this value changes which receipts each pageNum returns.
         */
        private const val pageSize = 20
    }
}
