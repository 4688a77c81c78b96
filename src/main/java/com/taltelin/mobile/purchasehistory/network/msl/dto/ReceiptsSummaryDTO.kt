package com.taltelin.mobile.purchasehistory.network.msl.dto

import com.taltelin.mobile.purchasehistory.model.ReceiptsPurchaseType

/**
 * DTO to store the purchases history receipts
 */
data class ReceiptsSummaryDTO(
    val transactionDate: String,
    val transactionId: String,
    val divisionNumber: String,
    val storeNumber: String,
    val terminalNumber: String,
    val purchaseType: ReceiptsPurchaseType,
    val total: Double,
    val storeVanityName: String?
)
