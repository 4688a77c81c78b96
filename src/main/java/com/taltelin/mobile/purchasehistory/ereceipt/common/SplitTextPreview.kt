/*
 * Previews two SplitText rows stacked in a top-aligned column, one with a short label and one with
 * a long one, to compare their layouts.
 */
package com.taltelin.mobile.purchasehistory.ereceipt.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
private fun SplitTextPreview() {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        SplitText(
            label = "Some label",
            value = "Some other value"
        )
        // The long label shows how SplitText lays out text that may not fit on one line beside its
        // value.
        SplitText(
            label = "Some long ass label that should probably wrap",
            value = "Some value"
        )
    }
}
