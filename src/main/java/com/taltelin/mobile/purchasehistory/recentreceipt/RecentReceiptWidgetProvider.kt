/*
 * Supplies a receipt-card view holder for a given parent view group.
 */
package com.taltelin.mobile.purchasehistory.recentreceipt

import android.view.ViewGroup

interface RecentReceiptWidgetProvider {
    fun getReceiptWidgetViewHolder(parent: ViewGroup): ReceiptWidgetViewHolder
}
