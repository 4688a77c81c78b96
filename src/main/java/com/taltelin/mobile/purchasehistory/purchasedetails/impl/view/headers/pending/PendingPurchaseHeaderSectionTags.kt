package com.taltelin.mobile.purchasehistory.purchasedetails.impl.view.headers.pending

import androidx.compose.runtime.internal.StabilityInferred

/**
 * Object which contains constants for all views in the pending order "Pending Purchase Header
 * Section".
 */
@StabilityInferred(parameters = 0)
object PendingPurchaseHeaderSectionTags {
    /**
     * Every tag starts with BASE, which keeps these tags distinct from other sections' tags.
     * Changing BASE renames every tag, so any lookup by these exact strings must change with it.
     */
    private const val BASE = "Pending Purchase Header"

    /** Tag associated with the date of the pending pick-up or delivery. */
    const val WINDOW_DATE = "$BASE Window Date"

    /**  Tag associated with the time of the pending pick-up or delivery. */
    const val WINDOW_TIME = "$BASE Window Time"

    /** Tag associated with the estimated label for the upcoming purchase. */
    const val ESTIMATED_TOTAL_LABEL = "$BASE Estimated Total Label"

    /** Tag associated with the view that renders total savings and total price. */
    const val ESTIMATED_TOTAL_VALUE = "$BASE Estimated Total Value"

    /** Tag associated with the location view of orders during fulfillment. */
    const val LOCATION_VIEW = "$BASE Location View"

    /** Tag associated with the "Add All" button */
    const val ADD_ALL_BUTTON = "$BASE Add All button"

    /** Tag associated with the "Add to Calendar" link */
    const val ADD_TO_CALENDAR_LINK = "$BASE Add to Calendar Link"
}
