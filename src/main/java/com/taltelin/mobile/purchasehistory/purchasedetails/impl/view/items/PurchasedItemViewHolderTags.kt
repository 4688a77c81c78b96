package com.taltelin.mobile.purchasehistory.purchasedetails.impl.view.items

/**
 * UI test tags for the purchased item views.
 */
public object PurchasedItemViewHolderTags {
    /**
     * Tests that match nodes on these strings must change with them.
     */
    public const val PENDING_CARD: String = "Pending Card"

    public const val COMPLETED_HEADER: String = "Completed Header"

    public const val COMPLETED_CARD: String = "Completed Card"

    public const val CANCELED_CARD: String = "Canceled Card"
}
