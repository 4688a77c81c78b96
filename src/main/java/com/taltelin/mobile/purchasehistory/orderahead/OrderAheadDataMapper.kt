package com.taltelin.mobile.purchasehistory.orderahead

import com.taltelin.mobile.purchasehistory.orderahead.model.OrderAheadModel
import com.taltelin.mobile.storeordering.network.domain.fresh.OrderAheadResponse
import com.taltelin.mobile.storeordering.network.domain.fresh.StoreResponse

/**
 * An Order Ahead Data Mapper to map the DTOs to View Data Objects
 */
interface OrderAheadDataMapper {
    /**
     * Map a details response and store details [OrderAheadResponse] to [OrderAheadModel].
     */
    fun fromOrderResponse(
        details: OrderAheadResponse,
        storeDetails: StoreResponse
    ): OrderAheadModel?
}
