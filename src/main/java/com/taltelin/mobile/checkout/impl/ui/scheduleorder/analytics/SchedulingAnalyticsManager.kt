/*
 * Records scheduling-step analytics for checkout by building events and passing each one to the
 * injected Telemeter. The events come from SchedulingAnalyticEvents, from the shared PageViewEvent
 * and StartNavigateEvent, or from an inline Event that carries a behavioral scenario. Many methods
 * read checkout.nullableCheckoutType at the moment they are called, either directly or through the
 * two private page-name mappers. When that type is null they record nothing and return null, so
 * the checkout type must be set before those events are fired. Methods that take all their data as
 * arguments record every time. The one suspend method also reads the cart through CartHelper, so
 * it has to be called from a coroutine.
 */
package com.taltelin.mobile.checkout.impl.ui.scheduleorder.analytics

import com.taltelin.analytics.BehavioralAnalyticsFacet
import com.taltelin.analytics.values.AppPageName
import com.taltelin.mobile.analytics.events.PageViewEvent
import com.taltelin.mobile.analytics.events.StartNavigateEvent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.VerifyAddressComponent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.VerifyAddressDeliveryEligible
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.VerifyAddressScenario
import com.taltelin.mobile.cart.BasketType
import com.taltelin.mobile.cart.domain.CartItem
import com.taltelin.mobile.cart.repository.CartHelper
import com.taltelin.mobile.checkout.CheckoutType
import com.taltelin.mobile.checkout.FromPage
import com.taltelin.mobile.checkout.impl.domain.Checkout
import com.taltelin.mobile.checkout.impl.ui.scheduleorder.quotes.DateWrapper
import com.taltelin.mobile.checkout.impl.ui.scheduleorder.quotes.EnrichedQuoteOption
import com.taltelin.mobile.checkout.impl.ui.scheduleorder.quotes.TimeGroup
import com.taltelin.telemetry.Event
import com.taltelin.telemetry.Telemeter
import com.taltelin.telemetry.facet.Facet
import javax.inject.Inject

/**
 * The class keeps no state of its own. Checkout is read on each call, so every event reflects the
 * checkout's state at the time it fires, not at injection.
 */
class SchedulingAnalyticsManager @Inject constructor(
    private val cartHelper: CartHelper,
    private val telemeter: Telemeter,
    private val checkout: Checkout
) {

    /**
     * These are usage-context strings passed as the third argument of StartNavigateEvent. Other
     * navigation events pass their context as inline literals instead.
     */
    companion object {
        const val VIEW_MORE_TIMES_USAGE_CONTEXT = "View More Times"
        const val LEARN_MORE_DELIVERY_USAGE_CONTEXT = "Learn more about delivery"
        const val VIEW_USAGE_CONTEXT = "View"
    }

    /**
     * Nothing here depends on the checkout type, so this records even before the checkout type is
     * known.
     */
    fun fireStartCheckoutEvent(
        basketId: String,
        cartItems: List<CartItem>,
        falloutCount: Int,
        fromPage: FromPage,
        checkoutType: CheckoutType
    ) {
        telemeter.record(
            SchedulingAnalyticEvents.StartCheckoutEvent(
                basketId = basketId,
                cartItems = cartItems,
                falloutCount = falloutCount,
                fromPage = fromPage,
                checkoutType = checkoutType
            )
        )
    }

    /**
     * The result is null, and no page view is recorded, while the checkout has no type.
     */
    fun fireSchedulingLoadedEvent() =
        getAppPageName()?.let { telemeter.record(PageViewEvent(it)) }

    fun fireDeliveryFulfillmentSelectedAnalytics(
        basketId: String,
        selectedDate: DateWrapper,
        selectedTime: EnrichedQuoteOption
    ) {
        telemeter.record(
            SchedulingAnalyticEvents.DeliveryFulfillmentSelectedEvent(
                basketId,
                selectedTime,
                selectedDate
            )
        )
    }

    /**
     * The cart items are fetched with a null argument, and the basket id comes from the
     * FULFILLABLE basket at call time. The whole Checkout object is handed to the event rather
     * than selected fields.
     */
    suspend fun fireContinueCheckoutEvent() {
        telemeter.record(
            SchedulingAnalyticEvents.ContinueCheckoutEvent(
                cartItems = cartHelper.getCartItemList(null),
                basketId = getBasketId(),
                checkout = checkout
            )
        )
    }

    /**
     * Every StartNavigateEvent in this class uses the literal "checkout step 1" as its second
     * argument. Only the page and the usage context vary.
     */
    fun fireViewMoreTimesEvent() = getAppPageName()?.let {
        telemeter.record(StartNavigateEvent(it, "checkout step 1", VIEW_MORE_TIMES_USAGE_CONTEXT))
    }

    fun fireChangeAddressEvent() = getAppPageName()?.let {
        telemeter.record(StartNavigateEvent(it, "checkout step 1", "addresses"))
    }

    /**
     * No DOB event is recorded when the checkout type is null.
     */
    fun fireDateOfBirthEnteredEvent() = checkout.nullableCheckoutType?.let {
        telemeter.record(SchedulingAnalyticEvents.SubmitDOBEvent(it))
    }

    fun fireDateSelectedEvent(
        index: Int,
        slotsAvailable: Int,
        visibleSlots: Int,
        fulfillmentTimeSlot: String
    ) = checkout.nullableCheckoutType?.let {
        // An empty vendor id is sent when there is no selected quote option or no vendor.
        // isSameDay falls back to false when any link in the quote chain is null.
        val vendor = checkout.selectedQuoteOption?.vendor?.id ?: ""
        val sameDayFlag = checkout.selectedQuoteOption?.window?.quoteOptionWindow?.isSameDay ?: false

        telemeter.record(
            SchedulingAnalyticEvents.SelectDateEvent(
                checkoutType = it,
                index = index,
                numberOfAvailableTimeslots = slotsAvailable,
                visibleTimeslots = visibleSlots,
                fulfillmentTimeSlot = fulfillmentTimeSlot,
                vendorId = vendor,
                isSameDay = sameDayFlag
            )
        )
    }

    fun fireLearnMoreEvent() = getAppPageName()?.let {
        telemeter.record(
            StartNavigateEvent(
                it,
                "checkout step 1",
                LEARN_MORE_DELIVERY_USAGE_CONTEXT
            )
        )
    }

    /**
     * This records a DisplayAlertEvent with isReservation false. fireDisplayWarning records the
     * same event type with isReservation true.
     */
    fun fireIneligibleAddressAnalytic(alert: String) = checkout.nullableCheckoutType?.let {
        telemeter.record(
            SchedulingAnalyticEvents.DisplayAlertEvent(
                isReservation = false,
                alertMessage = alert,
                checkoutType = it
            )
        )
    }

    /**
     * This uses getPageName, not getAppPageName, because the scenario takes an AnalyticsPageName.
     * Delivery is fixed as not available, pickup as false and displayMessage as true. Only ship
     * eligibility comes from the caller.
     */
    fun fireVerifyAddressAnalytic(isShipEligible: Boolean) = getPageName()?.let {
        val scenario = VerifyAddressScenario(
                pageName = it,
                component = VerifyAddressComponent.CheckoutStep1,
                isDeliveryEligible = VerifyAddressDeliveryEligible.IsNotAvailable,
                isPickupEligible = false,
                isShipEligible = isShipEligible,
                displayMessage = true
            )
        // The anonymous Event's only facet is the behavioral scenario. The lambda returns the
        // scenario that was built above.
        telemeter.record(object : Event {
            override val facets: List<Facet> = listOf(BehavioralAnalyticsFacet.Scenario { scenario })
        })
        }

    /**
     * The caller's warning text is sent as the alert message, with isReservation set to true.
     */
    fun fireDisplayWarning(warningText: String) = checkout.nullableCheckoutType?.let {
        telemeter.record(
            SchedulingAnalyticEvents.DisplayAlertEvent(
                isReservation = true,
                alertMessage = warningText,
                checkoutType = it
            )
        )
    }

    /**
     * The zero-based index is sent as a one-based position, so index 0 is reported as 1. This has
     * a block body, so it returns Unit whether or not an event was recorded.
     */
    fun fireViewQuoteItemsAnalytics(buttonText: String, index: Int) {
        getAppPageName()?.let { telemeter.record(StartNavigateEvent(it, "checkout step 1", buttonText, index + 1)) }
    }

    fun fireQuoteVendorErrorAnalytic(
        isTaltelin: Boolean,
        errorMessage: String
    ) = checkout.nullableCheckoutType?.let {
        // The quotes endpoint path and status "200" are fixed values. Only the message and the
        // error category change, and the category comes from isTaltelin.
        telemeter.record(
            SchedulingAnalyticEvents.CustomerFacingServiceErrorEvent(
                "/mobileatlas/v1/promising/v2/quotes",
                "200",
                errorMessage,
                null,
                it,
                getErrorCategoryByVendorId(isTaltelin)
            )
        )
    }

    /**
     * This records unconditionally, with no dependence on the checkout type.
     */
    fun fireStoreSelectedForPickup(
        searchTerm: String,
        itemIndex: Int,
        storeNumber: String
    ) {
        telemeter.record(
            SchedulingAnalyticEvents.SelectStoreEvent(
                itemIndex = itemIndex,
                searchTerm = searchTerm,
                storeNumber = storeNumber
            )
        )
    }

    /**
     * Every value comes from the caller. The checkout is not consulted, and nothing gates the
     * event.
     */
    fun firePickupFulfillmentSelectedAnalytics(
        basketId: String,
        fulfillmentTimeSlot:
        String,
        numberOfAvailableTimeSlots: Int,
        remainingSpots: Int,
        sameDayFlag: Boolean,
        loyalLevel: Int
    ) {
        telemeter.record(
            SchedulingAnalyticEvents.PickupFulfillmentSelectedEvent(
                basketId = basketId,
                fulfillmentTimeSlot = fulfillmentTimeSlot,
                numberOfAvailableTimeSlots = numberOfAvailableTimeSlots,
                remainingSpots = remainingSpots,
                sameDayFlag = sameDayFlag,
                loyalLevel = loyalLevel
            )
        )
    }

    fun fireViewItems() = getAppPageName()?.let {
        telemeter.record(StartNavigateEvent(it, "checkout step 1", VIEW_USAGE_CONTEXT))
    }

    /**
     * With the defaults, the event reports no zip code and useMyLocation false.
     */
    fun fireSearchStores(zipCode: String? = null, useMyLocation: Boolean = false) {
        telemeter.record(SchedulingAnalyticEvents.StoreSearchEvent(zipCode = zipCode, useMyLocation = useMyLocation))
    }

    fun fireChangeTimeScenario() = getAppPageName()?.let {
        telemeter.record(StartNavigateEvent(it, "checkout step 1", "change timeslot"))
    }

    /**
     * The time group and the position are forwarded as given. The event is skipped when the
     * checkout type is null.
     */
    fun fireToggleItScenario(timeGroup: TimeGroup, position: Int) = checkout.nullableCheckoutType?.let {
        telemeter.record(
            SchedulingAnalyticEvents.ToggleItEvent(
                checkoutType = it,
                timeGroup = timeGroup,
                position = position
            )
        )
    }

    fun fireAcceptAndContinueEvent(linkedAccount: Boolean) {
        telemeter.record(
            SchedulingAnalyticEvents.AcceptAndContinueEvent(linkedAccount)
        )
    }

    /**
     * true maps to ShipService and false maps to the other vendor service category.
     */
    private fun getErrorCategoryByVendorId(isTaltelin: Boolean): AnalyticsObject.ErrorCategory = if (isTaltelin) {
        AnalyticsObject.ErrorCategory.ShipService
    } else {
        AnalyticsObject.ErrorCategory.MiraklService
    }

    /**
     * This always reads the FULFILLABLE basket, whatever the current checkout type.
     */
    private fun getBasketId(): String =
        cartHelper.getBasketId(BasketType.FULFILLABLE)

    /**
     * This `when` is used as an expression, so it must be exhaustive. Adding a CheckoutType value
     * will not compile until both mappers handle it. A null type yields null, which the callers
     * use to skip recording.
     */
    private fun getPageName() = when (checkout.nullableCheckoutType) {
        CheckoutType.SHIP -> AnalyticsPageName.Checkout.ShipFulfillment
        CheckoutType.DELIVERY -> AnalyticsPageName.Checkout.DeliveryFulfillment
        CheckoutType.PICKUP -> AnalyticsPageName.Checkout.PickupFulfillment
        null -> null
    }

    /**
     * This is the AppPageName counterpart used by the page view and navigation events. For
     * example, DELIVERY maps to CheckoutDeliveryFulfillment.
     */
    private fun getAppPageName() = when (checkout.nullableCheckoutType) {
        CheckoutType.SHIP -> AppPageName.CheckoutShipFulfillment
        CheckoutType.DELIVERY -> AppPageName.CheckoutDeliveryFulfillment
        CheckoutType.PICKUP -> AppPageName.CheckoutPickupFulfillment
        null -> null
    }
}
