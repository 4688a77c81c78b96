package com.taltelin.mobile.search.view.composables

import androidx.compose.runtime.Composable

/**
 * Holds a singleton composable lambda that renders a partial results row.
 */
public object PartialResultsRowSingletons {
    /**
     * Fixed term "Milk"; the empty lambda does nothing when it is called.
     */
    internal var lambda_1: @Composable () -> Unit = {
        PartialResultsRow(
            "Milk",
            {}
        )
    }
}
