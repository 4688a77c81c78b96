/*
 * Holds two fuel pay flags for a store: available and enabled.
 */
package com.taltelin.mobile.krogerpay.fuelpay.data

data class StoreStatusFuel(
    val isFuelPayAvailable: Boolean,
    val isFuelPayEnabled: Boolean
)
