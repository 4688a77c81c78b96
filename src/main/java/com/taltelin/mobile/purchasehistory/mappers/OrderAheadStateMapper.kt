/*
 * Turns the status code of an order-ahead response into one of the fixed OrderAheadState objects,
 * so that screens can read a title, a description and a status from it. Exactly four codes are
 * matched, and every other value becomes Other.
 */
package com.taltelin.mobile.purchasehistory.mappers

import com.taltelin.mobile.purchasehistory.model.OrderAheadState
import com.taltelin.mobile.storeordering.network.domain.fresh.OrderAheadResponse
import javax.inject.Inject

/**
 * Has no state or dependencies, and its empty injectable constructor lets the dependency graph
 * create instances.
 */
class OrderAheadStateMapper @Inject constructor() {
    fun fromOrderResponse(details: OrderAheadResponse): OrderAheadState {
        // The match is on the exact integer value of status.
        return when(details.status) {
            0b000001 -> {
                OrderAheadState.New
            }

            0b000010 -> {
                OrderAheadState.Acknowledged
            }

            0b000011 -> {
                OrderAheadState.Completed
            }

            0b000100 -> {
                OrderAheadState.Cancelled
            }

            else -> {
                // Any status not listed above falls here, so the mapper returns a state for every
                // input instead of throwing.
                OrderAheadState.Other
            }
        }
    }
}
