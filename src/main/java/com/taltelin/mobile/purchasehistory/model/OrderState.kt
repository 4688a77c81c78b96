package com.taltelin.mobile.purchasehistory.model

import com.taltelin.mobile.arrivals.datamodel.CheckInData
import java.time.LocalDate
import java.time.LocalTime

/**
 * Where a pending online order stands, by how it is handed off: [Pickup], [Delivery] or [Ship].
 * Read from a [PurchaseDetails] by the order state mapper.
 */
sealed interface OrderState {

    sealed interface Pickup : OrderState {

        /** Placed and still modifiable through [displayDate] (until [displayTime] when known). */
        sealed class Placed(val displayDate: LocalDate, val displayTime: LocalTime?) : Pickup {
            class CheckInUnavailable(displayDate: LocalDate, displayTime: LocalTime?) : Placed(displayDate, displayTime)
            class CheckInAvailable(displayDate: LocalDate, displayTime: LocalTime?) : Placed(displayDate, displayTime)
        }

        /** Being picked; substitutions may be reviewed until [subsReviewTime]. */
        sealed class InProgress(val subsReviewAvailable: Boolean, val subsReviewTime: String?) : Pickup {
            class CheckInUnavailable(subsReviewAvailable: Boolean, subsReviewTime: String?) :
                InProgress(subsReviewAvailable, subsReviewTime)

            class CheckInAvailable(subsReviewAvailable: Boolean, subsReviewTime: String?) :
                InProgress(subsReviewAvailable, subsReviewTime)
        }

        /** The customer may say they are on their way before the slot that starts at [timeslotBeginTime]. */
        sealed class EarlyOnMyWay(val timeslotBeginTime: String) : Pickup {
            class Available(timeslotBeginTime: String) : EarlyOnMyWay(timeslotBeginTime)
            class Submitted(timeslotBeginTime: String) : EarlyOnMyWay(timeslotBeginTime)
        }

        /** Ready for pickup in the slot that starts at [timeslotBeginTime]. */
        sealed class Ready(val timeslotBeginTime: String) : Pickup {
            class CheckInUnavailable(timeslotBeginTime: String) : Ready(timeslotBeginTime)
            class CheckInAvailable(timeslotBeginTime: String) : Ready(timeslotBeginTime)
            class OnMyWay(timeslotBeginTime: String) : Ready(timeslotBeginTime)
            class ImHere(timeslotBeginTime: String, val checkInData: CheckInData) : Ready(timeslotBeginTime)
        }
    }

    sealed interface Delivery : OrderState {

        sealed interface Placed : Delivery {
            data class ModifiableUntil(val modifiableUntilDate: LocalDate, val modifiableUntilTime: LocalTime) : Placed
            object Modifiable : Placed
        }

        data class NotModifiable(val subsReviewAvailable: Boolean, val subsReviewTime: String?) : Delivery
        object ShopperSelected : Delivery
        object ShopperInStore : Delivery
        object OutForDelivery : Delivery
        data class Rescheduled(val modifiable: Boolean, val displayTime: String) : Delivery
    }

    sealed interface Ship : OrderState {
        val totalItemCount: Int

        data class Preparing(override val totalItemCount: Int) : Ship
        data class Shipping(override val totalItemCount: Int, val shippedItemCount: Int) : Ship
        data class Delivering(override val totalItemCount: Int, val deliveredItemCount: Int) : Ship
    }
}
