package com.taltelin.mobile.purchasehistory.view.mypurchases.adapter

import android.content.Context
import androidx.compose.ui.platform.ComposeView
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.compose.ComposeViewHolder
import com.taltelin.mobile.purchasehistory.model.OrderSummary
import com.taltelin.mobile.purchasehistory.model.PurchaseDetails
import com.taltelin.mobile.purchasehistory.pendingorder.PendingOrderWidgetProvider
import com.taltelin.mobile.purchasehistory.pendingorder.model.PendingOrderAction
import com.taltelin.mobile.purchasehistory.pendingorder.model.PendingOrderData

/**
 * View holder for the pending order carousel Composable.
 */
class PendingOrderCarouselViewHolder(context: Context) : ComposeViewHolder(ComposeView(context)) {

    /**
     * Host interface for the [PendingOrderCarouselViewHolder].
     */
    interface Host {

        /**
         * Called when the pending order is clicked, taking in its position.
         */
        fun onPendingOrderClicked(
            summary: OrderSummary,
            position: Int
        )

        /**
         * Called when the subs review link is clicked, taking in the order's position.
         */
        fun onSubsReviewLinkClicked(
            orderID: String,
            position: Int
        )

        /**
         * Called when a pending order action is clicked.
         */
        fun handlePendingOrderAction(
            details: PurchaseDetails,
            action: PendingOrderAction,
            position: Int
        )
    }

    /**
     * Bind the view data to the Composable.
     */
    fun bind(
        orders: List<PendingOrderData>,
        host: Host,
        pendingOrderWidgetProvider: PendingOrderWidgetProvider
    ) {
        // Each bind replaces the earlier composition, so the carousel shows the orders list from
        // the latest bind.
        composeView.setContent {
            // The carousel sits inside KdsTheme so the design theme values reach every card in it.
            KdsTheme {
                // One holder shows the whole list. Clicks, subs review links and actions are
                // reported to the host with a position, and the widgets come from the provider.
                PendingOrderCarouselViewCompose(
                    orders,
                    host,
                    pendingOrderWidgetProvider
                )
            }
        }
    }
}
