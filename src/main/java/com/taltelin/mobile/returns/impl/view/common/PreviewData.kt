/*
 * Supplies fixed sample ReturnableItem values for Compose previews. fakeItem builds a new item
 * from the private constants each time it is read. fakeNonWeightedItem starts from that item and
 * clears only its unit of measure.
 */
package com.taltelin.mobile.returns.impl.view.common

import com.taltelin.mobile.purchasehistory.purchasedetails.model.PricingInfo
import com.taltelin.mobile.returns.model.ReturnableItem

object PreviewData {

    private const val fakeUpc = "123"
    private const val fakeDescription = "Super Cool Item Descriptions"
    private const val fakeUrl = "https://images.example/product/images/medium/front/0000000004072"
    private const val fakeLineItemReference = "ABC-123"
    private const val fakeQuantity = 3.0
    private const val fakeUnitPrice = 1.23
    private const val fakeUnitOfMeasure = "ea"

    /**
     * This is a getter, not a stored value, so each read creates a fresh ReturnableItem and
     * PricingInfo.
     */
    val fakeItem: ReturnableItem
        get() {
            // 3.69 is 1.23 times the quantity of 3.0.
            val pricingInfo = PricingInfo(
                1.23,
                1.23,
                3.69,
                false,
                listOf(),
                0.0,
            )
            return ReturnableItem(
                fakeUpc,
                fakeDescription,
                fakeLineItemReference,
                fakeQuantity,
                0.0,
                fakeUrl,
                pricingInfo,
                "Example Grocer",
                "0",
                false,
                fakeUnitOfMeasure,
                true,
                false,
            )
        }

    val fakeNonWeightedItem: ReturnableItem
        get() {
            val item = fakeItem
            // copy keeps every other field of fakeItem and sets only unitOfMeasure to null.
            return item.copy(unitOfMeasure = null)
        }
}
