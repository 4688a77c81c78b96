/*
 * Turns each entry of viewData into one of three carousel cards by checking its runtime type,
 * builds the matching view holder (two through injected providers, one directly) and binds it with
 * the host callbacks, its position and a width adjustment. getItemViewType picks the type code,
 * onCreateViewHolder maps that code to a holder, and onBindViewHolder casts the item again by
 * holder class, so the three must stay in step. Items of any other type get an error card.
 * Assigning viewData refreshes everything, and order-ahead holders release their Compose content
 * when recycled.
 */
package com.taltelin.mobile.purchasehistory.carousel.impl

import android.view.ViewGroup
import androidx.annotation.Px
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.purchasehistory.model.OrderSummary
import com.taltelin.mobile.purchasehistory.model.OrderViewData
import com.taltelin.mobile.purchasehistory.orderahead.model.OrderAheadModel
import com.taltelin.mobile.purchasehistory.orderahead.view.OrderAheadWidgetViewHolder
import com.taltelin.mobile.purchasehistory.pendingorder.PendingOrderWidgetProvider
import com.taltelin.mobile.purchasehistory.pendingorder.PendingOrderWidgetViewHolder
import com.taltelin.mobile.purchasehistory.pendingorder.model.PendingOrderData
import com.taltelin.mobile.purchasehistory.recentreceipt.ReceiptWidgetViewHolder
import com.taltelin.mobile.purchasehistory.recentreceipt.RecentReceipt
import com.taltelin.mobile.purchasehistory.recentreceipt.RecentReceiptWidgetProvider
import com.taltelin.mobile.purchasehistory.view.ErrorCardViewHolder

/**
 * Adapter for the purchase history carousel.
 * Handles creating the viewholders for each carousel card and binding data to each card.
 */
class PurchaseHistoryCarouselAdapter(
    private val host: Host,
    private val pendingOrderWidgetProvider: PendingOrderWidgetProvider,
    private val recentReceiptWidgetProvider: RecentReceiptWidgetProvider
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Pending-order clicks and receipt clicks both go to onOrderClicked, so an implementer must
     * supply onOrderClicked plus whatever OrderAheadWidgetViewHolder.Host still requires.
     */
    interface Host :
        PendingOrderWidgetViewHolder.Host,
        ReceiptWidgetViewHolder.Host,
        OrderAheadWidgetViewHolder.Host {
        fun onOrderClicked(summary: OrderSummary)

        override fun onPendingOrderClicked(summary: OrderSummary, position: Int) {
            onOrderClicked(summary)
        }

        override fun onReceiptClicked(summary: OrderSummary) {
            onOrderClicked(summary)
        }
    }

    var viewData: List<OrderViewData> = emptyList()
        set(value) {
            // The whole list is swapped and notifyDataSetChanged rebinds every visible card; no
            // per-item change is computed.
            field = value
            notifyDataSetChanged()
        }

    private val widthAdjustment: Int
        @Px
        get() {
            // Cards get CARD_WIDTH_ADJUSTMENT_DP (32) only when there are two or more; a carousel
            // holding one pending order binds it with 0.
            if (viewData.size > 1) {
                return CARD_WIDTH_ADJUSTMENT_DP
            }
            return 0
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            PENDING_ORDER -> {
                pendingOrderWidgetProvider.getPendingOrderWidgetViewHolder(parent.context)
            }
            RECEIPT -> {
                recentReceiptWidgetProvider.getReceiptWidgetViewHolder(parent)
            }
            ORDER_AHEAD -> {
                OrderAheadWidgetViewHolder(parent.context)
            }
            else -> {
                // Unrecognised items (UNSUPPORTED_VIEW_TYPE) land here; onBindViewHolder has no
                // branch for this holder, so it shows only what create set up.
                ErrorCardViewHolder.create(
                    parent,
                    R.string.purchase_history_carousel_error_card
                )
            }
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)

        // ComposeView.disposeComposition frees the order-ahead card's composition before the
        // holder is reused for another position.
        when (holder) {
            is OrderAheadWidgetViewHolder -> holder.composeView.disposeComposition()
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is PendingOrderWidgetViewHolder -> {
                // The cast holds because getItemViewType returned PENDING_ORDER for this position,
                // which led onCreateViewHolder to build this holder type.
                val orderView = viewData[position] as PendingOrderData
                holder.bind(orderView, host, position, widthAdjustment)
            }
            is OrderAheadWidgetViewHolder -> {
                val orderView = viewData[position] as OrderAheadModel
                // Order-ahead cards receive only their model: no host, position or width
                // adjustment.
                holder.bind(orderView)
            }
            is ReceiptWidgetViewHolder -> {
                val orderView = viewData[position] as RecentReceipt
                holder.bind(orderView, host, position, widthAdjustment)
            }
        }
    }

    override fun getItemCount(): Int {
        return viewData.size
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            // Checks run in this order and the first match wins; each code returned must have a
            // case in onCreateViewHolder.
            viewData[position] is PendingOrderData -> PENDING_ORDER
            viewData[position] is OrderAheadModel -> ORDER_AHEAD
            viewData[position] is RecentReceipt -> RECEIPT
            else -> UNSUPPORTED_VIEW_TYPE
        }
    }

    companion object {
        @Px
        private const val CARD_WIDTH_ADJUSTMENT_DP = 32
        /**
         * View-type codes exchanged between getItemViewType and onCreateViewHolder; -1 matches
         * none of them and falls to the error card.
         */
        private const val PENDING_ORDER = 0
        private const val RECEIPT = 1
        private const val ORDER_AHEAD = 2
        private const val UNSUPPORTED_VIEW_TYPE = -1
    }
}
