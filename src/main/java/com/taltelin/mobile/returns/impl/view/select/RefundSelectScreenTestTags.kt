/*
 * Builds test tags for the refund select screen; for example, seller 1 and item 2 give "Refund
 * Select Screen - Item Card-Seller-1-Item-2".
 */
package com.taltelin.mobile.returns.impl.view.select

object RefundSelectScreenTestTags {
    const val BASE = "Refund Select Screen"
    const val CARD = "$BASE - Item Card"
    const val PLEASE_SELECT_REASON_TEXT = "$BASE - Please Select Reason Text"

    fun getTagForSellerHeader(sellerIndex: Int) = "$BASE - Seller $sellerIndex Header"
    fun getTagForEligibleItemCard(sellerIndex: Int, itemIndex: Int) =
        "$CARD-Seller-$sellerIndex-Item-$itemIndex"

    fun getTagForIneligibleItemCard(sellerIndex: Int, itemIndex: Int) =
        "$CARD-Seller-$sellerIndex-Ineligible Item-$itemIndex"
}
