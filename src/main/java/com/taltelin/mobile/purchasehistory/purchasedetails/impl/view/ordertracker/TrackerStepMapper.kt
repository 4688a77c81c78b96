/*
 * Turns a purchase's details into the step list an order tracker shows. It first asks
 * OrderStateMapper for the order state, then branches on pickup, delivery or ship. Each branch
 * builds a fixed sequence of steps and marks each one Past, Current or Future by how far that
 * state has progressed, picking step variants from the state's subtype. Pickup and ship builders
 * also read times, dates and item counts from the PurchaseDetails, while the delivery builder
 * reads only the state. The returned TrackerState also carries a substitution-review flag and a
 * formatted substitution timeout.
 */
package com.taltelin.mobile.purchasehistory.purchasedetails.impl.view.ordertracker

import com.taltelin.mobile.datetime.formatHourAMPM
import com.taltelin.mobile.datetime.formatTimeOptionalMinutesAMPMLowerCase
import com.taltelin.mobile.purchasehistory.mappers.OrderStateMapper
import com.taltelin.mobile.purchasehistory.model.OrderState
import com.taltelin.mobile.purchasehistory.model.PurchaseDetails
import com.taltelin.mobile.purchasehistory.model.hasTaltelinItems
import com.taltelin.mobile.purchasehistory.model.hasMarketplaceItems
import com.taltelin.mobile.purchasehistory.model.itemsDelivered
import com.taltelin.mobile.purchasehistory.model.itemsShipped
import com.taltelin.mobile.purchasehistory.purchasedetails.impl.view.ordertracker.model.DeliveryTrackerStep
import com.taltelin.mobile.purchasehistory.purchasedetails.impl.view.ordertracker.model.PickupTrackerStep
import com.taltelin.mobile.purchasehistory.purchasedetails.impl.view.ordertracker.model.ShipTrackerStep
import com.taltelin.mobile.purchasehistory.purchasedetails.impl.view.ordertracker.model.TrackerState
import com.taltelin.mobile.purchasehistory.purchasedetails.impl.view.ordertracker.model.TrackerStep
import com.taltelin.mobile.purchasehistory.purchasedetails.impl.view.ordertracker.model.TrackerStepState
import javax.inject.Inject

/**
 * Maps [PurchaseDetails] to a [TrackerState] holding the list of [TrackerStep] objects.
 */
internal class TrackerStepMapper @Inject constructor(
    private val orderStateMapper: OrderStateMapper
) {

    /**
     * Entry point: the order state is computed once here and passed down, so every builder sees
     * the same state the flag below is read from.
     */
    fun fromPurchaseDetails(details: PurchaseDetails): TrackerState {
        val orderState = orderStateMapper.fromPurchaseDetails(details)
        // Any state that is not Pickup, Delivery or Ship gives an empty step list, yet the review
        // flag and timeout are still filled in for the result.
        val steps = when (orderState) {
            is OrderState.Pickup -> getPickupSteps(details, orderState)
            is OrderState.Delivery -> getDeliverySteps(orderState)
            is OrderState.Ship -> getShipSteps(details, orderState)
            else -> emptyList()
        }

        // The safe cast also matches subtypes of Pickup.InProgress, so the flag can be true only
        // for an in-progress pickup; every other state, including a null-free mismatch, yields
        // false.
        val subsReviewAvailable = (orderState as? OrderState.Pickup.InProgress)?.subsReviewAvailable ?: false
        // Stays null when the purchase has no substitution timeout, so TrackerState receives a
        // null auto-void time rather than a string.
        val autoVoidTime = details.substitutionTimeout?.formatTimeOptionalMinutesAMPMLowerCase()

        return TrackerState(steps, subsReviewAvailable, autoVoidTime)
    }

    private fun getPickupSteps(order: PurchaseDetails, state: OrderState.Pickup): List<TrackerStep> {
        // This when returns a value with no else branch, so the four cases must cover every Pickup
        // subtype for it to compile; adding a subtype means adding a branch here.
        return when (state) {
            is OrderState.Pickup.Placed -> getPickupPlacedSteps(order, state)
            is OrderState.Pickup.InProgress -> getPickupInProgressSteps(order, state)
            is OrderState.Pickup.EarlyOnMyWay -> getPickupEarlyOnMyWaySteps(order, state)
            is OrderState.Pickup.Ready -> getPickupReadySteps(order, state)
        }
    }

    /**
     * Only the Placed step is Current here. Every pickup builder returns the same four-step order:
     * Placed, InProgress, Ready, Completed.
     */
    private fun getPickupPlacedSteps(order: PurchaseDetails, state: OrderState.Pickup.Placed): List<TrackerStep> {
        val orderPlacedStepState = TrackerStepState.Current
        val inProgressStepState = TrackerStepState.Future
        val orderReadyStepState = TrackerStepState.Future

        // Both Ready variants format the order window's begin time, and a missing begin time
        // becomes an empty string through orEmpty rather than null.
        val orderReadyStep = if (state is OrderState.Pickup.Placed.CheckInAvailable) {
            val curbsidePickupTime =
                order.orderWindow.beginTime?.formatHourAMPM().orEmpty()

            PickupTrackerStep.Ready.CheckInAvailable(orderReadyStepState, curbsidePickupTime)
        } else {
            PickupTrackerStep.Ready.CheckInUnavailable(
                stepState = orderReadyStepState,
                timeslotBeginTime = order.orderWindow.beginTime?.formatHourAMPM().orEmpty()
            )
        }

        return listOf(
            getPickupOrderPlacedStep(order, orderPlacedStepState),
            PickupTrackerStep.InProgress(inProgressStepState),
            orderReadyStep,
            PickupTrackerStep.Completed
        )
    }

    /**
     * Accepts the wider Pickup type, so the check-in branch tests for InProgress.CheckInAvailable
     * specifically; any other pickup state passed in gets the CheckInUnavailable variant.
     */
    private fun getPickupInProgressSteps(order: PurchaseDetails, state: OrderState.Pickup): List<PickupTrackerStep> {
        val orderPlacedStepState = TrackerStepState.Past
        val inProgressStepState = TrackerStepState.Current
        val orderReadyStepState = TrackerStepState.Future

        // Placed is Past and InProgress is Current here, while Ready is still Future, so check-in
        // is only announced with a future step state.
        val orderReadyStep = if (state is OrderState.Pickup.InProgress.CheckInAvailable) {
            val curbsidePickupTime =
                order.orderWindow.beginTime?.formatHourAMPM().orEmpty()
            PickupTrackerStep.Ready.CheckInAvailable(orderReadyStepState, curbsidePickupTime)
        } else {
            PickupTrackerStep.Ready.CheckInUnavailable(
                stepState = orderReadyStepState,
                timeslotBeginTime = order.orderWindow.beginTime?.formatHourAMPM().orEmpty()
            )
        }

        return listOf(
            getPickupOrderPlacedStep(order, orderPlacedStepState),
            PickupTrackerStep.InProgress(inProgressStepState),
            orderReadyStep,
            PickupTrackerStep.Completed
        )
    }

    /**
     * Placed and InProgress are both Past, and no Ready step state is declared because the
     * EarlyOnMyWay variants are built without one.
     */
    private fun getPickupEarlyOnMyWaySteps(
        order: PurchaseDetails,
        state: OrderState.Pickup.EarlyOnMyWay
    ): List<PickupTrackerStep> {
        val orderPlacedStepState = TrackerStepState.Past
        val inProgressStepState = TrackerStepState.Past

        // Unlike the Placed and InProgress builders, the time comes from the state's
        // timeslotBeginTime, not from the order window.
        val orderReadyStep = when (state) {
            is OrderState.Pickup.EarlyOnMyWay.Available -> {
                PickupTrackerStep.Ready.EarlyOnMyWay.Available(state.timeslotBeginTime)
            }
            is OrderState.Pickup.EarlyOnMyWay.Submitted -> {
                PickupTrackerStep.Ready.EarlyOnMyWay.Submitted(state.timeslotBeginTime)
            }
        }

        return listOf(
            getPickupOrderPlacedStep(order, orderPlacedStepState),
            PickupTrackerStep.InProgress(inProgressStepState),
            orderReadyStep,
            PickupTrackerStep.Completed
        )
    }

    /**
     * The two check-in variants get a Current step state. OnMyWay and ImHere are built from the
     * state's time alone, and ImHere also carries the check-in data.
     */
    private fun getPickupReadySteps(order: PurchaseDetails, state: OrderState.Pickup.Ready): List<PickupTrackerStep> {
        val orderPlacedStepState = TrackerStepState.Past
        val inProgressStepState = TrackerStepState.Past
        val orderReadyStepState = TrackerStepState.Current

        val orderReadyStep = when (state) {
            is OrderState.Pickup.Ready.CheckInUnavailable -> {
                PickupTrackerStep.Ready.CheckInUnavailable(orderReadyStepState, state.timeslotBeginTime)
            }
            is OrderState.Pickup.Ready.CheckInAvailable -> {
                PickupTrackerStep.Ready.CheckInAvailable(orderReadyStepState, state.timeslotBeginTime)
            }
            is OrderState.Pickup.Ready.OnMyWay -> {
                PickupTrackerStep.Ready.OnMyWay(state.timeslotBeginTime)
            }
            is OrderState.Pickup.Ready.ImHere -> {
                PickupTrackerStep.Ready.ImHere(state.timeslotBeginTime, state.checkInData)
            }
        }

        return listOf(
            getPickupOrderPlacedStep(order, orderPlacedStepState),
            PickupTrackerStep.InProgress(inProgressStepState),
            orderReadyStep,
            PickupTrackerStep.Completed
        )
    }

    /**
     * When modifiableUntilStoreDate is null, the date falls back to the day before the order
     * window. The time is passed on as is, with no fallback.
     */
    private fun getPickupOrderPlacedStep(order: PurchaseDetails, stepState: TrackerStepState): PickupTrackerStep.Placed {
        return PickupTrackerStep.Placed(
            stepState = stepState,
            modifyOrderDate = order.modifiableUntilStoreDate ?: order.orderWindow.dayBeforeWindowDate,
            modifyOrderTime = order.modifiableUntilStoreTime
        )
    }

    /*
   Delivery Tracker Steps
   */

    private fun getDeliverySteps(state: OrderState.Delivery): List<DeliveryTrackerStep> {
        // A delivery order always yields exactly three steps, with the Completed step last.
        return listOf(
            getDeliveryOrderPlacedStep(state),
            getDeliveryOrderInProgressStep(state),
            DeliveryTrackerStep.Completed
        )
    }

    private fun getDeliveryOrderPlacedStep(state: OrderState.Delivery): DeliveryTrackerStep.Placed {
        // Placed and all its subtypes make this step Current; any later delivery state makes it
        // Past.
        val stepState = if (state is OrderState.Delivery.Placed) {
            TrackerStepState.Current
        } else {
            TrackerStepState.Past
        }

        // Only the ModifiableUntil subtype supplies a cutoff date and time; other states get the
        // plain Modifiable step with just the step state.
        return if (state is OrderState.Delivery.Placed.ModifiableUntil) {
            DeliveryTrackerStep.Placed.ModifiableUntil(
                stepState = stepState,
                modifiableUntilDate = state.modifiableUntilDate,
                modifiableUntilTime = state.modifiableUntilTime
            )
        } else {
            DeliveryTrackerStep.Placed.Modifiable(stepState)
        }
    }

    private fun getDeliveryOrderInProgressStep(state: OrderState.Delivery): DeliveryTrackerStep.InProgress {
        // This step state reaches only the NoSubStatus branch. For example, a Placed state gives
        // NoSubStatus(Future), while a later state with no listed sub-status gives
        // NoSubStatus(Current).
        val stepState = if (state is OrderState.Delivery.Placed) {
            TrackerStepState.Future
        } else {
            TrackerStepState.Current
        }

        return when (state) {
            // These three branches compare by equality against single objects. Their steps carry
            // no step state, so the Current or Future computed above is not applied to them.
            OrderState.Delivery.ShopperSelected -> DeliveryTrackerStep.InProgress.ShopperSelected
            OrderState.Delivery.ShopperInStore -> DeliveryTrackerStep.InProgress.ShopperInStore
            OrderState.Delivery.OutForDelivery -> DeliveryTrackerStep.InProgress.OutForDelivery
            is OrderState.Delivery.Rescheduled -> DeliveryTrackerStep.InProgress.Rescheduled(state.displayTime)
            else -> DeliveryTrackerStep.InProgress.NoSubStatus(stepState)
        }
    }

    /*
    Ship Tracker Steps
     */

    private fun getShipSteps(order: PurchaseDetails, state: OrderState.Ship): List<ShipTrackerStep> {
        // Each ship state moves Current one step to the right: Preparing puts it on Placed,
        // Shipping on Shipping, and Delivering on the Delivering step, with earlier steps Past and
        // later ones Future.
        return when (state) {
            is OrderState.Ship.Preparing -> {
                val orderPlacedStepState = TrackerStepState.Current
                val shippingStepState = TrackerStepState.Future
                val deliveringStepState = TrackerStepState.Future

                getShipStepsWithState(
                    order = order,
                    orderPlacedStepState = orderPlacedStepState,
                    shippingStepState = shippingStepState,
                    deliveringStepState = deliveringStepState
                )
            }
            is OrderState.Ship.Shipping -> {
                val orderPlacedStepState = TrackerStepState.Past
                val shippingStepState = TrackerStepState.Current
                val deliveringStepState = TrackerStepState.Future

                getShipStepsWithState(
                    order = order,
                    orderPlacedStepState = orderPlacedStepState,
                    shippingStepState = shippingStepState,
                    deliveringStepState = deliveringStepState
                )
            }
            is OrderState.Ship.Delivering -> {
                val orderPlacedStepState = TrackerStepState.Past
                val shippingStepState = TrackerStepState.Past
                val deliveringStepState = TrackerStepState.Current

                getShipStepsWithState(
                    order = order,
                    orderPlacedStepState = orderPlacedStepState,
                    shippingStepState = shippingStepState,
                    deliveringStepState = deliveringStepState
                )
            }
        }
    }

    /**
     * The item totals come from the purchase, not the state, so the counts shown do not depend on
     * which ship state was chosen.
     */
    private fun getShipStepsWithState(
        order: PurchaseDetails,
        orderPlacedStepState: TrackerStepState,
        shippingStepState: TrackerStepState,
        deliveringStepState: TrackerStepState
    ): List<ShipTrackerStep> {
        // Built as a mutable list so the optional Delivering step can be inserted between Shipping
        // and Completed.
        val steps = mutableListOf<ShipTrackerStep>(
            ShipTrackerStep.Placed(
                stepState = orderPlacedStepState,
                totalItemCount = order.itemsCount
            ),
            ShipTrackerStep.Shipping(
                stepState = shippingStepState,
                totalItemCount = order.itemsCount,
                shippedItemCount = order.itemsShipped
            )
        )

        // The Delivering step is added only when the order has Taltelin items, so a ship order has
        // four steps (Placed, Shipping, Delivering, Completed) or three without it.
        if (order.hasTaltelinItems) {
            steps.add(
                ShipTrackerStep.Delivering(
                    stepState = deliveringStepState,
                    totalItemCount = order.itemsCount,
                    hasMarketplaceItems = order.hasMarketplaceItems,
                    deliveredItemCount = order.itemsDelivered
                )
            )
        }

        // Completed is appended after the optional Delivering step, so it is always the last of
        // the three or four ship steps.
        steps.add(ShipTrackerStep.Completed)
        return steps
    }
}
