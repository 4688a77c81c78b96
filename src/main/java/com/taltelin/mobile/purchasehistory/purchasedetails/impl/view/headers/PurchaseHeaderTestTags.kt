/*
 * Fixed test-tag strings for the purchase header; every tag begins with the "Purchase Header" text
 * of BASE, so UI tests can find each part.
 */
package com.taltelin.mobile.purchasehistory.purchasedetails.impl.view.headers

public object PurchaseHeaderTestTags {
    public const val BASE: String = "Purchase Header"
    public const val ADD_ALL_TO_CART_BUTTON: String = "Purchase Header - Add All to Cart Button"
    public const val VIEW_RECEIPT_BUTTON: String = "Purchase Header - View Receipt Button"
    public const val FULFILLMENT_INFO: String = "Purchase Header - Fulfillment Info"
}
