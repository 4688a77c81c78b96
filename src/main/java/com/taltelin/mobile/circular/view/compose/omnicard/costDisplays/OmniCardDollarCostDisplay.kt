/*
 * Renders a fixed price made of four texts: a dollar sign, a large whole-dollar digit, smaller
 * cents to its upper right, and a "/EA" label under the cents. A ConstraintLayout inside a centred
 * Row places each text against the large digit or the parent, so moving one text moves the ones
 * tied to it.
 */
package com.taltelin.mobile.circular.view.compose.omnicard.costDisplays

import androidx.compose.foundation.layout.Arrangement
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
internal fun OmniCardDollarCostDisplay() {
    Row(horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.Top) {
        ConstraintLayout {
            // Each reference is bound to one Text through constrainAs; the other Texts link to
            // these names.
            val (dollarSign, largePrice, smallPrice, eachLabel) = createRefs()
            // The 8dp top padding comes after constrainAs, so it pads inside the sign's box and
            // drops the "$" below the top of the 45sp digit.
            Text(
                modifier = Modifier
                    .constrainAs(dollarSign) {
                        start.linkTo(parent.start)
                        top.linkTo(parent.top)
                    }
                    .padding(top = 8.dp),
                text = "$",
                fontSize = KdsTheme.typography.bodyLarge.fontSize,
                fontWeight = FontWeight.Bold,
                fontFamily = KdsTheme.typography.bodyLarge.fontFamily
            )
            // Padding comes before constrainAs here, so the 2dp gaps are part of the digit's box,
            // and its end edge, used by the cents and label, includes that gap.
            Text(
                modifier = Modifier
                    .padding(horizontal = 2.dp)
                    .constrainAs(largePrice) {
                        start.linkTo(dollarSign.end)
                        top.linkTo(parent.top)
                    },
                text = "1",
                fontSize = 45.sp,
                fontWeight = FontWeight.ExtraBold,
                fontFamily = KdsTheme.typography.bodyLarge.fontFamily
            )
            // The cents share the digit's top edge and its 5dp padding nudges them down, giving a
            // raised look beside the large digit.
            Text(
                modifier = Modifier
                    .constrainAs(smallPrice) {
                        start.linkTo(largePrice.end)
                        top.linkTo(largePrice.top)
                    }
                    .padding(top = 5.dp),
                text = "99",
                fontSize = KdsTheme.typography.headerLarge.fontSize,
                fontWeight = FontWeight.ExtraBold,
                fontFamily = KdsTheme.typography.bodyLarge.fontFamily
            )
            // The label uses the same start edge as the cents, so their left edges line up, and it
            // sits under the cents' bottom edge.
            Text(
                modifier = Modifier.constrainAs(eachLabel) {
                    start.linkTo(largePrice.end)
                    top.linkTo(smallPrice.bottom)
                },
                text = "/EA",
                fontSize = KdsTheme.typography.bodySmall.fontSize,
                fontFamily = KdsTheme.typography.bodyLarge.fontFamily
            )
        }
    }
}
