/*
 * Draws a static header for an order details screen: a title, then one row holding a nutrition
 * rating label and a legend of three colored dots with level names. The row is built in a fixed
 * order of Text, Spacer and the private NutritionIcon, so the legend reads maintain, moderate,
 * minimize from left to right. Two private demo functions render the header inside KdsTheme.
 */
package com.taltelin.mobile.newoptup.impl.ui.compose

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.taltelin.design.compose.extensions.textColorSecondary
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.newoptup.impl.R

@Composable
fun OrderDetailsHeader() {
    // The Column fills the width and pads 16dp on every side, so the title and the legend row
    // start at the same left edge.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement =  Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(id = R.string.order_details_header),
            style = KdsTheme.typography.headerSmall,
        )

        // Children are centered vertically, so each 8dp dot sits at the middle of the taller
        // extra-small text beside it rather than at its top.
        Row (
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(id = R.string.nutrition_rating_title),
                modifier = Modifier.padding(
                    horizontal = 2.dp,
                    vertical = 0.dp,
                ),
                color = KdsTheme.colors.textColorSecondary,
                style = KdsTheme.typography.bodyExtraSmall,
            )
            // This 8dp gap after the rating title is twice the 4dp gaps between legend entries,
            // which sets the title apart from the entries. Its 1dp height stays below the text
            // height, so it does not change the row height.
            Spacer(modifier = Modifier
                .width(8.dp)
                .height(1.dp))
            // Each dot comes right before its label, and the label's 2dp horizontal padding is the
            // only gap between them.
            NutritionIcon(colorResource(R.color.color_maintain))
            Text(
                text = stringResource(id = R.string.maintain_rating_level),
                modifier = Modifier.padding(
                    horizontal = 2.dp,
                    vertical = 0.dp,
                ),
                color = KdsTheme.colors.textColorSecondary,
                style = KdsTheme.typography.bodyExtraSmall,
            )
            Spacer(modifier = Modifier
                .width(4.dp)
                .height(1.dp))
            NutritionIcon(colorResource(R.color.color_moderate))
            Text(
                text = stringResource(id = R.string.moderate_rating_level),
                modifier = Modifier.padding(
                    horizontal = 2.dp,
                    vertical = 0.dp,
                ),
                color = KdsTheme.colors.textColorSecondary,
                style = KdsTheme.typography.bodyExtraSmall,
            )
            Spacer(modifier = Modifier
                .width(4.dp)
                .height(1.dp))
            NutritionIcon(colorResource(R.color.color_minimize))
            Text(
                text = stringResource(id = R.string.minimize_rating_level),
                modifier = Modifier.padding(
                    horizontal = 2.dp,
                    vertical = 0.dp,
                ),
                color = KdsTheme.colors.textColorSecondary,
                style = KdsTheme.typography.bodyExtraSmall,
            )
        }
    }
}

// Small filled circle in the given rating color.
@Composable
private fun NutritionIcon(color: Color) {

    // drawCircle with no radius or center uses half the smaller canvas side and the canvas center,
    // so it fills the 8dp square as a circle 8dp across.
    Canvas(
        modifier = Modifier.size(8.dp),
        onDraw = {
            drawCircle(color = color, )
        },
    )
}

/**
 * KdsTheme supplies the typography and colors that the header reads through KdsTheme.typography
 * and KdsTheme.colors.
 */
@Composable
private fun OrderDetailsHeaderDemo() {
    KdsTheme {
        OrderDetailsHeader()
    }
}

@Composable
private fun OrderDetailsHeaderDemoDarkMode() {
    KdsTheme {
        OrderDetailsHeader()
    }
}
