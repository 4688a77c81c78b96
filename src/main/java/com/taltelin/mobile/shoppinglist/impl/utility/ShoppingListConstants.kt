/*
 * Compile-time constants for the shopping list code: the channel name, item type labels, the
 * plain-text share type, intent extra keys and numeric result codes.
 */
package com.taltelin.mobile.shoppinglist.impl.utility

object ShoppingListConstants {
    const val CHANNEL_NAME = "MOBILE"

    const val TYPE_UPC = "UPC"
    const val TYPE_WEEKLY_ADS = "WEEKLY_AD"
    const val TYPE_CUSTOMER_DEFINED = "CUSTOMER_DEFINED"

    // Intent type and extras
    const val SHARE_INTENT_TYPE = "text/plain"
    const val EXTRA_EXISTING_LIST_ITEMS_UPCs = "EXTRA_EXISTING_LIST_ITEMS_UPCs"
    const val EXTRA_CART_ADDED_RESULT = "EXTRA_CART_ADDED_RESULT"

    // Result codes
    const val MOVE_TO_CART_FAIL_CODE = -1
    const val MOVE_TO_LIST_SUCCESS_CODE = 3
}
