package com.taltelin.mobile.storeordering.network.domain.fresh

/** A page of a shopper's order-ahead orders at a store. */
data class RecentOrdersResponse(val data: RecentOrders) {
    data class RecentOrders(val orders: List<OrderAheadResponse>)
}
