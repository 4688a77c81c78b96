/*
 * Holds one reusable composable that draws SelectItemCard in its selected state, using
 * PreviewData.fakeItem and every ReturnReason value as supported reasons.
 */
package com.taltelin.mobile.returns.impl.view.select

import androidx.compose.runtime.Composable
import com.taltelin.mobile.returns.impl.view.common.PreviewData
import com.taltelin.mobile.returns.model.ReturnReason

object `ComposableSingletons$SelectItemCardKt` {
    /**
     * The selection callback does nothing and isSelected is fixed, so the card never changes
     * state.
     */
    internal val `lambda-1`: @Composable () -> Unit = {
        SelectItemCard(
            item = PreviewData.fakeItem,
            supportedReasons = ReturnReason.values().toList(),
            isSelected = true,
            updateSelection = { }
        )
    }
}
