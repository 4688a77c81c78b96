package com.taltelin.mobile.shoppinglist.impl.utility

/**
 * Utility Class for SegmentedTabs
 */
object SegmentedTabs {
    /**
     * Fixed tab labels kept as constants, not string resources.
     */
    const val SHOPPING_LIST_TAB = "List View"
    const val MAP_TAB = "Store Map View"
}
