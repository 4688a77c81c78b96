package com.taltelin.mobile.returns.model

import android.os.Parcelable
import com.taltelin.mobile.purchasehistory.purchasedetails.model.PricingInfo
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * One item of an order as the returns flow offers it: [refundableQuantity] can still be refunded,
 * [refundedQuantity] already was. The shopper's choice is kept on the item itself:
 * [quantityToRefund] (0 when not selected), [returnReason] and [note].
 */
@Parcelize
data class ReturnableItem(
    val upc: String,
    val description: String,
    val lineItemReference: String?,
    val refundableQuantity: Double,
    val refundedQuantity: Double,
    val imageURL: String?,
    val pricingInfo: PricingInfo,
    val sellerName: String,
    val sellerId: String,
    val isSubstitute: Boolean,
    val unitOfMeasure: String?,
    val eligible: Boolean,
    val isFullyRefunded: Boolean,
    val analyticsCategoryCode: String? = null,
    val analyticsCategoryDescription: String? = null,
) : Parcelable {
    @IgnoredOnParcel
    var quantityToRefund: Double = 0.0

    @IgnoredOnParcel
    var returnReason: ReturnReason? = null

    @IgnoredOnParcel
    var note: String = ""

    val inRefund: Boolean get() = quantityToRefund > 0.0

    val eligibleForReturn: Boolean get() = eligible && !isFullyRefunded

    val isMarketplaceItem: Boolean get() = sellerId != TALTELIN_SELLER_ID

    /** Sold by weight: any unit of measure but each, as purchase history tells weighted items. */
    val isWeighted: Boolean get() = unitOfMeasure !in setOf("EA", "EACH", null)

    /** What the quantity to refund was paid. */
    val refundTotal: Double get() = pricingInfo.unitPricePaid * quantityToRefund
}
