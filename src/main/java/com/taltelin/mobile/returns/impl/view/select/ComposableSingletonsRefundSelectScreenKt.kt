/*
 * Holds two reusable composable lambdas with a LazyItemScope receiver, so either can serve as the
 * content of a lazy list item.
 */
package com.taltelin.mobile.returns.impl.view.select

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object `ComposableSingletons$RefundSelectScreenKt` {
    /**
     * Adds 4 dp of vertical space.
     */
    internal val `lambda-1`: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(4.dp))
    }

    /**
     * Draws IneligibleItemHeader, which shows a spacer, a divider and the ineligible items
     * message.
     */
    internal val `lambda-2`: @Composable LazyItemScope.() -> Unit = {
        IneligibleItemHeader()
    }
}
