/*
 * Holds two composable lambdas that call LoadingState, one with no arguments and one with a
 * header.
 */
package com.taltelin.mobile.storelocator

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable

public object LoadingStateSingletons {
    /**
     * The lambda receives PaddingValues as it but never uses it.
     */
    @get:JvmName(name = "getLambda-1")
    public val `lambda-1`: @Composable (PaddingValues) -> Unit = {
        LoadingState()
    }

    @get:JvmName(name = "getLambda-2")
    public val `lambda-2`: @Composable () -> Unit = {
        LoadingState(
            header = "Store Details"
        )
    }

}
