/*
 * Describes three stages of a shipped order as ShipState subclasses, each giving a header, an
 * item-count substatus and a fixed progress: Preparing 25, Shipping 50 and Delivering 75. Actions
 * fall back to the PendingOrderState defaults, since no subclass overrides them.
 */
package com.taltelin.mobile.purchasehistory.pendingorder.model

import com.taltelin.mobile.purchasehistory.pendingorder.R
import com.taltelin.stringresult.Formatted
import com.taltelin.stringresult.Resource

internal sealed class ShipState : PendingOrderState {

    override val primaryAction: PendingOrderAction?
        get() = super.primaryAction

    override val secondaryAction: PendingOrderAction?
        get() = super.secondaryAction

    /**
     * The total count is used only to format the substatus and is not stored.
     */
    class Preparing(totalItemCount: Int) : ShipState() {
        override val primaryCopy = Resource(R.string.pending_order_state_header_ship_placed)

        override val secondaryCopy = Formatted(R.string.pending_order_substatus_state_ship_preparing, totalItemCount)

        override val orderProgress
            get() = 25
    }

    class Shipping(totalItemCount: Int, shippedItemCount: Int) : ShipState() {

        override val primaryCopy = Resource(R.string.pending_order_state_header_ship_in_progress)

        /**
         * The shipped count is passed before the total, for example 2 then 5, so the string
         * resource must expect its arguments in that order.
         */
        override val secondaryCopy = Formatted(
            R.string.pending_order_substatus_state_ship_shipping,
            shippedItemCount,
            totalItemCount
        )

        override val orderProgress
            get() = 50
    }

    class Delivering(totalItemCount: Int, deliveredItemCount: Int) : ShipState() {

        override val primaryCopy = Resource(R.string.pending_order_state_header_ship_in_progress)

        override val secondaryCopy = Formatted(
            R.string.pending_order_substatus_state_ship_delivering,
            deliveredItemCount,
            totalItemCount
        )

        override val orderProgress
            get() = 75
    }
}
