/*
 * Fixed tags for finding the canceled purchase header and its buttons in UI tests; each tag
 * extends BASE.
 */
package com.taltelin.mobile.purchasehistory.purchasedetails.impl.view.headers.canceled

object CanceledPurchaseHeaderTestTags {
    const val BASE = "Canceled Purchase Header"
    const val VIEW_RECEIPT_BUTTON = "$BASE - View Receipt Button"
    const val ADD_ALL_TO_CART_BUTTON = "$BASE - Add All to Cart Button"
    const val FULFILLMENT_TYPE = "$BASE - Fulfillment Type"
}
