/*
 * Models the steps of a delivery order tracker as a closed hierarchy, where each step supplies a
 * title string resource, a substatus string and, for Placed steps, an optional action. Placed
 * steps allow the order to be modified, InProgress steps describe the shopper's progress, and
 * Completed ends the flow. Substatus text is either a plain Resource or a Formatted resource whose
 * arguments are fixed when the step is built. Steps built without a stepState argument rely on the
 * CurrentStep or CompletedStep types they mix in.
 */
package com.taltelin.mobile.purchasehistory.purchasedetails.impl.view.ordertracker.model

import com.taltelin.mobile.datetime.formatHourMinutesAMPM
import com.taltelin.mobile.datetime.formatTodayTomorrowShortMonthDay
import com.taltelin.mobile.purchasehistory.pendingorder.model.PendingOrderAction
import com.taltelin.mobile.purchasehistory.purchasedetails.impl.R
import com.taltelin.stringresult.Formatted
import com.taltelin.stringresult.Resource
import java.time.LocalDate
import java.time.LocalTime

internal sealed interface DeliveryTrackerStep : TrackerStep {

    /**
     * The private constructor lets only the nested Modifiable and ModifiableUntil classes extend
     * Placed.
     */
    sealed class Placed private constructor(
        override val stepState: TrackerStepState,
    ) : DeliveryTrackerStep {

        override val primaryCopy: Resource
            get() = Resource(R.string.order_tracker_title_order_placed)

        /**
         * Modify is returned only while this placed step is the current one; on any other step the
         * action is null.
         */
        override val primaryAction: PendingOrderAction?
            get() = if (isCurrentStep) PendingOrderAction.Modify else null

        class Modifiable(
            stepState: TrackerStepState,
        ) : Placed(stepState) {
            override val secondaryCopy: Resource = Resource(
                R.string.order_tracker_substatus_delivery_order_placed
            )
        }

        class ModifiableUntil(
            stepState: TrackerStepState,
            val modifiableUntilDate: LocalDate,
            val modifiableUntilTime: LocalTime,
        ) : Placed(stepState) {
            /**
             * Evaluated once at construction, so the formatted date and time stay fixed for the
             * life of this object.
             */
            override val secondaryCopy: Formatted = Formatted(
                R.string.order_tracker_substatus_modifiable_until,
                modifiableUntilDate.formatTodayTomorrowShortMonthDay(),
                modifiableUntilTime.formatHourMinutesAMPM(),
            )
        }
    }

    sealed interface InProgress : DeliveryTrackerStep {
        /**
         * All InProgress steps share this title, and each subtype adds only its own substatus.
         */
        override val primaryCopy: Resource
            get() = Resource(R.string.order_tracker_title_in_progress)

        object ShopperSelected : InProgress, CurrentStep {
            override val secondaryCopy: Resource =
                Resource(R.string.order_tracker_substatus_delivery_shopper_selected)
        }

        object ShopperInStore : InProgress, CurrentStep {
            override val secondaryCopy: Resource =
                Resource(R.string.order_tracker_substatus_delivery_shopper_in_store)
        }

        object OutForDelivery : InProgress, CurrentStep {
            override val secondaryCopy: Resource =
                Resource(R.string.order_tracker_substatus_delivery_out_for_delivery)
        }

        /**
         * displayDate goes into the string unchanged, so the caller must pass it already
         * formatted.
         */
        class Rescheduled(
            val displayDate: String,
        ) : InProgress, CurrentStep {
            override val secondaryCopy: Formatted =
                Formatted(R.string.order_tracker_substatus_delivery_rescheduled, displayDate)
        }

        /**
         * Unlike the other InProgress steps, this one does not mix in CurrentStep and takes its
         * state from the caller.
         */
        class NoSubStatus(
            override val stepState: TrackerStepState,
        ) : InProgress {
            override val secondaryCopy: Resource =
                Resource(R.string.order_tracker_substatus_no_longer_modifiable)
        }
    }

    /**
     * Only the title is set here, and no substatus is given at this level.
     */
    object Completed : DeliveryTrackerStep, CompletedStep {
        override val primaryCopy: Resource =
            Resource(R.string.order_tracker_title_delivery_completed)
    }
}
