/*
 * The top-level receipt list response; its list stays null when the key is absent or null.
 */
package com.taltelin.mobile.pharmacy.impl.prescriptionhistory.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class ReceiptListResponse(
    val digitalReceipts: List<ReceiptSummary>?
)
