/*
 * Holds one purchase history as a non-null list of order summaries.
 */
package com.taltelin.mobile.purchasehistory.network.msl.dto

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
data class PurchaseHistoryDTO(
    val orders: List<OrderSummaryDTO>
)
