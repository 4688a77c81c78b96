/*
 * Holds the data for one refund receipt: the store banner and purchase type, order and location
 * details, the loyalty card, the money totals, and the refunded items grouped in RefundGroup
 * entries.
 */
package com.taltelin.mobile.purchasehistory.ereceipt

import com.taltelin.mobile.banner.TaltelinBanner
import com.taltelin.mobile.purchasehistory.alayer.domain.PurchaseHistoryAtlas
import com.taltelin.mobile.purchasehistory.model.PurchaseType

/**
 * Order number, store info and delivery address are nullable, so a receipt can carry any of them.
 */
data class RefundReceipt(
    val banner: TaltelinBanner,
    val purchaseType: PurchaseType,
    val orderNumber: String?,
    val storeInfo: PurchaseHistoryAtlas.StoreInfo?,
    val deliveryAddress: String?,
    val loyaltyCard: String,
    val subTotal: Double,
    val taxTotal: Double,
    val total: Double,
    val refundedItemsCount: Int,
    val totalSavings: Double,
    val refunds: List<RefundGroup>
)
