/*
 * Models the steps of a shipping order's tracker, each supplying the title and substatus copy
 * shown for that row. Placed, Shipping and Delivering take their state and item counts as
 * constructor values and build their copy once, when the object is created. Completed is a single
 * shared object with no counts that also implements CompletedStep.
 */
package com.taltelin.mobile.purchasehistory.purchasedetails.impl.view.ordertracker.model

import com.taltelin.mobile.purchasehistory.purchasedetails.impl.R
import com.taltelin.stringresult.Formatted
import com.taltelin.stringresult.Resource

internal sealed class ShipTrackerStep : TrackerStep {

    /**
     * Defaults to 0 for Completed, which does not override it; the other steps always take a count
     * from their caller.
     */
    open val totalItemCount: Int = 0

    class Placed(
        override val stepState: TrackerStepState,
        override val totalItemCount: Int
    ) : ShipTrackerStep() {

        override val primaryCopy: Resource = Resource(R.string.order_tracker_title_order_placed)

        /**
         * Formatted with the total count alone, for example 3 items placed.
         */
        override val secondaryCopy: Formatted = Formatted(
            R.string.order_tracker_substatus_ship_order_placed,
            totalItemCount
        )
    }

    class Shipping(
        override val stepState: TrackerStepState,
        override val totalItemCount: Int,
        val shippedItemCount: Int
    ) : ShipTrackerStep() {

        override val primaryCopy: Resource = Resource(R.string.order_tracker_title_ship_shipping)

        /**
         * Arguments go shipped first, then total, so 2 shipped of 5 fills the string as 2 then 5.
         */
        override val secondaryCopy: Formatted = Formatted(
            R.string.order_tracker_substatus_ship_shipped,
            shippedItemCount,
            totalItemCount
        )
    }

    class Delivering(
        override val stepState: TrackerStepState,
        override val totalItemCount: Int,
        val hasMarketplaceItems: Boolean,
        val deliveredItemCount: Int,
    ) : ShipTrackerStep() {

        override val primaryCopy: Resource = Resource(R.string.order_tracker_title_ship_delivered)

        override val secondaryCopy: Formatted = Formatted(
            when {
                // isCurrentStep reads stepState, which is already set because it is a constructor
                // property; a Past or Future step with marketplace items still gets the plain
                // delivered text.
                hasMarketplaceItems && isCurrentStep -> R.string.order_tracker_substatus_ship_delivered_marketplace
                else -> R.string.order_tracker_substatus_ship_delivered
            },
            deliveredItemCount,
            totalItemCount
        )
    }

    /**
     * Has no secondaryCopy override here, so the interface default of null applies.
     */
    object Completed : ShipTrackerStep(), CompletedStep {

        override val primaryCopy: Resource = Resource(R.string.order_tracker_title_ship_completed)
    }
}
