/*
 * Holds the tags that the e-receipt composables pass to Modifier.testTag, so UI tests can find
 * nodes by exact string.
 */
package com.taltelin.mobile.purchasehistory.ereceipt.common

object EReceiptCommonTags {
    /**
     * Every tag begins with this shared prefix, and each one stays a compile-time constant.
     */
    private const val base = "E-Receipt"

    const val HEADER = "$base Header"
    const val BANNER_LOGO = "$base Banner Image"
    const val FULFILLMENT_ICON = "$base Fulfillment Icon"
    const val ORDER_NUMBER = "$base Order Number"
    const val LOYALTY_CARD = "$base Loyalty Card"
    const val STORE_INFO = "$base Store Info"
    const val ORDER_SUMMARY_HEADER = "$base Order Summary Header"
    const val ORDER_SUMMARY_ITEM_TOTAL = "$base Original Item Total"
    const val ITEM_COUPONS_SALES_LINE = "$base Item Coupons/Sales"
    const val SALES_TAX_LINE = "$base Sales Tax"
    const val ORDER_TOTAL = "$base Order Total:"
}
