/*
 * Adapts a ReturnableItem to PurchasedItemInformation.Data with an anonymous object. Each property
 * is read from the item once, when the object is created. The title comes from the description,
 * and the prices come from pricingInfo.
 */
package com.taltelin.mobile.returns.impl.view.common

import com.taltelin.mobile.purchasehistory.purchaseditem.PurchasedItemInformation
import com.taltelin.mobile.returns.model.ReturnableItem

/**
 * Converts a [ReturnableItem] to a [PurchasedItemInformation.Data].
 */
public fun ReturnableItem.toPurchasedItemInformationData(): PurchasedItemInformation.Data {
    // The receiver is bound to a name because inside the object body `this` means the anonymous
    // object.
    val item = this
    return object : PurchasedItemInformation.Data {
        override val showAboutTotalPrice: Boolean = false
        override val title: String = item.description
        override val unitPricePaid: Double = item.pricingInfo.unitPricePaid
        override val totalPricePaid: Double = item.pricingInfo.totalPricePaid
        override val totalSavings: Double = item.pricingInfo.totalSavings
        override val hasEstimatedUnitPricePaid: Boolean = item.pricingInfo.hasEstimatedUnitPricePaid
        /**
         * Counts the whole purchase: 2.0 still refundable plus 1.0 already refunded gives 3.0.
         */
        override val quantity: Double = item.refundableQuantity + item.refundedQuantity
        override val unitOfMeasure: String? = item.unitOfMeasure
    }
}
