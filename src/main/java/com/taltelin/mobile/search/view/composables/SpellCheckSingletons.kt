package com.taltelin.mobile.search.view.composables

import androidx.compose.runtime.Composable

/**
 * Holds a singleton composable lambda for the SpellCheckViewHolderComposable.
 */
public object SpellCheckViewHolderScreenSingletons {
    /**
     * Arguments are positional: "mulk" goes before "milk", and the flag is passed as false.
     */
    internal var lambda_1: @Composable () -> Unit = {
        SpellCheckViewHolderComposable(
            "mulk",
            "milk",
            false,
            ""
        )
    }
}
