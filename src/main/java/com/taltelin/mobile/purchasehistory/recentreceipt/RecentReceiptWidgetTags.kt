/*
 * Test-tag strings for recent-receipt card parts, all sharing one base prefix.
 */
package com.taltelin.mobile.purchasehistory.recentreceipt

object RecentReceiptWidgetTags {
    private const val base = "Recent Receipt Widget"

    const val CARD = "$base Card"
    const val HEADER = "$base Header"
    const val COPY = "$base Copy"
    const val LOCATION_DATE = "$base Location/Date"
    const val PROGRESS_BAR = "$base Progress Bar"
    const val ORDER_DETAILS_LINK = "$base Order Details Link"

    /**
     * Position 2 gives "Recent Receipt Widget Card-2", distinguishing cards in a list.
     */
    fun getTagForCard(position: Int): String {
        return CARD + "-" + position
    }
}
