/*
 * Draws one step of an order tracker as a row with two parts: on the left, a column with the
 * step's state icon and an optional dashed connector line; on the right, the step's copy and up to
 * two action buttons. The row's height is set from the children's minimum intrinsic heights, so
 * the weighted dashed line gets a finite height to stretch into. The step's state picks one of
 * three icon composables, and isCurrentStep switches the line and text colors. Button taps hand
 * the step's own action object back through onActionClicked, and the row keeps no state of its
 * own.
 */
package com.taltelin.mobile.purchasehistory.purchasedetails.impl.view.ordertracker

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import com.taltelin.design.compose.components.button.KdsButton
import com.taltelin.design.compose.components.button.KdsButtonStyle
import com.taltelin.design.compose.extensions.textColorPrimary
import com.taltelin.design.compose.extensions.textColorPrimaryInverse
import com.taltelin.design.compose.extensions.textColorSecondary
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.compose.stringResult
import com.taltelin.mobile.purchasehistory.pendingorder.model.PendingOrderAction
import com.taltelin.mobile.purchasehistory.purchasedetails.impl.R
import com.taltelin.mobile.purchasehistory.purchasedetails.impl.view.ordertracker.model.TrackerStep
import com.taltelin.mobile.purchasehistory.purchasedetails.impl.view.ordertracker.model.TrackerStepState
import com.taltelin.stringresult.StringResult

/**
 * Displays a single step of the order tracker.
 *
 * @param step Model for the details of the step to display.
 * @param onActionClicked Action to be executed when the user taps a button.
 */
@Composable
internal fun OrderTrackerStepRow(
    step: TrackerStep,
    onActionClicked: (PendingOrderAction) -> Unit,
    modifier: Modifier = Modifier
) {
    // IntrinsicSize.Min bounds the row's height, because the Canvas in the left column has no
    // intrinsic height; without it, weight(1f) on the dashed line would have no finite height to
    // fill.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Vertical timeline of statuses.
        Column(
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Shows status icon in appropriate state.
            when (step.stepState) {
                // Past steps differ only by isLastStep, which switches the circle's fill from
                // dimmed secondary to the positive color.
                TrackerStepState.Past -> PastStepIcon(
                    isLastStep = step.isLastStep
                )
                TrackerStepState.Current -> CurrentStepIcon()
                TrackerStepState.Future -> FutureStepIcon()
            }
            if (step.showDashedLine) {
                // Setting the color of the dashed line based on whether this is the current step.
                val lineColor =
                    if (step.isCurrentStep) KdsTheme.colors.accentLessProminent else KdsTheme.colors.textColorPrimary
                // weight(1f) gives the line all the column height left below the 24dp icon; for
                // example, an 80dp row leaves 56dp of line.
                TrackerDashedLine(
                    modifier = Modifier.weight(1f),
                    color = lineColor,
                    alpha = step.dashedLineAlpha
                )
            }
        }

        // Status copy and action buttons
        Column(
            modifier = Modifier.padding(horizontal = 12.dp)
        ) {
            // Merging descendants makes accessibility services read the primary and secondary copy
            // as a single node.
            Column(
                modifier = Modifier.semantics(mergeDescendants = true) {}
            ) {
                // Setting the color of the text to the secondary color if this is not the current step.
                val textColor =
                    if (step.isCurrentStep) KdsTheme.colors.textColorPrimary else KdsTheme.colors.textColorSecondary
                Text(
                    text = stringResult(step.primaryCopy),
                    color = textColor
                )
                // When secondaryCopy is null, only the primary line is shown, in the same color.
                step.secondaryCopy?.let {
                    Text(
                        text = stringResult(it),
                        color = textColor,
                        style = KdsTheme.typography.bodySmall
                    )
                }
            }
            Spacer(Modifier.height(8.dp))
            // Each button has weight 1f, so two buttons split the width evenly after the 16dp gap;
            // a 300dp row gives (300 - 16) / 2 = 142dp each. A lone button takes the full width,
            // and with neither button the row is empty while both spacers still apply.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.Top
            ) {
                // The secondary action is placed first, on the left, in the bordered style, and
                // its enabled flag is separate from the primary's.
                step.secondaryAction?.let {
                    KdsButton(
                        onClick = { onActionClicked(it) },
                        modifier = Modifier
                            .weight(1f)
                            .testTag("On My Way Button"),
                        text = stringResource(it.displayRes),
                        style = KdsButtonStyle.ACCENT_PROMINENT_BORDER,
                        enabled = step.isSecondaryActionEnabled
                    )
                }
                // The primary action uses the button's default style.
                step.primaryAction?.let {
                    KdsButton(
                        onClick = { onActionClicked(it) },
                        modifier = Modifier
                            .weight(1f)
                            .testTag("I'm Here Button"),
                        text = stringResource(it.displayRes),
                        enabled = step.isPrimaryActionEnabled
                    )
                }
            }
            // This bottom gap adds to the row's height, so the dashed line also runs through it
            // toward the next step's icon.
            Spacer(Modifier.height(16.dp))
        }
    }
}

/**
 * A check icon on a filled 24dp circle. background comes after size, so the circle matches the
 * icon's bounds, and the inverse text tint keeps the glyph visible on the fill.
 */
@Composable
fun PastStepIcon(isLastStep: Boolean) {
    val backgroundColor =
        if (isLastStep) {
            KdsTheme.colors.positiveLessProminent
        } else {
            // The 0.7 alpha dims earlier, non-final steps against the final one.
            KdsTheme.colors.textColorSecondary.copy(alpha = 0.7f)
        }
    Icon(
        painter = painterResource(R.drawable.kds_icons_success),
        contentDescription = null,
        modifier = Modifier
            .size(24.dp)
            .background(backgroundColor, CircleShape),
        tint = KdsTheme.colors.textColorPrimaryInverse
    )
}

/**
 * An in-progress icon on an accent-filled circle, sized and tinted like the past-step icon.
 */
@Composable
fun CurrentStepIcon() {
    Icon(
        painter = painterResource(R.drawable.kds_icons_in_progress),
        contentDescription = null,
        modifier = Modifier
            .size(24.dp)
            .background(KdsTheme.colors.accentLessProminent, CircleShape),
        tint = KdsTheme.colors.textColorPrimaryInverse
    )
}

/**
 * Unlike the other two icons, this one has no filled background; only the outline glyph is drawn,
 * in the accent color at 40% opacity.
 */
@Composable
fun FutureStepIcon() {
    Icon(
        painter = painterResource(R.drawable.kds_icons_radio_unchecked),
        contentDescription = null,
        modifier = Modifier.size(24.dp),
        tint = KdsTheme.colors.accentLessProminent.copy(alpha = 0.4f)
    )
}

@Composable
private fun TrackerDashedLine(
    modifier: Modifier,
    color: Color,
    alpha: Float
) {
    // The intervals are 10px of dash and 10px of gap, and phase 0 starts the line with a dash at
    // the top.
    val pathEffect = PathEffect.dashPathEffect(floatArrayOf(10f, 10f), 0f)

    Canvas(
        modifier = modifier.width(1.dp)
    ) {
        // The line runs along x = 0 of a 1dp-wide canvas from top to full height, and alpha is
        // applied on top of the color's own alpha.
        drawLine(
            color = color,
            start = Offset(0f, 0f),
            end = Offset(0f, size.height),
            strokeWidth = 1.dp.toPx(),
            pathEffect = pathEffect,
            alpha = alpha
        )
    }
}
