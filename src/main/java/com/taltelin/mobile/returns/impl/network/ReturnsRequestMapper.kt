/*
 * Maps a returnable order to the start-a-return request body. Only items with a quantity to refund
 * above zero become request items. The action is always a refund.
 */
package com.taltelin.mobile.returns.impl.network

import com.taltelin.mobile.customer.profile.repo.CustomerProfileRepository
import com.taltelin.mobile.returns.model.ReturnReason
import com.taltelin.mobile.returns.model.ReturnableOrder
import javax.inject.Inject

/** Builds the start-a-return request for the items of an order that the shopper selected. */
class ReturnsRequestMapper @Inject constructor(
    private val profileRepo: CustomerProfileRepository
) {
    fun toRequest(order: ReturnableOrder) = StartReturnDto.RequestBody(
        userId = profileRepo.getProfileId().orEmpty(),
        requestedAction = StartReturnDto.Action.REFUND,
        subOrderId = order.subOrderID,
        items = order.itemsToReturn.map {
            // Each item's UPC is sent as its GTIN. A missing reason is sent as NO_REASON's name,
            // and an empty note is sent as null.
            StartReturnDto.RequestItem(
                gtin = it.upc,
                quantity = it.quantityToRefund,
                lineItemReference = it.lineItemReference,
                reasonCode = (it.returnReason ?: ReturnReason.NO_REASON).name,
                note = it.note.ifEmpty { null },
            )
        },
        receiptKey = order.receiptKey,
    )
}
