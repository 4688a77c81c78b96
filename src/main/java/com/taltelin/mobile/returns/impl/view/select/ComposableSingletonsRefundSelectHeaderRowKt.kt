/*
 * Holds one reusable composable lambda that draws RefundSelectHeaderRow for the Ship purchase type
 * and takes no inputs.
 */
package com.taltelin.mobile.returns.impl.view.select

import androidx.compose.runtime.Composable
import com.taltelin.mobile.purchasehistory.model.PurchaseType

object `ComposableSingletons$RefundSelectHeaderRowKt` {
    internal val `lambda-1`: @Composable () -> Unit = {
        RefundSelectHeaderRow(PurchaseType.Ship)
    }
}
