/*
 * Supplies the pending-order widget through the provider interface, either as a composable or as a
 * view holder. The composable path forwards every argument unchanged to PendingOrderWidgetView.
 * The view path builds a holder from the given context. The class keeps no state, so its injected
 * constructor takes no dependencies.
 */
package com.taltelin.mobile.purchasehistory.pendingorder.impl.view

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.taltelin.mobile.purchasehistory.model.OrderSummary
import com.taltelin.mobile.purchasehistory.model.PurchaseDetails
import com.taltelin.mobile.purchasehistory.pendingorder.PendingOrderWidgetProvider
import com.taltelin.mobile.purchasehistory.pendingorder.PendingOrderWidgetViewHolder
import com.taltelin.mobile.purchasehistory.pendingorder.model.PendingOrderAction
import com.taltelin.mobile.purchasehistory.pendingorder.model.PendingOrderData
import javax.inject.Inject

/**
 * Implementation for [PendingOrderWidgetProvider].
 */
class PendingOrderWidgetProviderImpl @Inject constructor() : PendingOrderWidgetProvider {

    @Composable
    override fun PendingOrderWidget(
        data: PendingOrderData,
        onSubsReviewLinkClicked: (String?) -> Unit,
        onPendingOrderAction: (PurchaseDetails, PendingOrderAction) -> Unit,
        onPendingOrderClicked: (OrderSummary) -> Unit,
        modifier: Modifier
    ) {
        // Arguments are passed by position, so their order must match the parameter list of
        // PendingOrderWidgetView.
        PendingOrderWidgetView(
            data,
            onSubsReviewLinkClicked,
            onPendingOrderAction,
            onPendingOrderClicked,
            modifier
        )
    }

    /**
     * Each call creates a new holder, and none is cached or reused.
     */
    override fun getPendingOrderWidgetViewHolder(context: Context): PendingOrderWidgetViewHolder {
        return PendingOrderWidgetViewHolderImpl(context)
    }
}
