/*
 * Builds the invoice and refund receipt models for one purchase by combining the stored
 * PurchaseDetails with the receipt details response. Both methods pick the banner the same way,
 * falling back to the injected TaltelinBanner for unknown keys. Both also take the order number,
 * store, delivery address and loyalty card tail from the response. createInvoice lists only the
 * items that were received. createRefundReceipt returns null when there are no refunds; otherwise
 * it groups the refunded items per refund, matching each one back to a purchased item by UPC.
 */
package com.taltelin.mobile.purchasehistory.purchasedetails.impl.network.mapper

import com.taltelin.configuration_manager.manager.ConfigurationManager
import com.taltelin.mobile.banner.Banners
import com.taltelin.mobile.banner.TaltelinBanner
import com.taltelin.mobile.datetime.formatLong
import com.taltelin.mobile.purchasehistory.ereceipt.EReceiptItemDetails
import com.taltelin.mobile.purchasehistory.ereceipt.Invoice
import com.taltelin.mobile.purchasehistory.ereceipt.RefundGroup
import com.taltelin.mobile.purchasehistory.ereceipt.RefundReceipt
import com.taltelin.mobile.purchasehistory.model.PurchaseDetails
import com.taltelin.mobile.purchasehistory.purchasedetails.ReceiptDetailsResponse
import java.time.LocalDate
import javax.inject.Inject

class EReceiptMapper
@Inject constructor(
    val taltelinBanner: TaltelinBanner,
    val configurationManager: ConfigurationManager
) {

    fun createInvoice(
        purchaseDetails: PurchaseDetails,
        receiptDetailsDTO: ReceiptDetailsResponse.ReceiptDetailsDTO,
    ): Invoice {

        // A missing order creation time gives an empty string, so the invoice date is never null.
        val formattedDate = purchaseDetails.orderCreateDateTime?.toLocalDate()?.formatLong().orEmpty()

        // An unrecognised banner key maps to UNKNOWN, which is replaced by the injected default
        // banner.
        val banner = Banners.fromKey(purchaseDetails.banner)
            .takeIf { it != Banners.UNKNOWN }
            ?: taltelinBanner
        val purchaseType = purchaseDetails.purchaseType

        val orderNumber = receiptDetailsDTO.purchaseId.orderNumber
        val storeInfo = receiptDetailsDTO.storeInfo
        // Null when the response has no delivery address; otherwise its display string.
        val deliveryAddress = receiptDetailsDTO.deliveryAddress
            ?.displayString()
        val savings = receiptDetailsDTO.costSummary.savings
        // takeLast keeps at most four characters with no padding: "1234567890" gives "7890", and a
        // card shorter than four characters is returned whole.
        val accountLast4Digits = receiptDetailsDTO.loyaltyCard.takeLast(4)
        val costSummary = receiptDetailsDTO.costSummary
        val allPaymentDetails = purchaseDetails.paymentDetails
        val lane = receiptDetailsDTO.terminalNumber
        // Items whose received quantity is 0 or less are dropped, and each kept item's quantity is
        // its received amount.
        val items = receiptDetailsDTO.items
            .filter { it.purchasedData.quantityInfo.received > 0 }
            .map { item ->
                EReceiptItemDetails(
                    upc = item.purchasedData.upc,
                    description = item.purchasedData.displayInfo.description,
                    customerFacingSize = item.purchasedData.displayInfo.customerFacingSize,
                    unitOfMeasure = item.purchasedData.displayInfo.unitOfMeasure,
                    quantity = item.purchasedData.quantityInfo.received,
                    originalUnitPrice = item.purchasedData.pricingInfo.originalUnitPrice,
                    unitPricePaid = item.purchasedData.pricingInfo.unitPricePaid,
                    totalPriceDisplayed = item.purchasedData.pricingInfo.totalPricePaid,
                    hasEstimatedUnitPricePaid = item.purchasedData.pricingInfo
                        .hasEstimatedUnitPricePaid,
                    priceModifiers = item.purchasedData.pricingInfo.priceModifiers,
                    // Any unit of measure other than "EA" (each) marks a weighted item
                    isWeighted = item.purchasedData.displayInfo.unitOfMeasure != null &&
                        item.purchasedData.displayInfo.unitOfMeasure != "EA"
                )
            }
        // Taken from the response's numberOfItems, not from the filtered list above, so it can
        // differ from items.size.
        val itemCount = receiptDetailsDTO.numberOfItems.toInt()

        // Arguments are positional, so their order must follow the Invoice constructor's parameter
        // order.
        return Invoice(
            formattedDate,
            banner,
            purchaseType,
            orderNumber,
            storeInfo,
            deliveryAddress,
            savings,
            accountLast4Digits,
            costSummary,
            allPaymentDetails,
            lane,
            items,
            itemCount
        )
    }

    fun createRefundReceipt(
        purchaseDetails: PurchaseDetails,
        receiptDetailsDTO: ReceiptDetailsResponse.ReceiptDetailsDTO,
    ): RefundReceipt? {
        val refunds = receiptDetailsDTO.refunds
        // A null or empty refund list means the purchase has no refund receipt.
        return if (refunds.isNullOrEmpty()) {
            null
        } else {
            // These refund totals come from PurchaseDetails, not from the response, and a missing
            // value becomes 0.0.
            val refundAdjustment = purchaseDetails.costSummary.refundAdjustment ?: 0.0
            val refundSubTotal = purchaseDetails.costSummary.refundItemSubtotal ?: 0.0
            val refundTax = purchaseDetails.costSummary.refundTax ?: 0.0
            val refundTotal = purchaseDetails.costSummary.refundTotal ?: 0.0
            // Each refund becomes one group, dated by its request time.
            val refundGroups = refunds.map {
                val formattedDate = it.requestDateTime.toLocalDate().formatLong()
                val paymentDetails = it.paymentDetails
                // Each refunded item takes the first purchased item whose UPC equals its gtin; an
                // item with no match is silently dropped by mapNotNull. The total uses pricePaid
                // when present, otherwise refunded quantity × unit price paid (2 × 3.50 gives
                // 7.00). Price modifiers are left empty, and unlike the invoice these items are
                // not filtered by received quantity.
                val itemsRefunded = it.itemsRefunded
                    .mapNotNull { refundedItem ->
                        receiptDetailsDTO.items
                            .firstOrNull { item -> item.purchasedData.upc == refundedItem.gtin }
                            ?.let { item ->
                                EReceiptItemDetails(
                                    upc = item.purchasedData.upc,
                                    description = item.purchasedData.displayInfo.description,
                                    customerFacingSize = item.purchasedData.displayInfo
                                        .customerFacingSize,
                                    unitOfMeasure = item.purchasedData.displayInfo.unitOfMeasure,
                                    quantity = refundedItem.quantity,
                                    originalUnitPrice = item.purchasedData.pricingInfo
                                        .originalUnitPrice,
                                    unitPricePaid = item.purchasedData.pricingInfo.unitPricePaid,
                                    totalPriceDisplayed = refundedItem.pricePaid?.value
                                        ?: (refundedItem.quantity *
                                            item.purchasedData.pricingInfo.unitPricePaid),
                                    hasEstimatedUnitPricePaid = item.purchasedData.pricingInfo
                                        .hasEstimatedUnitPricePaid,
                                    priceModifiers = listOf(),
                                    isWeighted = item.purchasedData.displayInfo.unitOfMeasure != null &&
                                        item.purchasedData.displayInfo.unitOfMeasure != "EA"
                                )
                            }
                    }
                RefundGroup(
                    formattedDate,
                    paymentDetails,
                    itemsRefunded
                )
            }
            // Weighted items count once each; others count by their whole quantity
            val itemCount = refundGroups.flatMap { it.items }
                .sumOf {
                    // For example, one weighted item of 1.25 plus an item with quantity 3 counts
                    // as 1 + 3 = 4.
                    if (it.isWeighted) 1 else it.quantity.toInt()
                }

            // Same banner fallback as in createInvoice.
            val banner = Banners.fromKey(purchaseDetails.banner)
                .takeIf { it != Banners.UNKNOWN }
                ?: taltelinBanner
            val purchaseType = purchaseDetails.purchaseType

            val orderNumber = receiptDetailsDTO.purchaseId.orderNumber
            val storeInfo = receiptDetailsDTO.storeInfo
            val deliveryAddress = receiptDetailsDTO.deliveryAddress
                ?.displayString()
            val accountLast4Digits = receiptDetailsDTO.loyaltyCard.takeLast(4)

            // Positional arguments: refundAdjustment comes after itemCount here, so the order must
            // match the RefundReceipt constructor exactly.
            RefundReceipt(
                banner,
                purchaseType,
                orderNumber,
                storeInfo,
                deliveryAddress,
                accountLast4Digits,
                refundSubTotal,
                refundTax,
                refundTotal,
                itemCount,
                refundAdjustment,
                refundGroups
            )
        }
    }
}
