package com.taltelin.mobile.purchasehistory.ereceipt.common

/**
 * UI Model for a cost summary line
 * @property label Line's label
 * @property value Line's value
 * @property testTag Tag for UI testing
 */
data class CostSummaryLine(
    val label: String,
    val value: String,
    val testTag: String
)
