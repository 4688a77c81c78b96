/*
 * Models every step a pickup order's tracker can show, from placement through readiness and
 * check-in to completion. Each class turns its constructor data into a title (primaryCopy), a
 * subtitle (secondaryCopy) and, for some steps, primary or secondary actions. Some steps take
 * their stepState from the caller. Those mixing in CurrentStep or CompletedStep get a fixed state
 * instead. The isCurrentStep and isFutureStep checks from TrackerStep then pick which copy and
 * actions a step exposes.
 */
package com.taltelin.mobile.purchasehistory.purchasedetails.impl.view.ordertracker.model

import com.taltelin.mobile.arrivals.datamodel.CheckInData
import com.taltelin.mobile.datetime.formatHourMinutesAMPM
import com.taltelin.mobile.datetime.formatShortMonthDay
import com.taltelin.mobile.datetime.formatTodayTomorrowShortMonthDay
import com.taltelin.mobile.purchasehistory.pendingorder.model.PendingOrderAction
import com.taltelin.mobile.purchasehistory.purchasedetails.impl.R
import com.taltelin.stringresult.Formatted
import com.taltelin.stringresult.Resource
import com.taltelin.stringresult.ResourceFormatted
import com.taltelin.stringresult.StringResult
import java.time.LocalDate
import java.time.LocalTime

/** All possible step definitions for a pickup order. */
internal sealed class PickupTrackerStep : TrackerStep {
    /** A pickup order that has just been placed. */
    class Placed(
        override val stepState: TrackerStepState,
        val modifyOrderDate: LocalDate,
        val modifyOrderTime: LocalTime?
    ) : PickupTrackerStep() {
        override val primaryCopy: Resource =
            Resource(R.string.order_tracker_title_order_placed)
        /**
         * With a modify cutoff time, the subtitle shows the today/tomorrow-style date plus that
         * time. When modifyOrderTime is null, it falls back to a short month-day date alone.
         */
        override val secondaryCopy: Formatted =
            if (modifyOrderTime != null)
                Formatted(
                    R.string.order_tracker_substatus_modifiable_until,
                    modifyOrderDate.formatTodayTomorrowShortMonthDay(),
                    modifyOrderTime.formatHourMinutesAMPM()
                )
            else
                Formatted(
                    R.string.order_tracker_substatus_pickup_order_placed_fallback,
                    modifyOrderDate.formatShortMonthDay()
                )

        /**
         * Modify is offered only while this step is current; any other state yields null, meaning
         * no primary action. stepState is a constructor property, so it is already set when this
         * initializer runs.
         */
        override val primaryAction: PendingOrderAction? = PendingOrderAction.Modify.takeIf { isCurrentStep }
    }

    /** A pickup order that is in progress (placed and no longer modifiable). */
    class InProgress(
        override val stepState: TrackerStepState
    ) : PickupTrackerStep() {
        override val primaryCopy: Resource = Resource(R.string.order_tracker_title_in_progress)
        override val secondaryCopy: Resource = Resource(R.string.order_tracker_substatus_no_longer_modifiable)
    }

    /** The order is ready to be picked up. */
    sealed class Ready : PickupTrackerStep() {
        /**
         * Already-formatted text that is inserted into the title. Each concrete subclass supplies
         * it through its constructor.
         */
        abstract val timeslotBeginTime: String

        /**
         * A getter rather than an initializer, because this base class's initializers run before a
         * subclass constructor assigns timeslotBeginTime. An initializer here would read the value
         * before it is set.
         */
        override val primaryCopy: Formatted
            get() = Formatted(R.string.order_tracker_title_pickup_ready, timeslotBeginTime)

        /** The current step while "on my way" can be used but "I'm here" cannot yet. */
        sealed class EarlyOnMyWay : Ready(), CurrentStep {
            override val primaryAction: PendingOrderAction = PendingOrderAction.ImHereDisabled

            /** "On my way" is available. */
            class Available(
                override val timeslotBeginTime: String
            ) : EarlyOnMyWay() {
                override val secondaryCopy: Resource =
                    Resource(R.string.order_tracker_substatus_pickup_check_in_available_future)
                /**
                 * Before submission, "on my way" is enabled.
                 */
                override val secondaryAction: PendingOrderAction = PendingOrderAction.OnMyWay
            }

            /** "On my way" has been submitted. */
            class Submitted(
                override val timeslotBeginTime: String
            ) : EarlyOnMyWay() {
                override val secondaryCopy: Resource =
                    Resource(R.string.order_tracker_substatus_pickup_on_my_way)
                /**
                 * Once submitted, the same action stays visible but disabled.
                 */
                override val secondaryAction: PendingOrderAction = PendingOrderAction.OnMyWayDisabled
            }
        }

        /** The order is ready to be picked up (check-in unavailable). */
        class CheckInUnavailable(
            override val stepState: TrackerStepState,
            override val timeslotBeginTime: String
        ) : Ready() {
            /**
             * Declares no actions itself, so both actions come from whatever TrackerStep provides.
             */
            override val secondaryCopy: Resource =
                Resource(R.string.order_tracker_substatus_pickup_check_in_unavailable)
        }

        /** The order is ready to be picked up (check-in available). */
        class CheckInAvailable(
            override val stepState: TrackerStepState,
            override val timeslotBeginTime: String
        ) : Ready() {
            /**
             * Only a future step uses the "future" wording. Every other state, including current,
             * gets the "current" wording.
             */
            override val secondaryCopy: Resource =
                Resource(
                    if (isFutureStep) R.string.order_tracker_substatus_pickup_check_in_available_future
                    else R.string.order_tracker_substatus_pickup_check_in_available_current
                )
            override val primaryAction: PendingOrderAction =
                PendingOrderAction.ImHere.takeIf { isCurrentStep } ?: PendingOrderAction.ImHereDisabled
            /**
             * Same pattern for "on my way": enabled only when current, otherwise the disabled
             * variant.
             */
            override val secondaryAction: PendingOrderAction =
                PendingOrderAction.OnMyWay.takeIf { isCurrentStep } ?: PendingOrderAction.OnMyWayDisabled
        }

        /** The user is on their way for an order. */
        class OnMyWay(
            override val timeslotBeginTime: String
        ) : Ready(), CurrentStep {
            override val secondaryCopy: Resource =
                Resource(R.string.order_tracker_substatus_pickup_on_my_way)
            override val primaryAction: PendingOrderAction = PendingOrderAction.ImHere
        }

        /** The user has checked in for an order. */
        class ImHere(
            override val timeslotBeginTime: String,
            checkInData: CheckInData
        ) : Ready(), CurrentStep {
            /**
             * checkInData is a plain parameter used only by these initializers. The exhaustive
             * when formats a spot with its name, or a vehicle with its colour and type labels.
             */
            override val secondaryCopy: StringResult = when (checkInData) {
                is CheckInData.Spot ->
                    Formatted(
                        R.string.order_tracker_substatus_pickup_im_here,
                        checkInData.checkInSpot
                    )
                is CheckInData.Vehicle ->
                    ResourceFormatted(
                        R.string.order_tracker_substatus_pickup_im_here_vehicle,
                        checkInData.vehicleInfo.vehicleColor.label,
                        checkInData.vehicleInfo.vehicleType.label
                    )
            }

            /**
             * The change action matches the kind of check-in given, so a spot check-in offers
             * changing the spot and a vehicle check-in offers changing the vehicle.
             */
            override val primaryAction: PendingOrderAction = when (checkInData) {
                is CheckInData.Spot -> PendingOrderAction.ImHereChangeSpot
                is CheckInData.Vehicle -> PendingOrderAction.ImHereChangeVehicle
            }
        }
    }

    /** The pickup order has been picked up. */
    object Completed : PickupTrackerStep(), CompletedStep {
        /**
         * A singleton, since it carries no data. CompletedStep marks it as the last step and fixes
         * its state to Future.
         */
        override val primaryCopy: Resource =
            Resource(R.string.order_tracker_title_pickup_completed)
    }
}
