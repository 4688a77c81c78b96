package com.taltelin.mobile.purchasehistory.purchasedetails.impl.view.ordertracker.model

/**
 * Determine where the user currently is in the tracker
 */
internal enum class TrackerStepState {
    /**
     * Sets each step's icon. Future also dims the line and disables actions.
     */
    Past,
    Current,
    Future
}
