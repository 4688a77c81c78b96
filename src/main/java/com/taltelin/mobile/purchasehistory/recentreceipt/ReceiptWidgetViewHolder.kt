/*
 * Base view holder for a recent-receipt card rendered in a new ComposeView, with a Host that
 * receives the tapped order summary.
 */
package com.taltelin.mobile.purchasehistory.recentreceipt

import android.content.Context
import androidx.compose.ui.platform.ComposeView
import com.taltelin.mobile.compose.ComposeViewHolder
import com.taltelin.mobile.purchasehistory.model.OrderSummary

abstract class ReceiptWidgetViewHolder(
    context: Context
) : ComposeViewHolder(ComposeView(context)) {

    /**
     * widthAdjustment defaults to zero for callers.
     */
    abstract fun bind(
        data: RecentReceipt,
        host: Host,
        position: Int,
        widthAdjustment: Int = 0
    )

    interface Host {
        fun onReceiptClicked(orderSummary: OrderSummary)
    }
}
