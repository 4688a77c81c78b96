/*
 * Renders OrderTrackerStepRow four times in one column under the design-system theme. Each row
 * gets a hand-built TrackerStep with literal copy and an onActionClicked lambda that ignores the
 * click, so only the row's look varies from sample to sample. The composable is private and takes
 * no parameters, and nothing flows out of it.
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
 * This sample shows each state in order: current with an action, future, past, and a final past
 * step without a dashed line.
 */
@Composable
private fun OrderTrackerStepRowPreview() {
    // The theme wrapper makes the rows draw with the design system's theme rather than defaults.
    KdsTheme {
        // Column stacks the four rows top to bottom in source order, with no spacing or
        // arrangement set between them.
        Column {
            // Current step: the only sample given a primaryAction. ImHere is an enabled action, so
            // its button shows as usable, but the empty lambda does nothing when it is tapped.
            OrderTrackerStepRow(
                step = TrackerStep(
                    stepState = TrackerStepState.Current,
                    primaryCopy = StringResult.Literal("Primary Status Copy"),
                    secondaryCopy = StringResult.Literal("Secondary Status Copy"),
                    showDashedLine = true,
                    dashedLineAlpha = 0.4f,
                    primaryAction = PendingOrderAction.ImHere
                ),
                onActionClicked = {}
            )
            // Future step: same copy and 0.4 dashed-line alpha as the current step but no action,
            // so the difference between the two rows comes from the step state and the missing
            // button.
            OrderTrackerStepRow(
                step = TrackerStep(
                    stepState = TrackerStepState.Future,
                    primaryCopy = StringResult.Literal("Primary Status Copy"),
                    secondaryCopy = StringResult.Literal("Secondary Status Copy"),
                    showDashedLine = true,
                    dashedLineAlpha = 0.4f
                ),
                onActionClicked = {}
            )
            // Past step: secondaryCopy is omitted, so TrackerStep's default is used for it. Its
            // 0.8 alpha draws the dashed line stronger than the 0.4 used for the two upcoming
            // steps.
            OrderTrackerStepRow(
                step = TrackerStep(
                    stepState = TrackerStepState.Past,
                    primaryCopy = StringResult.Literal("Primary Status Copy"),
                    showDashedLine = true,
                    dashedLineAlpha = 0.8f
                ),
                onActionClicked = {}
            )
            // isLastStep is true and showDashedLine is false, so no connector trails below the
            // final row. The 0.8 alpha is still passed, although the line is switched off.
            OrderTrackerStepRow(
                step = TrackerStep(
                    stepState = TrackerStepState.Past,
                    primaryCopy = StringResult.Literal("Primary Status Copy"),
                    showDashedLine = false,
                    dashedLineAlpha = 0.8f,
                    isLastStep = true
                ),
                onActionClicked = {}
            )
        }
    }
}
