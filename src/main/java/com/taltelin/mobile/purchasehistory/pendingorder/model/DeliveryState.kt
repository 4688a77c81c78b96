/*
 * Models the stages of a delivery order as a sealed hierarchy of PendingOrderState values, each
 * giving a header string, a substatus string, a progress value and optional actions. Placed states
 * report progress 20 and set Modify as the primary action. NotModifiable, ShopperSelected and
 * Rescheduled report 40, ShopperInStore 60 and OutForDelivery 80. Copy is a Resource for fixed
 * text, or a Formatted when a date, time or string is substituted into it. The nested sealed
 * interfaces supply shared defaults that their members may override, as SubsReviewEntryA does with
 * its substatus.
 */
package com.taltelin.mobile.purchasehistory.pendingorder.model

import com.taltelin.mobile.datetime.formatHourMinutesAMPM
import com.taltelin.mobile.datetime.formatTodayTomorrowShortMonthDay
import com.taltelin.mobile.purchasehistory.pendingorder.R
import com.taltelin.stringresult.Formatted
import com.taltelin.stringresult.Resource
import com.taltelin.stringresult.StringResult
import java.time.LocalDate
import java.time.LocalTime

internal sealed interface DeliveryState : PendingOrderState {

    /**
     * Restates the PendingOrderState default so that states without their own override inherit it.
     * Placed and Rescheduled replace it.
     */
    override val primaryAction: PendingOrderAction?
        get() = super.primaryAction

    override val secondaryAction: PendingOrderAction?
        get() = super.secondaryAction

    sealed interface Placed : DeliveryState {

        override val primaryAction: PendingOrderAction
            get() = PendingOrderAction.Modify

        override val orderProgress: Int
            get() = 20

        override val primaryCopy
            get() = Resource(R.string.pending_order_state_header_delivery_placed)

        class ModifiableUntil(val displayDate: LocalDate, val displayTime: LocalTime) : Placed {
            // run builds the text once, when the object is constructed, so the formatted date and
            // time do not change afterwards even if the current day does.
            override val secondaryCopy = run {
                val displayDateStr = displayDate.formatTodayTomorrowShortMonthDay()
                val displayTimeStr = displayTime.formatHourMinutesAMPM()

                Formatted(R.string.pending_order_state_substatus_modifiable_until, displayDateStr, displayTimeStr)
            }
        }

        object Modifiable : Placed {
            override val secondaryCopy = Resource(R.string.pending_order_state_substatus_delivery_placed)
        }
    }

    sealed interface NotModifiable : DeliveryState {

        override val primaryCopy
            get() = Resource(R.string.pending_order_state_header_delivery_in_progress)

        override val secondaryCopy: StringResult
            get() = Resource(R.string.pending_order_state_substatus_delivery_not_modifiable)

        override val orderProgress
            get() = 40

        object NoSubsReviewEntry : NotModifiable

        /**
         * Takes its entry time from SubstitutionsEntryStateA and replaces the shared
         * not-modifiable substatus with a formatted one.
         */
        data class SubsReviewEntryA(override val subsReviewEntryTime: String?) : NotModifiable,
            SubstitutionsEntryStateA {
            /**
             * A null entry time is passed to the format as an empty string rather than as null.
             */
            override val secondaryCopy = Formatted(
                R.string.pending_order_state_substatus_pickup_subs_review_a,
                subsReviewEntryTime ?: ""
            )
        }

        /**
         * Keeps the default NotModifiable substatus. It carries the show flag next to the entry
         * time for callers to read.
         */
        data class SubsReviewEntryB(
            override val subsReviewEntryTime: String?,
            override val showSubsReviewEntry: Boolean
        ) : NotModifiable,
            SubstitutionsEntryStateB
    }

    object ShopperSelected : DeliveryState {

        override val primaryCopy = Resource(R.string.pending_order_state_header_delivery_in_progress)

        override val secondaryCopy = Resource(R.string.pending_order_state_substatus_delivery_shopper_selected)

        override val orderProgress
            get() = 40
    }

    object ShopperInStore : DeliveryState {

        override val primaryCopy = Resource(R.string.pending_order_state_header_delivery_in_progress)

        override val secondaryCopy = Resource(R.string.pending_order_state_substatus_delivery_shopper_in_store)

        override val orderProgress
            get() = 60
    }

    object OutForDelivery : DeliveryState {

        override val primaryCopy = Resource(R.string.pending_order_state_header_delivery_in_progress)

        override val secondaryCopy = Resource(R.string.pending_order_state_substatus_delivery_out_for_delivery)

        override val orderProgress
            get() = 80
    }

    /**
     * The constructor parameters are not kept as properties. They are used only to build the copy
     * and the action.
     */
    class Rescheduled(modifiable: Boolean, displayTime: String) : DeliveryState {
        override val primaryCopy = Resource(R.string.pending_order_state_header_delivery_in_progress)

        override val secondaryCopy = Formatted(R.string.pending_order_state_substatus_delivery_rescheduled, displayTime)

        /**
         * Modify is offered only when modifiable is true. Otherwise primaryAction is null.
         */
        override val primaryAction = if (modifiable) PendingOrderAction.Modify else null

        override val orderProgress
            get() = 40
    }
}
