package com.taltelin.mobile.search.view.composables

import androidx.compose.runtime.Composable

/**
 * Holds a singleton composable lambda that renders a predictive header.
 */
public object PredictiveHeaderUISingletons {
    /**
     * Shows the fixed title "Trending" with the flag true; the empty lambda does nothing.
     */
    internal var lambda_1: @Composable () -> Unit = {
        PredictiveHeaderUI(
            "Trending",
            {},
            true
        )
    }
}
