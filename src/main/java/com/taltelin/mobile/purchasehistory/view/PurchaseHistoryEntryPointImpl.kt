/*
 * Builds intents that open PurchaseHistoryActivity on its list, on one order's details, or on the
 * list with recent items selected. Each intent starts from the same base and differs only in its
 * extras, which the activity reads under the keys imported from its companion object.
 */
package com.taltelin.mobile.purchasehistory.view

import android.content.Context
import android.content.Intent
import com.taltelin.mobile.purchasehistory.PurchaseHistoryEntryPoint
import com.taltelin.mobile.purchasehistory.analytics.PurchaseDetailsAnalyticScope
import com.taltelin.mobile.purchasehistory.model.OrderSummary
import com.taltelin.mobile.purchasehistory.view.PurchaseHistoryActivity.Companion.ANALYTICS_DATA_EXTRA
import com.taltelin.mobile.purchasehistory.view.PurchaseHistoryActivity.Companion.ORDER_SUMMARY_EXTRA
import com.taltelin.mobile.purchasehistory.view.PurchaseHistoryActivity.Companion.RECENT_ITEMS_SELECTED
import javax.inject.Inject

internal class PurchaseHistoryEntryPointImpl @Inject constructor() : PurchaseHistoryEntryPoint {

    override fun intentForPurchaseHistory(context: Context): Intent {
        return PurchaseHistoryActivity.buildIntent(context)
    }

    override fun intentForPurchaseDetails(
        context: Context,
        summary: OrderSummary,
        analyticsData: PurchaseDetailsAnalyticScope?
    ): Intent {
        // The summary extra makes setup() open details with no back stack under it; a null
        // analyticsData makes the activity fall back to OrderHistory.
        return PurchaseHistoryActivity.buildIntent(context)
            .putExtra(ORDER_SUMMARY_EXTRA, summary)
            .putExtra(ANALYTICS_DATA_EXTRA, analyticsData)
    }

    override fun intentForRecentItems(
        context: Context,
        analyticsData: PurchaseDetailsAnalyticScope?
    ): Intent {
        // The true flag reaches the list fragment through goToList when a new list fragment is
        // created.
        return PurchaseHistoryActivity.buildIntent(context)
            .putExtra(RECENT_ITEMS_SELECTED, true)
            .putExtra(ANALYTICS_DATA_EXTRA, analyticsData)
    }

}
