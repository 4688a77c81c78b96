/*
 * Composes one OrderTrackerCard with fixed sample values so the card can be shown without a real
 * order. It uses a delivery purchase, a one-hour window starting at the current time, both
 * optional links turned on and callbacks that do nothing.
 */
package com.taltelin.mobile.purchasehistory.purchasedetails.impl.view.ordertracker

import androidx.compose.runtime.Composable

import com.taltelin.mobile.purchasehistory.model.OrderWindow
import com.taltelin.mobile.purchasehistory.model.PurchaseType
import com.taltelin.mobile.purchasehistory.purchasedetails.impl.view.ordertracker.model.DeliveryTrackerStep
import com.taltelin.mobile.purchasehistory.purchasedetails.impl.view.ordertracker.model.TrackerStepState

import java.time.LocalDate
import java.time.LocalTime
import java.time.ZonedDateTime

@Composable
fun OrderTrackerCardSample() {
    // Three steps, one each from the placed, in-progress and completed groups, with the placed
    // step marked past.
    val steps = listOf(
        DeliveryTrackerStep.Placed.Modifiable(TrackerStepState.Past),
        DeliveryTrackerStep.InProgress.ShopperSelected,
        DeliveryTrackerStep.Completed
    )
    // The window is read from the clock each time this composes, so the times shown differ from
    // run to run.
    OrderTrackerCard(
        steps = steps,
        purchaseType = PurchaseType.Delivery,
        orderWindow = OrderWindow(
            date = LocalDate.now(),
            fromTime = LocalTime.now(),
            endTime = LocalTime.now().plusHours(1),
            dateTimeFrom = ZonedDateTime.now(),
            dateTimeEnd = ZonedDateTime.now().plusHours(1)
        ),
        locationDisplayText = "Location",
        showSubsReviewLink = true,
        showCancel = true,
        reviewSubsByTime = "1:30pm",
        onCancelClicked = {},
        handlePendingOrderAction = {},
        onSubsReviewClicked = {}
    )
}
