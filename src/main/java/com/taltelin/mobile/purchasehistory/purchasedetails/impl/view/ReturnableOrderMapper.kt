/*
 * Converts a loaded purchase into a returnable order for the returns flow. fromPurchaseDetails
 * copies the order fields and parses the creation date. It hands the item list to a private
 * mapper, which drops out-of-stock lines, decides each item's eligibility and fully-refunded
 * status, fills in seller fields, and sorts the result.
 */
package com.taltelin.mobile.purchasehistory.purchasedetails.impl.view

import androidx.compose.runtime.internal.StabilityInferred
import com.taltelin.mobile.analytics.transform.TransformProductProductAnalyticsTransform
import com.taltelin.mobile.banner.TaltelinBanner
import com.taltelin.mobile.purchasehistory.model.OrderItem
import com.taltelin.mobile.purchasehistory.model.PurchaseDetails
import com.taltelin.mobile.returns.model.ReturnableItem
import com.taltelin.mobile.returns.model.ReturnableOrder
import java.time.LocalDate
import javax.inject.Inject

@StabilityInferred(parameters = 0)
class ReturnableOrderMapper @Inject constructor(
    private val banner: TaltelinBanner
) {

    fun fromPurchaseDetails(details: PurchaseDetails): ReturnableOrder {
        // LocalDate.parse accepts only ISO yyyy-MM-dd text and throws otherwise. The store is null
        // when either the store or its storeId is null.
        return ReturnableOrder(
            mapOrderItemsToReturnableItem(details.items),
            details.orderNo,
            details.kcpOrderId,
            LocalDate.parse(details.creationDate),
            details.purchaseType,
            details.receiptKey,
            details.banner,
            details.store?.storeId()?.store
        )
    }

    /**
     * The sort puts isMarketplaceItem false before true, then orders by seller name, so items sold
     * by the banner come first.
     */
    private fun mapOrderItemsToReturnableItem(items: List<OrderItem>): MutableList<ReturnableItem> {
        return items
            .filter { !it.isOutOfStock }
            .map {
                // An item is eligible only if it is NORMAL, has refundable quantity above zero and
                // is flagged refundable. A quantityRefundable of 0.0 blocks eligibility even when
                // isRefundable is true.
                val isApproved = it.itemType == "NORMAL" && it.quantityRefundable > 0.0 && it.isRefundable
                // Uses exact double equality: 2.0 refunded of 2.0 counts as fully refunded, but
                // 1.0 of 2.0 does not.
                val allItemsReturned = it.quantityRefunded == it.quantityAsDouble

                // Without marketplace data, the seller becomes the banner's display text with id
                // "0", and a missing title falls back to the item id.
                ReturnableItem(
                    upc = it.id,
                    description = it.title ?: it.id,
                    lineItemReference = it.lineItemReference,
                    refundableQuantity = it.quantityRefundable,
                    refundedQuantity = it.quantityRefunded,
                    imageURL = it.primaryThumbnailUrl,
                    pricingInfo = it.pricingInfo,
                    sellerName = it.marketplace?.sellerName ?: banner.displayText,
                    sellerId = it.marketplace?.sellerId ?: "0",
                    isSubstitute = it.isSubstitute,
                    unitOfMeasure = it.unitOfMeasure,
                    eligible = isApproved,
                    isFullyRefunded = allItemsReturned,
                    analyticsCategoryCode = TransformProductProductAnalyticsTransform.getAnalyticsCategoryCode(it),
                    analyticsCategoryDescription = TransformProductProductAnalyticsTransform
                        .getAnalyticsCategoryDescription(it)
                )
            }
            .sortedWith(compareBy({ it.isMarketplaceItem }, ReturnableItem::sellerName))
            .toMutableList()
    }
}
