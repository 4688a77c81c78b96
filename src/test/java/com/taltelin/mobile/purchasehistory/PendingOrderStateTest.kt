/*
 * Checks how a pending order's state is mapped by two separate mappers:
 * PendingOrderDataMapperImpl, which gives the widget's progress and actions, and
 * TrackerStepMapper, which gives the order tracker's steps. Each mapper gets its own
 * OrderStateMapper. order() builds one fixed PurchaseDetails in which only the type, status,
 * modifiability, slot start, delivery sub-status and shipments vary. By default the slot starts a
 * day after now, and the order was created a day before now. Each test feeds variants of that
 * order to both mappers and checks the progress percentage, the primary and secondary actions, and
 * which tracker step is current.
 */
package com.taltelin.mobile.purchasehistory

import android.content.Context
import com.taltelin.configuration_manager.manager.ConfigurationManager
import com.taltelin.mobile.purchasehistory.alayer.domain.PurchaseHistoryAtlas
import com.taltelin.mobile.purchasehistory.mappers.OrderStateMapper
import com.taltelin.mobile.purchasehistory.model.DeliverySubStatus
import com.taltelin.mobile.purchasehistory.model.OrderStatus
import com.taltelin.mobile.purchasehistory.model.PurchaseDetails
import com.taltelin.mobile.purchasehistory.model.PurchaseType
import com.taltelin.mobile.purchasehistory.model.Shipment
import com.taltelin.mobile.purchasehistory.model.StoreFeatures
import com.taltelin.mobile.purchasehistory.pendingorder.impl.mapper.PendingOrderDataMapperImpl
import com.taltelin.mobile.purchasehistory.pendingorder.model.PendingOrderAction
import com.taltelin.mobile.purchasehistory.purchasedetails.impl.view.ordertracker.TrackerStepMapper
import java.time.ZonedDateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Where a pending order stands, as its widget and its order tracker show it. */
@RunWith(RobolectricTestRunner::class)
class PendingOrderStateTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * The ConfigurationManager is given an empty set of configurations.
     */
    private val widgets = PendingOrderDataMapperImpl(OrderStateMapper(), ConfigurationManager(emptySet(), context))
    private val tracker = TrackerStepMapper(OrderStateMapper())
    /**
     * Captured once per test instance, so every slot in a test is measured from the same moment.
     */
    private val now = ZonedDateTime.now()

    /**
     * modifiable sets both isModifiable and isCancelable. modifiableUntil is 12 hours before the
     * slot when modifiable and null otherwise, and the reservation always lasts one hour.
     */
    private fun order(
        type: PurchaseType,
        status: OrderStatus = OrderStatus.IN_PROGRESS,
        modifiable: Boolean = false,
        slotStart: ZonedDateTime = now.plusDays(1),
        subStatus: String? = null,
        shipments: List<Shipment> = emptyList(),
    ) = PurchaseDetails(
        isModifiable = modifiable, isCancelable = modifiable, items = emptyList(), divisionNumber = "014",
        storeNumber = "00943", bannerKey = "taltelin", isSubstitutionAllowedForAllItems = true, productData = emptyMap(),
        shipmentsList = shipments, cancelledItems = emptyList(), storeFeatures = StoreFeatures(true, true),
        costSummary = PurchaseHistoryAtlas.CostSummary(6.98, 0.0, 0.0, 6.98, 0.0, 0.0, 0.0, 0.0, null, 0.0, emptyList(), 0.0, emptyList()),
        subStatus = subStatus?.let { DeliverySubStatus(it, null) }, storeVanityName = "Main Street", hasRefunds = false,
        orderNumber = "100000001", status = status, purchaseType = type, storeId = "01400943", storeAddress = null,
        deliveryAddress = null, contactInfo = null, numberOfItems = 3, orderCreateDateTime = now.minusDays(1),
        reservationStart = slotStart, reservationEnd = slotStart.plusHours(1),
        modifiableUntil = if (modifiable) slotStart.minusHours(12) else null, kcpOrderId = "100000001",
        isInstacartOrder = false, hasPendingRefund = false, isCheckoutV2 = true,
    )

    @Test
    fun aPickupOrderMovesFromModifiableToReadyForCheckIn() {
        // A modifiable pickup a day ahead gives 25% progress with Modify as the main action, and
        // the tracker marks its first step as current.
        val placed = widgets.fromPurchaseDetails(order(PurchaseType.Pickup, modifiable = true))!!.state
        assertEquals(25, placed.orderProgress)
        assertEquals(PendingOrderAction.Modify, placed.primaryAction)
        assertEquals(listOf(true, false, false), tracker.fromPurchaseDetails(order(PurchaseType.Pickup, modifiable = true))
            .steps.take(3).map { it.isCurrentStep })

        // The slot began 10 minutes ago and the order cannot be modified, so it is ready for
        // check-in.
        val ready = order(PurchaseType.Pickup, slotStart = now.minusMinutes(10))
        val readyState = widgets.fromPurchaseDetails(ready)!!.state
        assertEquals(PendingOrderAction.ImHere, readyState.primaryAction)
        assertEquals(PendingOrderAction.OnMyWay, readyState.secondaryAction)
        // The third tracker step is current, and the first two are not.
        assertEquals(listOf(false, false, true), tracker.fromPurchaseDetails(ready).steps.take(3).map { it.isCurrentStep })
    }

    @Test
    fun aDeliveryOrderFollowsItsShopperAndAShipOrderItsPackages() {
        // A delivery whose sub-status is OUT_FOR_DELIVERY shows 80% progress and offers no primary
        // action.
        val outForDelivery = widgets.fromPurchaseDetails(order(PurchaseType.Delivery, subStatus = "OUT_FOR_DELIVERY"))!!.state
        assertEquals(80, outForDelivery.orderProgress)
        assertEquals(null, outForDelivery.primaryAction)

        // A single shipment with status SHIPPED moves the ship order to its second tracker step.
        val shipping = order(PurchaseType.Ship, shipments = listOf(
            Shipment("1Z", "https://tracking.example/1Z", "UPS", "SHIPPED", listOf(Shipment.Content("1", 1.0)))))
        assertEquals(50, widgets.fromPurchaseDetails(shipping)!!.state.orderProgress)
        assertEquals(listOf(false, true), tracker.fromPurchaseDetails(shipping).steps.take(2).map { it.isCurrentStep })
    }

    @Test
    fun aRescheduledDeliveryThatCanStillBeModifiedShowsAsRescheduled() {
        // The RESCHEDULED sub-status gives 40%. Because the order is still modifiable, Modify
        // stays the primary action.
        val rescheduled = widgets.fromPurchaseDetails(order(PurchaseType.Delivery, modifiable = true, subStatus = "RESCHEDULED"))!!.state
        assertEquals(40, rescheduled.orderProgress)
        assertEquals(PendingOrderAction.Modify, rescheduled.primaryAction)
    }

    @Test
    fun completedAndInStorePurchasesHaveNoPendingState() {
        // The widget mapper returns null for a completed pickup and for an in-store purchase, so
        // neither gets a widget.
        assertNull(widgets.fromPurchaseDetails(order(PurchaseType.Pickup, status = OrderStatus.COMPLETE)))
        assertNull(widgets.fromPurchaseDetails(order(PurchaseType.InStore)))
        // A canceled ship order gets no tracker steps at all.
        assertEquals(emptyList<Any>(), tracker.fromPurchaseDetails(order(PurchaseType.Ship, status = OrderStatus.CANCELED)).steps)
    }
}
