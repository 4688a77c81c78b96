/*
 * Composable sample that stacks three SegmentedProgressBarCompose views in a column with the card
 * background colour, 8dp of padding and 8dp of spacing between them.
 */
package com.taltelin.mobile.purchasehistory.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.taltelin.design.compose.extensions.getCardBackground
import com.taltelin.design.compose.theme.KdsTheme

@Composable
fun SegmentedProgressBarSample() {
    // Background comes before padding, so the card colour also fills the 8dp padding around the
    // bars.
    Column(
        modifier = Modifier
            .background(KdsTheme.colors.getCardBackground())
            .padding(8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Each call pairs a different SegmentedProgressBarCompose constant with a different
        // integer, so the variants can be compared side by side.
        SegmentedProgressBarCompose.View(SegmentedProgressBarCompose.TWO_DOTS, 100)
        SegmentedProgressBarCompose.View(SegmentedProgressBarCompose.FIVE_DOTS, 25)
        SegmentedProgressBarCompose.View(SegmentedProgressBarCompose.SIX_DOTS, 50)
    }
}
