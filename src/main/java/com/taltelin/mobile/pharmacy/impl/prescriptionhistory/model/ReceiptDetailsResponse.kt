/*
 * Holds one receipt as parsed by a Moshi-generated adapter: the order, the payment card, the
 * totals, the pharmacy, and the fee and prescription line items. When the key is absent, feesTotal
 * falls back to 0.0, but an explicit JSON null leaves it null.
 */
package com.taltelin.mobile.pharmacy.impl.prescriptionhistory.model

import androidx.compose.runtime.internal.StabilityInferred
import com.taltelin.mobile.pharmacy.impl.pharmacylocator.service.model.PharmacyStoreDetailsResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class ReceiptDetailsResponse(
    val orderId: String,
    val receiptDate: String,
    val paymentCardType: String?,
    val paymentCardNumber: String?,
    val total: Double,
    val feesTotal: Double? = 0.0,
    val tax: Double,
    val taltelinSavings: Double?,
    val pharmacy: PharmacyStoreDetailsResponse,
    val fees: List<ReceiptItem>?,
    val prescriptions: List<ReceiptItem>,
    val orderType: String,
)
