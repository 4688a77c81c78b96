package com.taltelin.mobile.purchasehistory.view.mypurchases.adapter

import android.content.Context
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.testTag
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.compose.ComposeViewHolder
import com.taltelin.mobile.purchasehistory.model.OrderSummary
import com.taltelin.mobile.purchasehistory.model.PastOrder

/**
 * View holder for the past purchase widget Composable.
 */
class PastPurchaseWidgetViewHolder(context: Context) : ComposeViewHolder(ComposeView(context)) {

    /**
     * Host interface for the [PastPurchaseWidgetViewHolder].
     */
    interface Host {

        /**
         * Called when the past order is clicked.
         */
        fun onPastOrderClicked(summary: OrderSummary)
    }

    /**
     * Bind the [PastOrder] to the Composable taking in the position to generate the test tag.
     */
    fun bind(
        viewData: PastOrder,
        host: Host,
        position: Int
    ) {
        // Rebinding replaces the earlier composition, so a recycled holder drops the previous
        // order's content.
        composeView.setContent {
            KdsTheme {
                // The bound reference calls the host passed to this bind. Position 2 gives the tag
                // "Past Order View Card-2".
                PastPurchaseWidget(
                    viewData.orderSummary,
                    host::onPastOrderClicked,
                    Modifier.testTag(PastPurchaseWidgetTestTags.getTagForCard(position))
                )
            }
        }
    }
}
