package com.taltelin.mobile.storeordering.network.domain.fresh

/** The order-ahead service's answer for a store that takes order-ahead orders. */
data class StoreAvailabilityResponse(val store: StoreResponse)
