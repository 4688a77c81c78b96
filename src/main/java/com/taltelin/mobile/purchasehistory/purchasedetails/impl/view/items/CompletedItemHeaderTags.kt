package com.taltelin.mobile.purchasehistory.purchasedetails.impl.view.items

/**
 * Completed item header tags
 *
 */
object CompletedItemHeaderTags {
    /** Item tag */
    const val TAG = "Completed Tag"

    /** Featured text */
    const val FEATURED_TEXT = "Featured Text"

    /** Featured icon */
    const val FEATURED_ICON = "Featured Icon"
}
