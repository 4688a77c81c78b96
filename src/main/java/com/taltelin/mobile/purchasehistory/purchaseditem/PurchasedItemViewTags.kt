package com.taltelin.mobile.purchasehistory.purchaseditem

/**
 * Test tags that are used for testing purchased items.
 */
object PurchasedItemViewTags {
    /**
     * Tests match nodes by these exact strings, so changing a value breaks any lookup that uses
     * it.
     */
    const val INFORMATION = "Purchased Item Information"
    const val INVENTORY_DATA = "Purchased Item Inventory Data"
    const val ITEM_IMAGE = "Purchased Item Image"
    const val PRICE = "Purchased Item Price"
    const val QUANTITY_BY_PRICE = "Purchased Item Quantity by Price"
    const val TITLE = "Purchased Item Title"
}
