/*
 * Holds the summary of one receipt in the list response, with a typed count and total; only the
 * two payment card fields are nullable.
 */
package com.taltelin.mobile.pharmacy.impl.prescriptionhistory.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class ReceiptSummary(
    val orderId: String,
    val receiptDate: String,
    val orderType: String,
    val prescriptionsCount: Int,
    val total: Double,
    val pharmacyName: String,
    val paymentCardType: String?,
    val paymentCardNumber: String?,
)
