package com.taltelin.mobile.purchasehistory.view.mypurchases.adapter

/**
 * String constants used to set test tags on UI components for UI testing.
 */
object PastPurchaseWidgetTestTags {

    /**
     * Base part of the test tag.
     */
    private const val BASE = "Past Order View"

    /**
     * Base part of the test tag for the card.
     */
    private const val CARD = "$BASE Card"

    /**
     * Base part of the test tag for the image.
     */
    private const val IMAGE = "$BASE Image"

    /**
     * Test tag for the total.
     */
    const val TOTAL = "$BASE Total"

    /**
     * Test tag for the icon.
     */
    const val ICON = "$BASE Icon"

    /**
     * Test tag for the savings or status.
     */
    const val SAVINGS_OR_STATUS = "$BASE Savings or Status"

    /**
     * Test tag for the purchase type.
     */
    const val PURCHASE_TYPE = "$BASE Purchase Type"

    /**
     * Test tag for the date.
     */
    const val DATE = "$BASE Date"

    /**
     * Test tag for the additional item count.
     */
    const val ADDITIONAL_ITEM_COUNT = "$BASE Additional Item Count"

    /**
     * Generates a test tag for a past order card taking in the position.
     */
    fun getTagForCard(position: Int) = "$CARD-$position"

    /**
     * Generates a test tag for a past order image taking in the position.
     */
    fun getTagForImage(position: Int) = "$IMAGE-$position"
}
