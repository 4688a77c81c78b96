package com.taltelin.mobile.checkout.impl.ui.scheduleorder.quotes

/**
 * This enum represents the different statuses of a promise request
 */
internal enum class PromiseStatus {
    /**
     * These are the only two outcomes of a promise request.
     */
    SUCCESS, FAILURE
}
