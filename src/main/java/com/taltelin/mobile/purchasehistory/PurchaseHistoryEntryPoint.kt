package com.taltelin.mobile.purchasehistory

import android.content.Context
import android.content.Intent
import com.taltelin.mobile.purchasehistory.analytics.PurchaseDetailsAnalyticScope
import com.taltelin.mobile.purchasehistory.model.OrderSummary

/** How other features open purchase history: the list, one purchase's details, or the recent items. */
interface PurchaseHistoryEntryPoint {
    fun intentForPurchaseHistory(context: Context): Intent

    fun intentForPurchaseDetails(
        context: Context,
        summary: OrderSummary,
        analyticsData: PurchaseDetailsAnalyticScope? = null
    ): Intent

    fun intentForRecentItems(context: Context, analyticsData: PurchaseDetailsAnalyticScope? = null): Intent
}
