package com.taltelin.mobile.purchasehistory.network.msl.dto

/**
 * A DTO object that contains the list of receipts for a user for the given page.
 */
class ReceiptHistoryDTO(
    val receipts: List<ReceiptsSummaryDTO>,
    val pageNo: Int,
    val pageSize: Int,
    val isLastPage: Boolean
)
