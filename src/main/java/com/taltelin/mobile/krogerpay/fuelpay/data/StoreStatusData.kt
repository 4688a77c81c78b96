/*
 * Wraps a store's fuel status so it sits under a fuel field.
 */
package com.taltelin.mobile.krogerpay.fuelpay.data

data class StoreStatusData(
    val fuel: StoreStatusFuel
)
