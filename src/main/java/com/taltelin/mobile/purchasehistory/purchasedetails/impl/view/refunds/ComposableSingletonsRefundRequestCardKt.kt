package com.taltelin.mobile.purchasehistory.purchasedetails.impl.view.refunds

import androidx.compose.runtime.Composable

/**
 * Renders a refund request card for every [RefundRequestCardState].
 */
val refundRequestCardSamples: @Composable () -> Unit = {
    RefundRequestCardState.values().forEach { state ->
        RefundRequestCard(state, {}, {})
    }
}
