/*
 * Holds two composable lambdas with a ColumnScope receiver, each created once on this object and
 * reused wherever it is referenced.
 */
package com.taltelin.mobile.returns.impl.view.select

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object `ComposableSingletons$IneligibleSelectItemCardKt` {
    /**
     * Empty content that emits no UI.
     */
    internal val `lambda-1`: @Composable ColumnScope.() -> Unit = {}

    /**
     * Adds a fixed 16 dp vertical gap.
     */
    internal val `lambda-2`: @Composable ColumnScope.() -> Unit = {
        Spacer(Modifier.height(16.dp))
    }
}
