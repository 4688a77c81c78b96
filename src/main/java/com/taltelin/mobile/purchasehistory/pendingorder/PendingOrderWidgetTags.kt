package com.taltelin.mobile.purchasehistory.pendingorder

/**
 * Stores test tags for the pending order widget.
 */
object PendingOrderWidgetTags {
    /**
     * Prefix shared by every tag below, so changing it changes every tag tests look up. For
     * example, CARD is "Pending Order Widget Card" and getTagForCard(2) yields "Pending Order
     * Widget Card-2".
     */
    private const val base = "Pending Order Widget"

    /**
     * The test tag for each pending order card. We can have multiple in a list so we need to append
     * the position.
     */
    fun getTagForCard(position: Int) = "$CARD-$position"

    /** The test tag for the pending order card. */
    const val CARD = "$base Card"

    /** The test tag for the header in the pending order card. */
    const val HEADER = "$base Header"

    /** The test tag for the pending order icon. */
    const val ICON = "$base Icon"

    /** The test tag for the pending order copy. */
    const val COPY = "$base Copy"

    /** The test tag for the pending order location/date. */
    const val LOCATION_DATE = "$base Location/Date"

    /** The test tag for the progress bar in the pending order card. */
    const val PROGRESS_BAR = "$base Progress Bar"

    /** The test tag for the primary button in the pending order card. */
    const val PRIMARY_BUTTON = "$base Primary Button"

    /** The test tag for the secondary button in the pending order card. */
    const val SECONDARY_BUTTON = "$base Secondary Button"

    /** The test tag for the full width button in the pending order card. */
    const val FULL_WIDTH_BUTTON = "$base Full Width Button"

    /** The test tag for the order details link in the pending order card. */
    const val ORDER_DETAILS_LINK = "$base Order Details Link"
}
