/*
 * Renders SplitHeader in the Compose preview, with a sample title on the left and 1.99 formatted
 * through priceString on the right.
 */
package com.taltelin.mobile.purchasehistory.ereceipt.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import com.taltelin.mobile.compose.priceString

@Preview
@Composable
private fun SplitHeaderPreview() {
    SplitHeader(
        leftText = "Some Title",
        rightText = 1.99.toDouble().priceString()
    )
}
