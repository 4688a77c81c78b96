package com.taltelin.mobile.purchasehistory

import com.taltelin.mobile.purchasehistory.model.OrderSummary
import com.taltelin.mobile.purchasehistory.model.OrderViewData

/**
 * A purchase history provider. It is responsible for providing past orders.
 */
public interface PurchaseHistoryProvider {
    /**
     * Gets past orders at the given [pageNum].
     */
    public suspend fun getPastOrders(
        pageNum: Int = RECEIPTS_FIRST_PAGE
    ): PastOrderResult

    /**
     * Get a set of orders to display in the home page carousel.
     */
    public suspend fun getOrdersForCarousel(): List<OrderViewData>

    /**
     * Information returned about past orders for a particular page.
     */
    public sealed interface PastOrderResult {
        /**
         * Some sort of data was returned.
         */
        public sealed interface Success: PastOrderResult {

            /**
             * The past order summaries that were returned.
             */
            public val summaries: kotlin.collections.List<OrderSummary>

            /**
             * If this is the last page.
             */
            public val isLastPage: Boolean
        }

        /**
         * Success where the entirety of the request was completed successfully.
         *
         * @property summaries see [Success.summaries]
         * @property isLastPage see [Success.isLastPage]
         */
        public data class FullSuccess(
            override val summaries: kotlin.collections.List<OrderSummary>,
            override val isLastPage: Boolean
        ) : Success

        /**
         * The result where only a portion of the request was completed successfully.
         *
         * @property summaries see [Success.summaries]
         * @property isLastPage see [Success.isLastPage]
         * @property receiptSucceeded if the in-store receipts were obtained successfully
         * @property kcpSucceeded if the commerce platform receipts were obtained successfully
         */
        public data class PartialSuccess(
            override val summaries: kotlin.collections.List<OrderSummary>,
            override val isLastPage: Boolean,
            val receiptSucceeded: Boolean,
            val kcpSucceeded: Boolean
        ) : Success

        /**
         * Indicates the request completely failed.
         */
        public object Failed : PastOrderResult
    }

    /**
     * Page numbers start at 1, not 0. getPastOrders uses RECEIPTS_FIRST_PAGE when no page is
     * passed, and a caller can stop requesting pages once a Success reports isLastPage. Failed
     * carries neither summaries nor paging information, so a caller cannot tell from it whether
     * more pages exist.
     */
    public companion object {
        public const val RECEIPTS_FIRST_PAGE: Int = 1
    }
}
