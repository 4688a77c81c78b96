package com.taltelin.mobile.purchasehistory.network.alayer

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
 * Responsible for fetching the purchase history information from the api and,
 * if valid, mapping to list of OrderSummary.
 */
class PurchaseHistoryALayerInteractor @Inject constructor(
    val api: PurchaseHistoryALayerApi,
    private val analytics: PurchaseHistoryNetworkAnalytics,
    private val telemeter: Telemeter,
    private val mapper: OrderSummaryMapper,
    @IoDispatcher private val dispatcher: CoroutineDispatcher
) {

    /**
     * Calls up to fetch one page of order summaries. Summaries that fail to map are
     * reported and skipped.
     */
    suspend fun getSummaries(
        pageNum: Int,
        purchaseTypes: List<PurchaseType> = listOf(),
        statuses: List<OrderStatus> = listOf(),
        startDate: String? = null,
        endDate: String? = null,
        lineItemDescription: String? = null
    ): Result {
        // Both the request and the mapping of each dto run on the injected IO dispatcher, not the
        // caller's.
        return withContext(dispatcher) {
            // An empty list sends null, not an empty join. Two statuses with keys "a" and "b" are
            // sent as "a,b".
            val orderStatus = if (statuses.isEmpty()) null else statuses.joinToString(",") {
                it.aLayerApiKey
            }
            val purchaseType = if (purchaseTypes.isEmpty()) null else purchaseTypes.joinToString(",") {
                it.aLayerApiKey
            }
            // Every page asks for pageSize (20) summaries; pageNum only picks which page.
            api.getPurchaseHistory(pageNum, pageSize, purchaseType, orderStatus, startDate, endDate, lineItemDescription).callWithErrorLogging(
                analytics::errorOnFetch,
                onSuccess = { response ->
                    val orders: MutableList<OrderSummary> = mutableListOf()
                    response.data.forEach { dto ->
                        try {
                            val summary = mapper.fromSearch(dto)
                            // A null result is skipped without being recorded, so a page can hold
                            // fewer than pageSize summaries. Use isLastPage, not the count, to
                            // detect the end.
                            if (summary != null) {
                                orders.add(summary)
                            }
                        } catch (t: Throwable) {
                            // Catching every Throwable means one bad dto drops only that summary
                            // and is recorded, while the rest of the page still returns as
                            // Success.
                            telemeter.record(PurchaseHistoryAnalyticEvent.BadOrderSummaryFound(t))
                        }
                    }
                    Result.Success(
                        summaries = orders,
                        isLastPage = response.isLastPage
                    )
                },
                onFailure = { Result.Failed }
            )
        }
    }

    /**
     * Result data type that has a couple different possible responses.
     */
    sealed interface Result {

        /**
         * Success means the api returned a response,
         * not necessarily that we have a list of orders back
         */
        data class Success(
            val summaries: List<OrderSummary>,
            val isLastPage: Boolean
        ) : Result

        /**
         * Failed means the call didn't yield a response
         */
        object Failed : Result
    }

    companion object {

        /**
         * Number of summaries requested per page
         */
        private const val pageSize = 20
    }
}
