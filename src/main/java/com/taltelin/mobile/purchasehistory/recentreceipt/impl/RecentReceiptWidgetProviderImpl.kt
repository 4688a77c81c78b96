/*
 * Supplies the views for recent receipt cards. Each call builds a new ReceiptWidgetViewHolderImpl,
 * with no caching or state shared between calls.
 */
package com.taltelin.mobile.purchasehistory.recentreceipt.impl

import android.view.ViewGroup
import com.taltelin.mobile.purchasehistory.recentreceipt.ReceiptWidgetViewHolder
import com.taltelin.mobile.purchasehistory.recentreceipt.RecentReceiptWidgetProvider
import javax.inject.Inject

/** Gives each recent receipt card a new [ReceiptWidgetViewHolderImpl]. */
class RecentReceiptWidgetProviderImpl @Inject constructor() : RecentReceiptWidgetProvider {
    /**
     * Only the parent's context is used. The holder is not attached to parent here.
     */
    override fun getReceiptWidgetViewHolder(parent: ViewGroup): ReceiptWidgetViewHolder =
        ReceiptWidgetViewHolderImpl(parent.context)
}
