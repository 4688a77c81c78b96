package com.taltelin.mobile.purchasehistory.purchasedetails.impl.view.rewards

import androidx.compose.runtime.Composable

/**
 * Renders a purchase rewards card with sample values.
 */
val purchaseRewardsCardSample: @Composable () -> Unit = {
    PurchaseRewardsCard(9.95, 15.20, true)
}
