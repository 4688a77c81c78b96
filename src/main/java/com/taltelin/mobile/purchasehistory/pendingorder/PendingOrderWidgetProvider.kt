package com.taltelin.mobile.purchasehistory.pendingorder

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.taltelin.mobile.purchasehistory.model.OrderSummary
import com.taltelin.mobile.purchasehistory.model.PurchaseDetails
import com.taltelin.mobile.purchasehistory.pendingorder.model.PendingOrderAction
import com.taltelin.mobile.purchasehistory.pendingorder.model.PendingOrderData

/**
 * An interface for obtaining UI components for the Pending Order Widget. Bind a [ViewHolder] in an
 * existing [RecyclerView.Adapter] in order to display a [PendingOrderWidgetViewHolder], or use
 * [PendingOrderWidget] to display a [Composable].
 */
interface PendingOrderWidgetProvider {

    /**
     * Retrieve a new [PendingOrderWidgetViewHolder].
     *
     * @param context the current context.
     * @return a [PendingOrderWidgetViewHolder].
     */
    fun getPendingOrderWidgetViewHolder(context: Context): PendingOrderWidgetViewHolder

    /**
     * Display a [Composable] for the Pending Order Widget.
     *
     * @param data the [PendingOrderData] used for displaying the widget.
     * @param onSubsReviewLinkClicked the callback to perform when the subs review link is clicked.
     * @param onPendingOrderAction the callback to perform when a pending order action is triggered.
     * @param onPendingOrderClicked the callback to perform when the pending order content is
     * clicked.
     * @param modifier a modifier to include on the entire widget.
     */
    @Composable
    fun PendingOrderWidget(
        data: PendingOrderData,
        onSubsReviewLinkClicked: (String?) -> Unit,
        onPendingOrderAction: (PurchaseDetails, PendingOrderAction) -> Unit,
        onPendingOrderClicked: (OrderSummary) -> Unit,
        modifier: Modifier
    )
}
