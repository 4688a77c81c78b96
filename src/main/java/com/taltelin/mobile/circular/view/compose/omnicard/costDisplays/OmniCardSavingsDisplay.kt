/*
 * Draws a savings callout in which a rounded, tinted background sits behind a row holding the
 * dollar cost display and a struck-through price. The outer Box stacks its children at the
 * top-start corner, so the row overlaps the background instead of following it.
 */
package com.taltelin.mobile.circular.view.compose.omnicard.costDisplays

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp

import com.taltelin.design.compose.theme.KdsTheme

@Composable
fun OmniCardSavingsDisplay() {
    // Because top padding comes before the background modifier, the tint covers only 32 - 8 = 24dp
    // of height, starting 8dp down.
    Box(contentAlignment = Alignment.TopStart) {
        // Rounded callout background drawn behind the price row
        Box(
            modifier = Modifier
                .wrapContentHeight()
                .height(32.dp)
                .width(85.dp)
                .fillMaxWidth(.5f)
                .padding(top = 8.dp)
                .background(
                    color = KdsTheme.colors.calloutLessSubtle,
                    shape = RoundedCornerShape(8.dp)
                )
        )

        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // A Spacer sized only by padding takes that padding as its width, so this leaves a
            // 10dp gap.
            Spacer(Modifier.padding(start = 10.dp))
            // Using cost display composable components for price data points
            OmniCardDollarCostDisplay()
            Spacer(Modifier.padding(end = 20.dp))
            // The 10dp top padding places this text 2dp below the tinted area's 8dp top edge.
            Text(
                text = "$2.30",
                modifier = Modifier
                    .padding(top = 10.dp),
                textDecoration = TextDecoration.LineThrough,
                style = KdsTheme.typography.bodySmall
            )
        }
    }
}
