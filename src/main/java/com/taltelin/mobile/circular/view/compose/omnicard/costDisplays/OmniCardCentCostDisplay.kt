/*
 * Draws a fixed price of 99 cents per unit, centered horizontally in a Row. A ConstraintLayout
 * positions the text: the large number is pinned to the parent's top-start, the cent sign sits to
 * its right near the top like a superscript, and "/EA" sits below the cent sign, both starting at
 * the number's end edge.
 */
package com.taltelin.mobile.circular.view.compose.omnicard.costDisplays

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout

import com.taltelin.design.compose.theme.KdsTheme

@Suppress("LongMethod", "MagicNumber")
@Composable
fun OmniCardCentCostDisplay() {
    Row(
        horizontalArrangement = Arrangement.Center
    ) {
        ConstraintLayout {
            // Create references for the composables to constrain
            val (dollarLabel, dollarPrice, perUnitLabel) = createRefs()
            // The 4.dp horizontal padding adds to this text's measured width, so the cent sign and
            // "/EA", linked to its end, start 4.dp past the digits.
            Text(
                "99",
                modifier = Modifier.padding(horizontal = 4.dp).constrainAs(dollarLabel) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                },
                fontSize = 45.sp,
                fontWeight = FontWeight.ExtraBold
            )
            // Padding applied after constrainAs pushes the cent sign 8.dp down from the number's
            // top.
            Text(
                "¢",
                modifier = Modifier.constrainAs(dollarPrice) {
                    start.linkTo(dollarLabel.end)
                    top.linkTo(dollarLabel.top)
                }.padding(top = 8.dp),
                fontSize = KdsTheme.typography.bodyLarge.fontSize,
                fontWeight = FontWeight.ExtraBold
            )
            Text(
                "/EA",
                modifier = Modifier.constrainAs(perUnitLabel) {
                    start.linkTo(dollarLabel.end)
                    // Linking to the cent sign's bottom, not the number's, keeps "/EA" tucked
                    // directly beneath the superscript.
                    top.linkTo(dollarPrice.bottom)
                },
                fontSize = KdsTheme.typography.bodySmall.fontSize
            )
        }
    }
}
