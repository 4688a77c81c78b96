/*
 * Draws a horizontal progress bar with evenly spaced dots laid over it, and picks the dot set from
 * a purchase type. dotsForPurchaseType maps the type's flags to one of the fixed dot lists. View
 * stacks a LinearProgressIndicator under a SpaceBetween Row of dots, fills each dot that progress
 * has reached, and swaps the final dot for a check icon at full progress. View also writes the
 * progress and dot count into custom semantics properties keyed by SemanticKeys, so they can be
 * read from the semantics tree.
 */
package com.taltelin.mobile.purchasehistory.view

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.taltelin.design.compose.extensions.getCardBackground
import com.taltelin.design.compose.extensions.getSecondaryFill
import com.taltelin.design.compose.extensions.getSurfaceWhite
import com.taltelin.design.compose.extensions.getTextColorQuaternary
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.purchasehistory.model.PurchaseType

object SegmentedProgressBarCompose {

    /**
     * Progress is an Int percentage, and dividing by this turns it into the 0..1 fraction the
     * indicator expects: 40 becomes 0.4f.
     */
    private const val MAX_PERCENT = 100

    /**
     * These delegated extension properties let the semantics block in View assign plain Ints under
     * the keys declared below.
     */
    internal var SemanticsPropertyReceiver.progressPercentage by SemanticKeys.ProgressPercentage
    internal var SemanticsPropertyReceiver.dotCount by SemanticKeys.DotCount

    object SemanticKeys {
        private val base = "SegmentedProgressBar"
        val ProgressPercentage = SemanticsPropertyKey<Int>("${base}ProgressPercentage")
        val DotCount = SemanticsPropertyKey<Int>("${base}DotCount")
    }

    /**
     * The percent is only the threshold at which a dot counts as reached. The dot's position comes
     * from SpaceBetween spacing, not from this value.
     */
    data class Dot(val percent: Int)

    val TWO_DOTS = listOf(
        Dot(0),
        Dot(100)
    )

    val FOUR_DOTS = listOf(Dot(0), Dot(33), Dot(66), Dot(100))

    val FIVE_DOTS = listOf(Dot(0), Dot(25), Dot(50), Dot(75), Dot(100))

    val SIX_DOTS = listOf(
        Dot(0), Dot(20), Dot(40), Dot(60), Dot(80), Dot(100)
    )

    /**
     * The first true flag wins, so a type with both isDelivery and isShip set gets six dots. A
     * type with no flag set gets an empty list, and View then draws the bar alone.
     */
    fun dotsForPurchaseType(purchaseType: PurchaseType): List<Dot> {
        return when {
            purchaseType.isDelivery -> SIX_DOTS
            purchaseType.isShip -> FIVE_DOTS
            purchaseType.isPickup -> FIVE_DOTS
            purchaseType.isInStore || purchaseType.isFuel -> TWO_DOTS
            else -> listOf()
        }
    }

    @Composable
    private fun DotView(isChecked: Boolean) {
        val color = if (isChecked)
            KdsTheme.colors.accentLessProminent else
            KdsTheme.colors.getTextColorQuaternary()
        val cardBackgroundColor = KdsTheme.colors.getCardBackground()

        // The 8dp-radius circle in card background colour forms a ring around the 6dp coloured
        // circle, separating the dot from the bar beneath it.
        Canvas(modifier = Modifier.size(16.dp), onDraw = {
            drawCircle(
                color = cardBackgroundColor,
                radius = 8.dp.toPx()
            )
            drawCircle(
                color = color,
                radius = 6.dp.toPx()
            )
        })
    }

    @Composable
    fun View(dots: List<Dot>, progress: Int, modifier: Modifier = Modifier) {
        Box(
            modifier = modifier.height(24.dp).semantics {
                progressPercentage = progress
                dotCount = dots.count()
            },
            contentAlignment = Alignment.Center
        ) {
            // The 8dp horizontal padding makes the bar end under the centres of the 16dp end dots.
            // The 6dp vertical padding leaves a 12dp-high bar inside the 24dp box.
            LinearProgressIndicator(
                progress = progress.toFloat().div(MAX_PERCENT),
                modifier = Modifier
                    .padding(horizontal = 8.dp, vertical = 6.dp)
                    .fillMaxHeight()
                    .fillMaxWidth(),
                color = KdsTheme.colors.accentLessProminent,
                backgroundColor = KdsTheme.colors.getSecondaryFill()
            )
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                dots.forEach {
                    // Only a dot at 100 is replaced, and only when progress is exactly 100. For
                    // example, progress 100 with FIVE_DOTS gives four filled dots followed by the
                    // check icon.
                    if (progress == MAX_PERCENT && it.percent == MAX_PERCENT) {
                        CheckIcon()
                    } else {
                        // A dot is filled once progress is at or above its threshold. At progress
                        // 50 with FIVE_DOTS, the dots at 0, 25 and 50 are filled, while 75 and 100
                        // are not.
                        DotView(progress >= it.percent)
                    }
                }
            }
        }
    }

    @Composable
    private fun CheckIcon() {
        // The 24dp size matches the Box height, and the card-coloured border repeats the ring used
        // in DotView. The 4dp inner padding shrinks the glyph inside the filled circle.
        Icon(
            painter = painterResource(R.drawable.kds_icons_check_mark),
            contentDescription = null,
            modifier = Modifier
                .size(24.dp)
                .border(
                    width = 2.dp,
                    color = KdsTheme.colors.getCardBackground(),
                    shape = CircleShape
                )
                .background(
                    color = KdsTheme.colors.positiveLessProminent,
                    shape = CircleShape
                )
                .padding(4.dp),
            tint = KdsTheme.colors.getSurfaceWhite()
        )
    }

    /**
     * The preview renders only an empty 20dp black box inside the theme, without the bar itself.
     */
    @Composable
    private fun SegmentedProgressBarPreview() {
        KdsTheme {
            Box(
                modifier = Modifier
                    .height(20.dp)
                    .background(color = Color.Black),
            ) {
            }
        }
    }
}
