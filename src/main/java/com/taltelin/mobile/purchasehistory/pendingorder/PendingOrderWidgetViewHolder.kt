package com.taltelin.mobile.purchasehistory.pendingorder

import android.content.Context
import androidx.compose.ui.platform.ComposeView
import com.taltelin.mobile.compose.ComposeViewHolder
import com.taltelin.mobile.purchasehistory.model.OrderSummary
import com.taltelin.mobile.purchasehistory.model.PurchaseDetails
import com.taltelin.mobile.purchasehistory.pendingorder.model.PendingOrderAction
import com.taltelin.mobile.purchasehistory.pendingorder.model.PendingOrderData

/**
 * An abstract class for holding views that display pending order information.
 */
abstract class PendingOrderWidgetViewHolder(
    context: Context
) : ComposeViewHolder(ComposeView(context)) {

    /**
     * Bind information to the view inside this view holder.
     *
     * @param data the [PendingOrderData] for the order to display.
     * @param host the [Host] for handling widget actions.
     * @param position the position in the list that this view holder is at.
     * @param widthAdjustment the width to subtract from the available width in DP.
     */
    abstract fun bind(
        data: PendingOrderData,
        host: Host,
        position: Int = -1,
        widthAdjustment: Int = 0
    )

    /**
     * An interface used to communicate actions from this view holder to a listener.
     */
    interface Host {
        /**
         * Activate a [PendingOrderAction] via the [Host].
         *
         * @param purchaseDetails the [PurchaseDetails] for the order associated with the action.
         * @param action the [PendingOrderAction] to be handled.
         * @param position the position of this item in the list.
         */
        fun handlePendingOrderAction(
            purchaseDetails: PurchaseDetails,
            action: PendingOrderAction,
            position: Int
        )

        /**
         * Perform an action when the user clicks on the pending order widget.
         *
         * @param orderSummary the [OrderSummary] of the pending order that was clicked.
         * @param position the position of this item in the list.
         */
        fun onPendingOrderClicked(orderSummary: OrderSummary, position: Int)

        /**
         * Perform an action when the subs review entry link in the pending order widget is clicked.
         *
         * @param orderId the ID of the order that the link is referring to.
         * @param position the position of this item in the list.
         */
        fun onSubsReviewLinkClicked(orderId: String, position: Int)
    }
}
