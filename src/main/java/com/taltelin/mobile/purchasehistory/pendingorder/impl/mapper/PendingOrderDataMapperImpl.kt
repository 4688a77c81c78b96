/*
 * Turns a PurchaseDetails into the PendingOrderData shown by the pending order widget.
 * fromPurchaseDetails first asks OrderStateMapper for an OrderState, then dispatches on its family
 * (pickup, delivery or ship) to private extension functions that translate each domain state into
 * a widget state. Pickup in-progress and delivery not-modifiable states also read two settings
 * through ConfigurationManager: the substitutions entry flag and the substitutions review widget
 * variant. The variant chooses between the A layouts and the layouts used for every other variant.
 */
package com.taltelin.mobile.purchasehistory.pendingorder.impl.mapper

import android.annotation.SuppressLint
import com.taltelin.configuration_manager.manager.ConfigurationManager
import com.taltelin.mobile.abacus.Variant
import com.taltelin.mobile.krogerabacus.SubstitutionsReviewEntryWidget
import com.taltelin.mobile.purchasehistory.mappers.OrderStateMapper
import com.taltelin.mobile.purchasehistory.model.OrderState
import com.taltelin.mobile.purchasehistory.model.OrderState.Pickup
import com.taltelin.mobile.purchasehistory.model.OrderSummary
import com.taltelin.mobile.purchasehistory.model.PurchaseDetails
import com.taltelin.mobile.purchasehistory.model.StoreFeatures
import com.taltelin.mobile.purchasehistory.pendingorder.PendingOrderDataMapper
import com.taltelin.mobile.purchasehistory.pendingorder.PendingOrderWidgetSubstitutionsEntry
import com.taltelin.mobile.purchasehistory.pendingorder.model.DeliveryState
import com.taltelin.mobile.purchasehistory.pendingorder.model.PendingOrderData
import com.taltelin.mobile.purchasehistory.pendingorder.model.PendingOrderState
import com.taltelin.mobile.purchasehistory.pendingorder.model.PickupState
import com.taltelin.mobile.purchasehistory.pendingorder.model.ShipState
import javax.inject.Inject

/**
 * Implementation of the [PendingOrderDataMapper] interface to convert [PurchaseDetails] into a
 * [PendingOrderData].
 */
class PendingOrderDataMapperImpl @Inject constructor(
    private val orderStateMapper: OrderStateMapper,
    private val configurationManager: ConfigurationManager
) : PendingOrderDataMapper {

    /**
     * isOnSubstitutionsScreen only affects pickup in-progress orders. Delivery and ship mapping
     * ignore it.
     */
    override fun fromPurchaseDetails(
        purchaseDetails: PurchaseDetails,
        isOnSubstitutionsScreen: Boolean
    ): PendingOrderData? {
        // When no OrderState can be derived, the whole result is null and the caller gets no
        // widget data for this purchase.
        val orderState = orderStateMapper.fromPurchaseDetails(purchaseDetails)
            ?: return null

        // Every field except pendingOrderState is copied or derived straight from purchaseDetails.
        // The order summary reuses the purchase's own store features.
        return PendingOrderData(
            pendingOrderState = orderState.getPendingOrderState(isOnSubstitutionsScreen),
            purchaseType = purchaseDetails.purchaseType,
            duration = purchaseDetails.orderWindow.windowDisplayText,
            primaryText = purchaseDetails.locationDisplayText,
            purchaseDetails = purchaseDetails,
            orderSummary = purchaseDetails.toOrderSummary(purchaseDetails.storeFeatures)
        )
    }

    private fun OrderState.getPendingOrderState(
        isOnSubstitutionsScreen: Boolean
    ): PendingOrderState {
        // This when is a return expression without an else branch, so it must cover every
        // OrderState family. A new family needs a branch here.
        return when (this) {
            is Pickup -> getPickupPendingOrderState(isOnSubstitutionsScreen)
            is OrderState.Delivery -> getDeliveryPendingOrderState()
            is OrderState.Ship -> getShipPendingOrderState()
        }
    }

    private fun Pickup.getPickupPendingOrderState(
        isOnSubstitutionsScreen: Boolean
    ): PendingOrderState {
        return when (this) {
            is Pickup.Placed -> displayTime?.let {
                PickupState.Placed.ModifiableUntil(
                    displayDate = displayDate,
                    displayTime = it
                )
            } ?: PickupState.Placed.ModifiableThrough(displayDate = displayDate)
            is Pickup.InProgress -> {
                // All three conditions must hold: the order reports subs review as available, the
                // user is not already on the substitutions screen, and the configuration flag is
                // enabled. If the user is on the substitutions screen, the result is false
                // whatever the flag says.
                val subsReviewEntryEnabled = subsReviewAvailable && !isOnSubstitutionsScreen &&
                    configurationManager.getConfiguration(PendingOrderWidgetSubstitutionsEntry)
                        .isEnabled
                // The variant is read again on every mapping call, so a configuration change takes
                // effect on the next call.
                when (getSubstitutionsVariant()) {
                    // In variant A, an enabled entry replaces the check-in state entirely.
                    // Otherwise the check-in state is shown with the entry hidden and no time.
                    Variant.A -> when {
                        subsReviewEntryEnabled -> {
                            PickupState.InProgress.SubsReviewEntryA(
                                subsReviewEntryTime = subsReviewTime
                            )
                        }
                        // Any InProgress subtype other than the two check-in ones reaches the else
                        // branch, which throws NoWhenBranchMatchedException.
                        this is Pickup.InProgress.CheckInUnavailable -> {
                            PickupState.InProgress.CheckInUnavailable(
                                showSubsReviewEntry = false,
                                subsReviewEntryTime = null
                            )
                        }
                        this is Pickup.InProgress.CheckInAvailable -> {
                            PickupState.InProgress.CheckInAvailable(
                                showSubsReviewEntry = false,
                                subsReviewEntryTime = null
                            )
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                    else -> when (this) {
                        is Pickup.InProgress.CheckInUnavailable -> {
                            // In every variant other than A, the check-in state is kept. The entry
                            // travels as a flag plus the review time, so the time is passed even
                            // when the entry is hidden.
                            PickupState.InProgress.CheckInUnavailable(
                                showSubsReviewEntry = subsReviewEntryEnabled,
                                subsReviewEntryTime = subsReviewTime
                            )
                        }
                        is Pickup.InProgress.CheckInAvailable -> {
                            PickupState.InProgress.CheckInAvailable(
                                showSubsReviewEntry = subsReviewEntryEnabled,
                                subsReviewEntryTime = subsReviewTime
                            )
                        }
                    }
                }
            }
            is Pickup.EarlyOnMyWay.Available -> PickupState.EarlyOnMyWay.Available(
                timeslotBeginTime = timeslotBeginTime
            )
            is Pickup.EarlyOnMyWay.Submitted -> PickupState.EarlyOnMyWay.Submitted(
                timeslotBeginTime = timeslotBeginTime
            )
            is Pickup.Ready.CheckInUnavailable -> {
                PickupState.Ready.CheckInUnavailable(timeslotBeginTime = timeslotBeginTime)
            }
            is Pickup.Ready.CheckInAvailable -> {
                PickupState.Ready.CheckInAvailable(timeslotBeginTime = timeslotBeginTime)
            }
            is Pickup.Ready.OnMyWay -> PickupState.Ready.OnMyWay(
                timeslotBeginTime = timeslotBeginTime
            )
            is Pickup.Ready.ImHere -> PickupState.Ready.ImHere(
                timeslotBeginTime = timeslotBeginTime,
                checkInData = checkInData
            )
        }
    }

    /**
     * Maps delivery states. Only NotModifiable consults configuration, and it does not check
     * isOnSubstitutionsScreen.
     */
    private fun OrderState.Delivery.getDeliveryPendingOrderState(): PendingOrderState {
        return when (this) {
            is OrderState.Delivery.Placed.ModifiableUntil -> {
                // The until-date and until-time become the widget's display date and time.
                DeliveryState.Placed.ModifiableUntil(
                    displayDate = modifiableUntilDate,
                    displayTime = modifiableUntilTime
                )
            }
            // Modifiable, ShopperSelected, ShopperInStore and OutForDelivery are matched by
            // equality rather than by type. They carry no data.
            OrderState.Delivery.Placed.Modifiable -> DeliveryState.Placed.Modifiable
            is OrderState.Delivery.NotModifiable -> {
                // This mirrors the pickup rule but has two conditions instead of three: subs
                // review availability and the configuration flag.
                val subsReviewEntryEnabled = subsReviewAvailable &&
                    configurationManager.getConfiguration(PendingOrderWidgetSubstitutionsEntry)
                        .isEnabled
                // Variant A yields SubsReviewEntryA when the entry is enabled and
                // NoSubsReviewEntry otherwise. Every other variant always yields SubsReviewEntryB,
                // with the enabled result as its show flag.
                if (getSubstitutionsVariant() == Variant.A) {
                    when {
                        subsReviewEntryEnabled -> {
                            DeliveryState.NotModifiable.SubsReviewEntryA(this.subsReviewTime)
                        }
                        else -> DeliveryState.NotModifiable.NoSubsReviewEntry
                    }
                } else {
                    DeliveryState.NotModifiable.SubsReviewEntryB(
                        subsReviewEntryTime = this.subsReviewTime,
                        showSubsReviewEntry = subsReviewEntryEnabled
                    )
                }
            }
            OrderState.Delivery.ShopperSelected -> DeliveryState.ShopperSelected
            OrderState.Delivery.ShopperInStore -> DeliveryState.ShopperInStore
            OrderState.Delivery.OutForDelivery -> DeliveryState.OutForDelivery
            is OrderState.Delivery.Rescheduled -> {
                // The modifiable flag and display time pass through unchanged.
                DeliveryState.Rescheduled(modifiable, displayTime)
            }
        }
    }

    /**
     * Each ship state carries the total item count. Shipping adds the shipped count and Delivering
     * adds the delivered count, so the widget can show progress against the total.
     */
    private fun OrderState.Ship.getShipPendingOrderState(): PendingOrderState {
        return when (this) {
            is OrderState.Ship.Preparing -> ShipState.Preparing(totalItemCount)
            is OrderState.Ship.Shipping -> {
                ShipState.Shipping(totalItemCount, shippedItemCount)
            }
            is OrderState.Ship.Delivering -> {
                ShipState.Delivering(totalItemCount, deliveredItemCount)
            }
        }
    }

    /**
     * Suppresses Android lint's NewApi check for the calls in this method.
     */
    @SuppressLint("NewApi")
    private fun PurchaseDetails.toOrderSummary(storeFeatures: StoreFeatures): OrderSummary.Kcp {
        // Store features come in as a parameter, while every other field is read from the
        // receiver. fromPurchaseDetails passes the purchase's own storeFeatures.
        return OrderSummary.Kcp(
            orderNumber = orderNo,
            status = status,
            purchaseType = purchaseType,
            total = costSummary.total,
            handoffStoreId = storeId,
            creationZonedDateTime = creationZonedDateTime,
            storeFeatures = storeFeatures,
            isCheckoutV2 = isCheckoutV2,
            startTime = reservationWindowStart,
            endTime = reservationWindowEnd,
            storeVanityName = storeVanityName
        )
    }

    /**
     * Reads the substitutions review widget setting and casts its value to Variant. The cast
     * throws ClassCastException if the stored value is not a Variant.
     */
    private fun getSubstitutionsVariant() =
        configurationManager.getConfiguration(SubstitutionsReviewEntryWidget).value as Variant
}
