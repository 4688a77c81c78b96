package com.taltelin.mobile.purchasehistory.purchasedetails.impl.view.refunds

/**
 * Test tags for the refund request card.
 */
public object RefundRequestCardTestTags {
    /**
     * Nodes are matched by these exact strings, so renaming a value breaks lookups.
     */
    public const val RefundRequestCard: String = "Refund Request Card"
    public const val RefundAnotherItemButton: String = "Refund Another Item Button"
}
