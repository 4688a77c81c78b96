/*
 * Describes one row of the order tracker. Implementers supply copy, optional actions and a
 * stepState. Default getters derive the icon, action enablement and dashed-line styling from
 * stepState and isLastStep.
 */
package com.taltelin.mobile.purchasehistory.purchasedetails.impl.view.ordertracker.model

import com.taltelin.mobile.purchasehistory.pendingorder.model.PendingOrderAction
import com.taltelin.mobile.purchasehistory.purchasedetails.impl.R
import com.taltelin.stringresult.StringResult

@Suppress("ComplexInterface") // This model has a number of fields to represent this state
internal sealed interface TrackerStep {

    val primaryCopy: StringResult
    val primaryAction: PendingOrderAction? get() = null
    val secondaryCopy: StringResult? get() = null
    val secondaryAction: PendingOrderAction? get() = null
    val stepState: TrackerStepState

    /**
     * Defaults to false, so every step draws the dashed line unless an implementer overrides this.
     */
    val isLastStep: Boolean get() = false

    val isCurrentStep: Boolean get() = stepState == TrackerStepState.Current
    val isFutureStep: Boolean get() = stepState == TrackerStepState.Future

    /**
     * A null action counts as disabled, and a Future step stays disabled even when its action
     * reports enabled.
     */
    val isPrimaryActionEnabled: Boolean get() = isFutureStep.not() && primaryAction?.enabled == true
    val isSecondaryActionEnabled: Boolean get() = isFutureStep.not() && secondaryAction?.enabled == true

    /**
     * The when covers all three enum values, so adding a new state makes this fail to compile
     * until it is mapped.
     */
    val iconRes: Int
        get() = when (stepState) {
            TrackerStepState.Past -> R.drawable.kds_icons_success
            TrackerStepState.Current -> R.drawable.kds_icons_in_progress
            TrackerStepState.Future -> R.drawable.kds_icons_radio_unchecked
        }

    val dashedLineAlpha: Float
        get() = when {
            // Future steps draw their line at 40% opacity, while Past and Current steps draw at
            // full opacity.
            isFutureStep -> 0.4f
            else -> 1.0f
        }

    val showDashedLine: Boolean get() = isLastStep.not()
}
