package com.taltelin.mobile.purchasehistory.ereceipt

import com.taltelin.mobile.purchasehistory.purchasedetails.model.PriceModifier

/**
 * Represents an item-level details in an invoice line item show in the invoice details.
 *
 * @param upc the code for the scanned item
 * @param description name of the line item.
 * @param customerFacingSize a text-based description of the size and measurement, ie 6 CT
 * @param unitOfMeasure the measurement used for this item, such as Each, Pound or Ounce
 * @param quantity the quantity of the line item, a number representing number of EA,
 * LB, OZ, etc.
 * @param originalUnitPrice the cost per unit price
 * @param unitPricePaid the paid unit level cost in dollars and cents.
 * @param totalPriceDisplayed the total price paid for the line item in dollars and cents.
 * @param hasEstimatedUnitPricePaid flag to specify the unitPricePaid was estimated.
 * @param priceModifiers details on the top level/item level promotion such as coupons or sale
 * events.
 * @param isWeighted a boolean representing if the type of quantity was weight-based.
 */
data class EReceiptItemDetails(
    val upc: String,
    val description: String?,
    val customerFacingSize: String?,
    val unitOfMeasure: String?,
    val quantity: Double,
    val originalUnitPrice: Double,
    val unitPricePaid: Double,
    val totalPriceDisplayed: Double,
    val hasEstimatedUnitPricePaid: Boolean,
    val priceModifiers: List<PriceModifier>,
    val isWeighted: Boolean
)
