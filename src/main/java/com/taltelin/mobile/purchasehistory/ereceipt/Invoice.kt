/*
 * Describes one purchase as shown on the e-receipt, gathering store, cost, payment and item data
 * from PurchaseHistoryAtlas types into a single value.
 */
package com.taltelin.mobile.purchasehistory.ereceipt

import com.taltelin.mobile.banner.TaltelinBanner
import com.taltelin.mobile.purchasehistory.alayer.domain.PurchaseHistoryAtlas
import com.taltelin.mobile.purchasehistory.model.PurchaseType

/**
 * purchasedItemCount is stored apart from purchasedItems and is not computed from the list size.
 */
data class Invoice(
    val date: String,
    val banner: TaltelinBanner,
    val purchaseType: PurchaseType,
    val orderNumber: String?,
    val storeInfo: PurchaseHistoryAtlas.StoreInfo?,
    val deliveryAddress: String?,
    val totalSavings: Double,
    val loyaltyCard: String,
    val costSummary: PurchaseHistoryAtlas.CostSummary,
    val paymentDetails: List<PurchaseHistoryAtlas.PaymentDetails>,
    val terminalNumber: String?,
    val purchasedItems: List<EReceiptItemDetails>,
    val purchasedItemCount: Int,
)
