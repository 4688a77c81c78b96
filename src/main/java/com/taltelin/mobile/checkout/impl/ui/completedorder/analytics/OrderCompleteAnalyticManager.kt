package com.taltelin.mobile.checkout.impl.ui.completedorder.analytics

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import com.taltelin.analytics.definitions.Payment
import com.taltelin.analytics.values.AppPageName
import com.taltelin.mobile.analytics.events.CustomerFacingServiceErrorEvent.ServiceError
import com.taltelin.mobile.analytics.events.PageViewEvent
import com.taltelin.mobile.analytics.events.StartNavigateEvent
import com.taltelin.mobile.analytics.firebase.FirebaseAnalyticsInterceptor
import com.taltelin.mobile.analytics.firebase.scenario.EcommercePurchaseScenario
import com.taltelin.mobile.analytics.model.ErrorCategory
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.cart.domain.CartItem
import com.taltelin.mobile.checkout.CheckoutType
import com.taltelin.mobile.checkout.impl.domain.Checkout
import com.taltelin.mobile.checkout.impl.domain.ClickListCheckout
import com.taltelin.mobile.checkout.impl.ui.completedorder.analytics.OrderCompleteAnalyticsEvent.AddToCalendarEvent
import com.taltelin.mobile.checkout.impl.ui.completedorder.analytics.OrderCompleteAnalyticsEvent.CheckoutSubmitOrder
import com.taltelin.mobile.checkout.impl.ui.completedorder.analytics.OrderCompleteAnalyticsEvent.ClickToCallEvent
import com.taltelin.mobile.checkout.impl.ui.completedorder.analytics.OrderCompleteAnalyticsEvent.DisplayAlertEvent
import com.taltelin.mobile.checkout.impl.ui.completedorder.analytics.OrderCompleteAnalyticsEvent.UserConstraintErrorEvent
import com.taltelin.mobile.checkout.provider.createorder.OrderAdjustmentType
import com.taltelin.stringresult.StringResult
import com.taltelin.telemetry.Telemeter
import javax.inject.Inject

/**
 * Class for the analytics that are fired from the Order Complete Screen.
 */
@Suppress("LargeClass")
@StabilityInferred(parameters = 0)
class OrderCompleteAnalyticManager @Inject constructor(
    private val clicklistCheckout: ClickListCheckout,
    private val firebaseAnalytics: FirebaseAnalyticsInterceptor,
    private val context: Context,
    private val telemeter: Telemeter,
    private val checkout: Checkout
) {

    companion object {
        /**
         * This is only the default endpoint for user constraint errors. Service errors pass the
         * caller's endpoint through unchanged, even when it is null.
         */
        private const val RELEASE_ORDER_URL = "/mobilecheckout/api/v6/order/release"

        private const val UC_GIVE_FEEDBACK = "give feedback"
    }

    /**
     * Fired when the order complete screen is shown to the user.
     */
    fun pageViewEvent() = getAppPageName()?.let { pageName ->
        telemeter.record(
            PageViewEvent(pageName)
        )
    }

    /**
     * To be Fired When the 'Submit Order' button is pressed.
     */
    fun fireSubmitOrderEvent(
        cartItems: List<CartItem>,
        basketId: String,
        paymentMethodsAvailable: List<Payment.PaymentMethod>
    ) {

        /**
         * Submit Order Event.
         */
        telemeter.record(
            CheckoutSubmitOrder(
                clickListCheckout = clicklistCheckout,
                paymentMethodsAvailable = paymentMethodsAvailable,
                products = cartItems,
                basketId = basketId,
                checkout = checkout
            )
        )
    }

    /**
     * Firebase Analytics E-commerce purchase event that should be fired when an Order is completed.
     * Only the first 5 cart items are reported.
     */
    fun logFirebaseEcommercePurchaseEvent(
        cartItems: List<CartItem>,
        orderId: String,
        orderTotal: Double?
    ) =
        firebaseAnalytics.logEvent(
            payload = EcommercePurchaseScenario(
                orderId = orderId,
                checkoutType = checkout.nullableCheckoutType?.name ?: "NULL",
                location = getLocationForFireBaseEvent(),
                itemsIds = cartItems
                    .take(5)
                    .joinToString { it.upc }
                    .replace(", ", ","),
                currencyCode = "USD",
                value = orderTotal ?: 0.0,
                tip = (clicklistCheckout.finalFee ?: checkout.shippingOptions.sumOf {
                    // The tip is finalFee when it is set; otherwise it is the sum of the shipping
                    // option costs. For example, options costing 2.5 and 3.0 give 5.5.
                    it.option.costValue.toDouble()
                }).toDouble(),
                taxes = checkout.adjustmentsList
                    ?.filter { it.orderAdjustmentType == OrderAdjustmentType.TAX }
                    ?.sumOf { it.adjustmentAmount }
                    ?: 0.0
            ),
            context = context
        )

    /**
     * For Firebase analytics, location string should only be passed for Instore/Delivery and
     * an empty string should be passed for shipping or if delivery/instore locationId is null.
     */
    private fun getLocationForFireBaseEvent() =
        if (checkout.nullableCheckoutType == null ||
            checkout.nullableCheckoutType == CheckoutType.SHIP
        ) ""
        else checkout.selectedQuoteOption?.storeId.orEmpty()

    /**
     * Fired when user clicks on button in order complete screen to go back to home.
     * @param linkText the name of the button the user clicked.
     */
    fun fireBackToHomeEvent(linkText: String) = getAppPageName()?.let { pageName ->
        telemeter.record(
            StartNavigateEvent(
                pageName = pageName,
                componentName = "order complete",
                usageContext = linkText
            ),
        )
    }

    /**
     * Fired when a warning is shown on the order complete screen.
     */
    fun fireWarningMessageShownAnalytic(
        message: String,
        checkoutType: CheckoutType,
        items: List<CartItem>
    ) {
        // This uses the caller's checkoutType rather than checkout's, so it is recorded even when
        // checkout.nullableCheckoutType is null.
        telemeter.record(
            DisplayAlertEvent(
                message = message,
                checkoutType = checkoutType,
                items = items
            )
        )
    }

    /**
     * Provides a means of tracking various errors and error handling flows throughout the site.
     * Error codes starting with "4" are reported as user constraint errors, others as service errors.
     */
    fun fireErrorAnalytic(
        message: StringResult,
        errorCode: Int?,
        endpoint: String? = null
    ) {

        // A null errorCode becomes "-1", which never starts with "4", so it falls to the
        // service-error branch. That branch still reports the raw null, not "-1".
        val errorCodeString = errorCode?.toString() ?: "-1"
        // The message is resolved before branching, so it is resolved even when neither branch
        // records anything.
        val messageStringValue = message.asString(context)
        // This tests the decimal text, not a numeric range, so 404 and 4001 both count as user
        // constraint errors while 500 and -1 do not.
        if (errorCodeString.startsWith("4")) {
            // With no checkout type, nothing is recorded at all. A 4xx error does not fall back to
            // a service error.
            checkout.nullableCheckoutType?.let {
                telemeter.record(
                    UserConstraintErrorEvent(
                        endpoint = endpoint ?: RELEASE_ORDER_URL,
                        responseCode = errorCodeString,
                        errorDescription = messageStringValue,
                        checkoutType = it
                    )
                )
            }
        } else {
           // A service error is dropped when getAppPageName() returns null, which means the
           // checkout type is unknown.
           getAppPageName()?.let {
               telemeter.record(
                   ServiceError(
                       componentName = ComponentName.OrderComplete,
                       pageName = it,
                       errorMessage = messageStringValue,
                       errorCategory = ErrorCategory.Checkout,
                       endpoint = endpoint,
                       responseCode = errorCode
                   )
               )
           }
        }
    }

    /**
     * Fired when a phone number is clicked.
     */
    fun firePhoneNumberClicked(phoneNumber: String) {
        // The click is not recorded when the checkout type is unknown.
        checkout.nullableCheckoutType?.let {
            telemeter.record(
                ClickToCallEvent(
                    checkoutType = it,
                    phoneNumber = phoneNumber
                )
            )
        }
    }

    /**
     * This should be fired when a user clicks a link that navigates to a feature outside the
     * order complete flow.
     */
    fun fireNavigateToFeatureEvent(linkText: String) = getAppPageName()?.let { pageName ->
        telemeter.record(
            StartNavigateEvent(
                pageName = pageName,
                componentName = "order complete",
                usageContext = linkText
            )
        )
    }

    /**
     * This should be fired when a user clicks on the link to add their order to their calendar
     */
    fun fireAddToCalendarEvent() {
        // Recorded unconditionally, with no dependence on the checkout type.
        telemeter.record(AddToCalendarEvent)
    }

    /**
     * Shares the "order complete" usage context with the back-to-home and feature events. Only the
     * fixed detail tells them apart.
     */
    fun fireSurveyLinkStartNavigateEvent() = getAppPageName()?.let { pageName ->
        telemeter.record(
            StartNavigateEvent(
                pageName = pageName,
                componentName = "order complete",
                usageContext = UC_GIVE_FEEDBACK,
            )
        )
    }

    /**
     * Unlike the other navigation events, this one uses its own usage context and passes the link
     * as the destination.
     */
    fun fireSamplerIoNavigationEvent(link: String, usageContext: String) = getAppPageName()?.let { pageName ->
        telemeter.record(
            StartNavigateEvent(
                pageName = pageName,
                componentName = "free samples to your door",
                usageContext = usageContext,
                destination = link
            )
        )
    }

    /**
     * Maps the checkout type to its completion page. A null result makes every caller skip its
     * event.
     */
    private fun getAppPageName(): AppPageName? {
        // This when is an expression with no else branch, so any new CheckoutType value must be
        // given a page here before it compiles.
        return when (checkout.nullableCheckoutType) {
            null -> null
            CheckoutType.SHIP -> AppPageName.CheckoutShipComplete
            CheckoutType.DELIVERY -> AppPageName.CheckoutDeliveryComplete
            CheckoutType.PICKUP -> AppPageName.CheckoutPickupComplete
        }
    }
}
