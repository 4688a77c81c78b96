package com.taltelin.mobile.purchasehistory.orderahead.model

import com.taltelin.mobile.purchasehistory.model.OrderAheadState
import com.taltelin.mobile.purchasehistory.model.OrderViewData
import com.taltelin.mobile.storeordering.network.domain.fresh.OrderAheadResponse

/**
 * DataMapper Domain object for Order Ahead Order Items.
 * @param state : [OrderAheadState]
 * @param orderAheadResponse : [OrderAheadResponse]
 */
data class OrderAheadModel(
    val state: OrderAheadState,
    val orderAheadResponse: OrderAheadResponse,
    val displayDate: String
) : OrderViewData {
    /**
     * The empty companion lets other files declare extension functions on
     * OrderAheadModel.Companion, such as factories or samples.
     */
    companion object
}
