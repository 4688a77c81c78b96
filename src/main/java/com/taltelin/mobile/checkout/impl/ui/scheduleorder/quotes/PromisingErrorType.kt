package com.taltelin.mobile.checkout.impl.ui.scheduleorder.quotes

/**
 * This enum represents the different error types for when a promise fails.
 */
internal enum class PromisingErrorType {
    /**
     * Every failed promise maps to this single error type.
     */
    GENERIC_ERROR
}
