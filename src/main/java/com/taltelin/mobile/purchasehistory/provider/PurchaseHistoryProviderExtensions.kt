package com.taltelin.mobile.purchasehistory.provider

import com.taltelin.mobile.datetime.isWithinDaysAgo
import com.taltelin.mobile.purchasehistory.model.OrderStatus
import com.taltelin.mobile.purchasehistory.model.OrderSummary
import com.taltelin.mobile.purchasehistory.model.OrderViewData
import com.taltelin.mobile.purchasehistory.model.PastOrder
import com.taltelin.mobile.purchasehistory.model.PurchaseDetails
import com.taltelin.mobile.purchasehistory.orderahead.model.OrderAheadModel
import com.taltelin.mobile.purchasehistory.pendingorder.model.PendingOrderData
import java.time.LocalDate
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit

/**
 * Extension function that returns the number of minutes from now until the
 * time of the list item passed in as receiver, or 0 for unknown item types.
 */
fun OrderViewData.getEpochTime(): Long {
    // Past times give negative values. For example, a sortDate 90 minutes ago yields -90.
    return when (this) {
        is PendingOrderData -> {
            // A null sortDate falls back to now, giving 0 minutes.
            val time = orderSummary.sortDate ?: ZonedDateTime.now()
            ZonedDateTime.now().until(time, ChronoUnit.MINUTES)
        }
        is PastOrder -> {
            val time = orderSummary.sortDate ?: ZonedDateTime.now()
            ZonedDateTime.now().until(time, ChronoUnit.MINUTES)
        }
        is OrderAheadModel -> {
            // parse throws DateTimeParseException unless pickupDateTime is an ISO zoned date-time
            // string. A null pickupDateTime falls back to now, giving 0 minutes.
            val time = orderAheadResponse.pickupDateTime?.let(ZonedDateTime::parse) ?: ZonedDateTime.now()
            ZonedDateTime.now().until(time, ChronoUnit.MINUTES)
        }
        else -> 0L
    }
}

/**
 * Extension function to get the date that should be used for sorting purchased items in the receipts list.
 */
fun PurchaseDetails.getSortDate(): LocalDate {
    // Uses the date part of zuluBeginDateTime as stored, without a zone change, and falls back to
    // orderWindow.date when it is null.
    return orderWindow.zuluBeginDateTime?.toLocalDate() ?: orderWindow.date
}

/**
 * Extension function to check if the order summary represents a recent and completed receipt
 */
fun OrderSummary.isRecentReceipt(): Boolean =
    creationZonedDateTime?.toLocalDate()?.isWithinDaysAgo(2) == true &&
            !purchaseType.isFuel() &&
            !purchaseType.isShip() &&
            status == OrderStatus.COMPLETE
