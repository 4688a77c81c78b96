package com.taltelin.mobile.purchasehistory.ereceipt.invoice

/**
 * Tags used throughout the invoice screen.
 *
 */
object InvoiceScreenTags {

    /**
     * Prefix for every tag, so HEADER is "Invoice Header"; changing it renames all tags at once.
     */
    private const val base = "Invoice"

    /**
     * Invoice screen header
     */
    const val HEADER = "$base Header"

    /**
     * Invoice screen date
     */
    const val DATE = "$base Date"

    /**
     * Invoice screen order type
     */
    const val ORDER_TYPE = "$base Order Type"

    /**
     * Invoice screen rewards
     */
    const val REWARDS = "$base Rewards"

    /**
     * Invoice screen savings row
     */
    const val SAVINGS_ROW = "$base Savings"

    /**
     * Invoice screen share button
     */
    const val SHARE_BUTTON = "$base Share Button"

    /**
     * These line tags share the same "Invoice " prefix as the documented ones above.
     */
    const val FULFILLMENT_FEE_LINE = "$base Fulfillment Fee"
    const val TIP_AMOUNT = "$base Tip Amount"
    const val OTHER_FEES_LINE = "$base Other Fees"
    const val ORDER_COUPONS_LINE = "$base Order Coupons"
}
