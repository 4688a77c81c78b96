/*
 * Previews RewardsSection on a background with a total savings of 10.5, passed as a Double.
 */
package com.taltelin.mobile.purchasehistory.ereceipt.invoice

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview(
    showBackground = true
)
@Composable
private fun RewardsSectionPreview() {
    RewardsSection(
        totalSavings = 10.5
    )
}
