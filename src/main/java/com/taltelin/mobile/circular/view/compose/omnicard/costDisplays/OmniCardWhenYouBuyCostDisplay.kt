/*
 * Draws a fixed price label that reads "3 / $10", with no parameters, centered in a row. A
 * ConstraintLayout places three Text pieces side by side, each pinned to its neighbor's edges, so
 * two large extra-bold numeral groups surround a smaller dollar sign that sits lower between them.
 */
package com.taltelin.mobile.circular.view.compose.omnicard.costDisplays

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout

import com.taltelin.design.compose.theme.KdsTheme

@Composable
fun OmniCardWhenYouBuyCostDisplay() {
    Row(
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top,
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            ConstraintLayout {
                val (threeFor, dollarSign, ten) = createRefs()
                Text(
                    "3 /",
                    modifier = Modifier.constrainAs(threeFor) {
                        start.linkTo(parent.start)
                        top.linkTo(parent.top)
                        // This end link and the dollar sign's start link back to it tie the first
                        // two pieces together horizontally.
                        end.linkTo(dollarSign.start)
                    },
                    fontSize = 45.sp,
                    fontWeight = FontWeight.ExtraBold,
                )
                Text(
                    " $",
                    modifier = Modifier
                        .constrainAs(dollarSign) {
                            start.linkTo(threeFor.end)
                            top.linkTo(threeFor.top)
                        }
                        .padding(top = 15.dp),
                    fontSize = KdsTheme.typography.bodyLarge.fontSize,
                    fontWeight = FontWeight.ExtraBold,
                )
                Text(
                    "10",
                    modifier = Modifier.constrainAs(ten) {
                        start.linkTo(dollarSign.end)
                        // The dollar sign's box top equals the top of "3 /", so this link lines
                        // "10" up with "3 /" rather than with the lowered glyph.
                        top.linkTo(dollarSign.top)
                        // Closes the row against the parent's end edge, so the three pieces span
                        // from the parent's start to its end.
                        end.linkTo(parent.end)
                    },
                    fontSize = 45.sp,
                    fontWeight = FontWeight.ExtraBold
                )
            }
        }
    }
}
