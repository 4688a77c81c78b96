package com.taltelin.mobile.search.view.composables

import androidx.compose.runtime.Composable
import com.taltelin.mobile.search.model.SortItem

/**
 * Holds a singleton composable lambda that invokes SortByAndSortAndFilterHeader
 * with fixed sort and search values.
 */
public object SortByAndSortAndFilterHeaderSingletons {
    /**
     * Fixed to alphabetic sort and the query "milk"; the empty lambda does nothing when it is
     * called.
     */
    internal var lambda_1: @Composable () -> Unit = {
        SortByAndSortAndFilterHeader(
            SortItem.alphabetic,
            "milk",
            {}
        )
    }
}
