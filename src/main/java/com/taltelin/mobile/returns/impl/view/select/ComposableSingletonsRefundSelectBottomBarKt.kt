/*
 * Holds one reusable composable that shows RefundSelectBottomBar with arguments 3 and false and a
 * no-op action.
 */
package com.taltelin.mobile.returns.impl.view.select

import androidx.compose.runtime.Composable

object `ComposableSingletons$RefundSelectBottomBarKt` {
    internal val `lambda-1`: @Composable () -> Unit = {
        RefundSelectBottomBar(3, false) { }
    }
}
