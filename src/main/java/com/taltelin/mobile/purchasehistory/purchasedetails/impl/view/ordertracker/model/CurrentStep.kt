package com.taltelin.mobile.purchasehistory.purchasedetails.impl.view.ordertracker.model

/** A [TrackerStep] whose [TrackerStepState] is always "current". */
internal interface CurrentStep : TrackerStep {
    /**
     * Fixed to Current, so implementers need no stepState constructor parameter.
     */
    override val stepState: TrackerStepState
        get() = TrackerStepState.Current
}
