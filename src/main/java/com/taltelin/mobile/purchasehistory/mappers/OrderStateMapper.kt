/*
 * Maps a PurchaseDetails to an OrderState. fromPurchaseDetails returns null unless the status is
 * IN_PROGRESS, then picks a branch by purchase type. Pickup orders are split into placed, ready or
 * in progress by modifiability and the reservation start, then by whether the store has check-in
 * enabled. Delivery and Instacart orders are split by the delivery sub-status and modifiability,
 * and shipped orders by their delivered and shipped item counts.
 */
package com.taltelin.mobile.purchasehistory.mappers

import com.taltelin.mobile.datetime.formatHourAMPM
import com.taltelin.mobile.datetime.formatTimeOptionalMinutesAMPMLowerCase
import com.taltelin.mobile.purchasehistory.model.OrderState
import com.taltelin.mobile.purchasehistory.model.OrderStatus
import com.taltelin.mobile.purchasehistory.model.PurchaseDetails
import com.taltelin.mobile.purchasehistory.model.PurchaseType
import com.taltelin.mobile.purchasehistory.model.itemsDelivered
import com.taltelin.mobile.purchasehistory.model.itemsShipped
import java.time.ZonedDateTime
import javax.inject.Inject

/**
 * Reads where a pending online order stands from its details. Completed and canceled purchases,
 * in-store and fuel receipts have no order state (null).
 */
class OrderStateMapper @Inject constructor() {

    fun fromPurchaseDetails(details: PurchaseDetails): OrderState? {
        if (details.status != OrderStatus.IN_PROGRESS) return null
        // This when is an expression with no else, so a new purchase type must be mapped here
        // before it compiles.
        return when (details.purchaseType) {
            PurchaseType.Pickup -> pickupState(details)
            PurchaseType.Delivery, PurchaseType.Instacart -> deliveryState(details)
            PurchaseType.Ship -> shipState(details)
            PurchaseType.InStore, PurchaseType.Fuel -> null
        }
    }

    private fun pickupState(details: PurchaseDetails): OrderState.Pickup {
        val checkIn = details.storeFeatures.checkInEnabled
        val slotStart = details.reservationStart
        val subsReviewTime = details.substitutionTimeout?.formatTimeOptionalMinutesAMPMLowerCase()
        return when {
            // Modifiability is checked first, so a modifiable order counts as placed even after
            // its slot has started. Without a modifiable-until date, it falls back to the day
            // before the order window's date.
            details.isModifiable -> {
                val date = details.modifiableUntilStoreDate ?: details.orderWindow.dayBeforeWindowDate
                val time = details.modifiableUntilStoreTime
                if (checkIn) OrderState.Pickup.Placed.CheckInAvailable(date, time)
                else OrderState.Pickup.Placed.CheckInUnavailable(date, time)
            }
            // Ready once now is at or past the slot start. A slot starting at 1:00 PM reads as
            // ready from 1:00 PM exactly.
            slotStart != null && !ZonedDateTime.now(slotStart.zone).isBefore(slotStart) -> {
                val begin = slotStart.toLocalTime().formatHourAMPM()
                if (checkIn) OrderState.Pickup.Ready.CheckInAvailable(begin)
                else OrderState.Pickup.Ready.CheckInUnavailable(begin)
            }
            // Otherwise the order is being prepared. The review flag passes through, and the
            // formatted deadline is null when no timeout is set.
            checkIn -> OrderState.Pickup.InProgress.CheckInAvailable(details.substitutionsReview, subsReviewTime)
            else -> OrderState.Pickup.InProgress.CheckInUnavailable(details.substitutionsReview, subsReviewTime)
        }
    }

    private fun deliveryState(details: PurchaseDetails): OrderState.Delivery {
        val date = details.modifiableUntilStoreDate
        val time = details.modifiableUntilStoreTime
        return when {
            // A rescheduled sub-status wins over modifiability. Its display time is the sub-status
            // description, else the order window's text.
            details.subStatus?.status?.uppercase() == RESCHEDULED -> OrderState.Delivery.Rescheduled(
                modifiable = details.isModifiable,
                displayTime = details.subStatus?.description ?: details.orderWindow.windowDisplayText
            )
            // Both the limit date and time must be known to show them; with either missing, the
            // order is only marked modifiable.
            details.isModifiable && date != null && time != null ->
                OrderState.Delivery.Placed.ModifiableUntil(date, time)
            details.isModifiable -> OrderState.Delivery.Placed.Modifiable
            else -> when (details.subStatus?.status?.uppercase()) {
                // Sub-status refines only an order that can no longer be modified. Any other or
                // missing sub-status gives NotModifiable with the substitution review details.
                SHOPPER_SELECTED -> OrderState.Delivery.ShopperSelected
                SHOPPER_IN_STORE -> OrderState.Delivery.ShopperInStore
                OUT_FOR_DELIVERY -> OrderState.Delivery.OutForDelivery
                else -> OrderState.Delivery.NotModifiable(
                    subsReviewAvailable = details.substitutionsReview,
                    subsReviewTime = details.substitutionTimeout?.formatTimeOptionalMinutesAMPMLowerCase()
                )
            }
        }
    }

    private fun shipState(details: PurchaseDetails): OrderState.Ship {
        val total = details.itemsCount
        return when {
            // Delivered items are checked before shipped ones. For example, 2 delivered and 3
            // shipped out of 5 gives Delivering(5, 2); with neither count above zero, the order is
            // Preparing.
            details.itemsDelivered > 0 -> OrderState.Ship.Delivering(total, details.itemsDelivered)
            details.itemsShipped > 0 -> OrderState.Ship.Shipping(total, details.itemsShipped)
            else -> OrderState.Ship.Preparing(total)
        }
    }

    private companion object {
        const val SHOPPER_SELECTED = "SHOPPER_SELECTED"
        const val SHOPPER_IN_STORE = "SHOPPER_IN_STORE"
        const val OUT_FOR_DELIVERY = "OUT_FOR_DELIVERY"
        const val RESCHEDULED = "RESCHEDULED"
    }
}
