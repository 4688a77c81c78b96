package com.taltelin.mobile.purchasehistory.purchasedetails.impl.model

/**
 * A sealed class describing what to display with regards to
 * an order's cancellation
 */
sealed class CancelOrderState {

    /**
     * Success state
     */
    object Success : CancelOrderState()

    /**
     * When cancellation is unavailable
     *
     * Carries the support number the user can call instead.
     */
    data class Unavailable(
        val supportNumber: String
    ) : CancelOrderState()

    /**
     * When cancellation is unsuccessful
     */
    object Error : CancelOrderState()
}
