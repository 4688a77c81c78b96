/*
 * Draws a fixed-height elevated card with a price or savings block, a product name and a row of
 * page dots, adding a dashed callout-colored border when coupon is true. OmniCardSecondaryState
 * builds the card and passes dollarPlus and hasSavings down to CardDetails, which picks one of
 * three cost displays, while currentPage goes only to DotsIndicatorsDisplay. Both branches lay out
 * the same content and differ only in the border box and the bottom padding under the dots.
 */
package com.taltelin.mobile.circular.view.compose.omnicard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.taltelin.design.compose.components.KdsCard
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.R
import com.taltelin.mobile.circular.view.compose.omnicard.costDisplays.OmniCardCentCostDisplay
import com.taltelin.mobile.circular.view.compose.omnicard.costDisplays.OmniCardDollarCostDisplay
import com.taltelin.mobile.circular.view.compose.omnicard.costDisplays.OmniCardSavingsDisplay

@Composable
fun OmniCardSecondaryState(
    modifier: Modifier,
    coupon: Boolean,
    dollarPlus: Boolean,
    currentPage: Int,
    hasSavings: Boolean,
) {
    // The caller's modifier comes first in the chain, followed by the test tag, a fixed 170.dp
    // height, full width and 4.dp padding, and the shape copies the theme's medium shape with
    // every corner set to 16.dp.
    KdsCard(
        modifier = modifier
            .testTag("OmniCardSecondaryState")
            .height(170.dp)
            .fillMaxWidth()
            .padding(4.dp),
        shape = MaterialTheme.shapes.medium.copy(all = CornerSize(16.dp)),
        elevation = 4.dp
    ) {
        // The color is resolved here during composition because the drawBehind lambda is not a
        // composable scope and cannot call colorResource, so the lambda captures this value.
        val borderColor = colorResource(id = R.color.kds_ink_color_callout_600)

        if (coupon) {
            // Dashed rounded border drawn at 95% of the box size, centered
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .drawBehind {
                        val originalSize = drawContext.size
                        // Saving before the scale and restoring afterwards limits the transform to
                        // this one round rect.
                        drawContext.canvas.save()
                        // Scaling about the center by 0.95 turns a 400 px wide box into a 380 px
                        // outline, leaving 10 px on each side, and also shrinks the pixel-based
                        // corner radius, stroke width and dash lengths by the same factor.
                        drawContext.transform.scale(0.95f, 0.95f, center)
                        drawRoundRect(
                            color = borderColor,
                            cornerRadius = CornerRadius(50f, 50f),
                            style = Stroke(
                                width = 6f,
                                pathEffect = PathEffect.dashPathEffect(floatArrayOf(10f, 10f), 0f)
                            )
                        )
                        drawContext.canvas.restore()
                        drawContext.size = originalSize
                    }
            )

            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                CardDetails(
                    dollarPlus = dollarPlus,
                    hasSavings = hasSavings,
                )
            }

            // The dots get 6.dp of bottom padding here but 4.dp in the non-coupon branch.
            Column(
                modifier = Modifier
                    .padding(bottom = 6.dp),
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                DotsIndicatorsDisplay(currentPage = currentPage)
            }
        }
        else {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                CardDetails(
                    dollarPlus = dollarPlus,
                    hasSavings = hasSavings,
                )
            }

            Column(
                modifier = Modifier
                    .padding(bottom = 4.dp),
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                DotsIndicatorsDisplay(currentPage = currentPage)
            }
        }
    }
}

@Composable
fun CardDetails(
    dollarPlus: Boolean,
    hasSavings: Boolean,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Savings appear only when both flags are true, so dollarPlus = true with hasSavings =
        // false gives the dollar display, and dollarPlus = false gives the cent display whatever
        // hasSavings is.
        if (dollarPlus && hasSavings) {
            OmniCardSavingsDisplay()
        } else if (dollarPlus) {
            OmniCardDollarCostDisplay()
        } else {
            OmniCardCentCostDisplay()
        }

        // The product name is a fixed literal, so every card shows the same text regardless of its
        // parameters.
        Text(
            text = "Fancy Organic Yellow Bananas",
            style = KdsTheme.typography.bodySmall,
            textAlign = TextAlign.Center,
        )
    }
}
