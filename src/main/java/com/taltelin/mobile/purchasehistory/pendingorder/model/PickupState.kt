package com.taltelin.mobile.purchasehistory.pendingorder.model

import com.taltelin.mobile.arrivals.datamodel.CheckInData
import com.taltelin.mobile.datetime.formatHourMinutesAMPM
import com.taltelin.mobile.datetime.formatShortMonthDay
import com.taltelin.mobile.datetime.formatTodayTomorrowShortMonthDay
import com.taltelin.mobile.purchasehistory.pendingorder.R
import com.taltelin.stringresult.Formatted
import com.taltelin.stringresult.Resource
import com.taltelin.stringresult.ResourceFormatted
import com.taltelin.stringresult.StringResult
import java.time.LocalDate
import java.time.LocalTime

/**
 * Pick up order state projected onto "dumb" view data.
 */
sealed interface PickupState : PendingOrderState {

    /**
     * Progress rises with the pickup flow: Placed 25, InProgress 50, EarlyOnMyWay 60 or 70, Ready
     * 70 to 90, and ImHere 90.
     */
    sealed interface Placed : PickupState {

        override val primaryCopy: Resource
            get() = Resource(R.string.pending_order_state_header_pickup_placed)

        override val primaryAction: PendingOrderAction
            get() = PendingOrderAction.Modify

        override val orderProgress: Int
            get() = 25

        /**
         * Represents the Placed pickup order state that the current time is determined to still be
         * within the window of time that the pickup order may continued to be modified within.
         */
        class ModifiableUntil(
            displayDate: LocalDate,
            displayTime: LocalTime
        ) : Placed {
            /**
             * The date and time text is built once, when the state is constructed, and never
             * updated. To show new wording, build a new instance.
             */
            override val secondaryCopy: Formatted = Formatted(
                R.string.pending_order_state_substatus_modifiable_until,
                displayDate.formatTodayTomorrowShortMonthDay(),
                displayTime.formatHourMinutesAMPM()
            )
        }

        /**
         * Represents the Placed pickup order state that the current time is determined to be past
         * the time that the pickup order may continued to be modified until.
         */
        class ModifiableThrough(
            displayDate: LocalDate
        ) : Placed {
            /**
             * Only the date is formatted here, so this copy has no time part, unlike
             * ModifiableUntil.
             */
            override val secondaryCopy: Formatted = Formatted(
                R.string.pending_order_state_substatus_pickup_placed_fallback,
                displayDate.formatShortMonthDay()
            )
        }
    }

    sealed interface InProgress : PickupState {

        override val orderProgress: Int
            get() = 50

        override val primaryCopy: Resource
            get() = Resource(R.string.pending_order_state_header_pickup_in_progress)

        /**
         * Represents the InProgress pickup order state where check-in is not yet available.
         */
        data class CheckInUnavailable(
            override val showSubsReviewEntry: Boolean,
            override val subsReviewEntryTime: String?
        ) : InProgress, SubstitutionsEntryStateB {
            // This is a data class, so equality compares only showSubsReviewEntry and
            // subsReviewEntryTime. The copy and action properties in the body are left out of
            // equals.
            override val secondaryCopy: Resource =
                Resource(R.string.pending_order_state_substatus_pickup_in_progress_checkin_unavailable)
        }

        /**
         * Represents the InProgress pickup order state where check-in is available but its
         * actions are still disabled.
         */
        data class CheckInAvailable(
            override val showSubsReviewEntry: Boolean,
            override val subsReviewEntryTime: String?
        ) : InProgress, SubstitutionsEntryStateB {
            /**
             * This uses the same substatus string as EarlyOnMyWay.Available and
             * Ready.CheckInAvailable.
             */
            override val secondaryCopy: Resource =
                Resource(R.string.pending_order_state_substatus_pickup_checkin_available)

            /**
             * Check-in is shown as available, but both check-in actions stay disabled here.
             */
            override val primaryAction: PendingOrderAction =
                PendingOrderAction.ImHereDisabled

            override val secondaryAction: PendingOrderAction =
                PendingOrderAction.OnMyWayDisabled
        }

        /**
         * Represents the InProgress pickup order state showing the substitutions review entry.
         */
        data class SubsReviewEntryA(
            override val subsReviewEntryTime: String?
        ) : InProgress, SubstitutionsEntryStateA {
            // A missing entry time is shown as an empty string
            override val secondaryCopy: Formatted = Formatted(
                R.string.pending_order_state_substatus_pickup_subs_review_a,
                subsReviewEntryTime ?: ""
            )
        }
    }

    sealed interface EarlyOnMyWay : PickupState {

        val timeslotBeginTime: String
        /**
         * This uses the same header string as Ready, so an early order shows the same ready header
         * with its timeslot start.
         */
        override val primaryCopy: Formatted
            get() = Formatted(
                R.string.pending_order_state_header_pickup_ready,
                timeslotBeginTime
            )

        override val primaryAction: PendingOrderAction
            get() = PendingOrderAction.ImHereDisabled

        /**
         * Represents the EarlyOnMyWay pickup order state where an 'On My Way' request has not yet been submitted.
         *
         * @param timeslotBeginTime a string formatted timeslot beginning time.
         *
         */
        class Available(
            override val timeslotBeginTime: String
        ) : EarlyOnMyWay {
            override val secondaryCopy: Resource =
                Resource(R.string.pending_order_state_substatus_pickup_checkin_available)

            override val orderProgress: Int = 60

            override val secondaryAction: PendingOrderAction =
                PendingOrderAction.OnMyWay
        }

        /**
         * Represents the EarlyOnMyWay pickup order state where an 'On My Way request has been submitted.
         *
         * @param timeslotBeginTime a string formatted timeslot beginning time.
         *
         */
        class Submitted(
            override val timeslotBeginTime: String
        ) : EarlyOnMyWay {
            override val secondaryCopy: Resource =
                Resource(R.string.pending_order_state_substatus_pickup_on_my_way)

            override val orderProgress: Int = 70

            /**
             * "On My Way" is disabled after submission, so it cannot be sent a second time from
             * this state.
             */
            override val secondaryAction: PendingOrderAction =
                PendingOrderAction.OnMyWayDisabled
        }
    }

    sealed interface Ready : PickupState {

        val timeslotBeginTime: String
        override val primaryCopy: Formatted
            get() = Formatted(
                R.string.pending_order_state_header_pickup_ready,
                timeslotBeginTime
            )

        /**
         * Represents the Ready pickup order state where check-in is unavailable.
         *
         * @param timeslotBeginTime a string formatted timeslot beginning time.
         */
        class CheckInUnavailable(
            override val timeslotBeginTime: String
        ) : Ready {
            // No actions are overridden here, so the actions declared by PendingOrderState apply.
            override val secondaryCopy: Resource =
                Resource(R.string.pending_order_state_substatus_pickup_ready_checkin_unavailable)

            override val orderProgress: Int = 75
        }

        /**
         * Represents the Ready Pickup order state that includes a primary action and secondary
         * actions.
         *
         * @param timeslotBeginTime a string formatted timeslot beginning time.
         */
        class CheckInAvailable(
            override val timeslotBeginTime: String
        ) : Ready {
            override val secondaryCopy: Resource =
                Resource(R.string.pending_order_state_substatus_pickup_checkin_available)

            override val orderProgress: Int = 70

            override val primaryAction: PendingOrderAction =
                PendingOrderAction.ImHere

            override val secondaryAction: PendingOrderAction =
                PendingOrderAction.OnMyWay
        }

        /**
         * Represents the OnMyWay pickup order state.
         *
         * @param timeslotBeginTime a string formatted timeslot beginning time.
         */
        class OnMyWay(
            override val timeslotBeginTime: String
        ) : Ready {
            override val secondaryCopy: Resource =
                Resource(R.string.pending_order_state_substatus_pickup_on_my_way)

            override val orderProgress: Int = 80

            override val primaryAction: PendingOrderAction =
                PendingOrderAction.ImHere
        }

        /**
         * Represents the "I'm Here" pickup order state in which a check-in has been submitted.
         *
         * @param timeslotBeginTime a string formatted timeslot beginning time.
         * @param checkInData The check-in spot or vehicle data for this visit
         */
        class ImHere(
            override val timeslotBeginTime: String,
            val checkInData: CheckInData
        ) : Ready {

            /**
             * The when needs no else branch, so it covers every CheckInData subtype; a new subtype
             * must be handled here and in primaryAction below. A spot is passed as plain text,
             * while a vehicle is described by its color and type labels through ResourceFormatted.
             */
            override val secondaryCopy: StringResult =
                when (checkInData) {
                    is CheckInData.Spot -> {
                        Formatted(
                            R.string.pending_order_state_substatus_pickup_im_here,
                            checkInData.checkInSpot
                        )
                    }
                    is CheckInData.Vehicle -> {
                        ResourceFormatted(
                            R.string.pending_order_state_substatus_pickup_im_here_vehicle,
                            checkInData.vehicleInfo.vehicleColor.label,
                            checkInData.vehicleInfo.vehicleType.label
                        )
                    }
                }

            override val orderProgress: Int = 90

            /**
             * The action follows the check-in kind, so a spot check-in offers a spot change and a
             * vehicle check-in offers a vehicle change.
             */
            override val primaryAction: PendingOrderAction =
                when (checkInData) {
                    is CheckInData.Spot -> PendingOrderAction.ImHereChangeSpot
                    is CheckInData.Vehicle -> PendingOrderAction.ImHereChangeVehicle
                }
        }
    }
}
