package com.taltelin.mobile.search.view.composables

import androidx.compose.runtime.Composable

/**
 * Holds a singleton composable lambda that shows the empty view with the default error message.
 */
public object EmptyViewHolderScreenSingletons {
    /**
     * Passes defaultErrorMessage with a fixed hint and both flags true; as an internal var,
     * anything in the module can replace it.
     */
    internal var lambda_1: @Composable () -> Unit = {
        EmptyViewHolderComposable(
            defaultErrorMessage,
            "Try searching another term.",
            true,
            true,
        )
    }
}
