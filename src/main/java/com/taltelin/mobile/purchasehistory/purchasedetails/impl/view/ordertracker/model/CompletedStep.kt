package com.taltelin.mobile.purchasehistory.purchasedetails.impl.view.ordertracker.model

/**
 * A [TrackerStep] that is always the last step and whose state is always [TrackerStepState.Future].
 */
internal interface CompletedStep : TrackerStep {
    override val isLastStep: Boolean
        get() = true

    /**
     * Fixed to Future even though this is the last step; implementers take no state from the
     * order.
     */
    override val stepState: TrackerStepState
        get() = TrackerStepState.Future
}
