/*
 * Turns a failed order-creation response into exactly one telemetry record. The event type is
 * chosen from the first character of the response code, and the page comes from the injected
 * Checkout's checkoutType, read at call time.
 */
package com.taltelin.mobile.checkout.impl.ui.createorder.analytics

import com.taltelin.mobile.analytics.events.CustomerFacingServiceErrorEvent
import com.taltelin.mobile.analytics.model.ErrorCategory
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.checkout.impl.domain.Checkout
import com.taltelin.mobile.checkout.impl.utils.toAnalyticsCheckoutPageName
import com.taltelin.telemetry.Telemeter
import javax.inject.Inject

/**
 * Fires analytics events for order creation.
 */
class CreateOrderAnalyticsManager @Inject constructor(
    private val telemeter: Telemeter,
    private val checkout: Checkout
) {
    /**
     * Records a user constraint error for 4xx response codes, otherwise a service error.
     */
    fun fireUserFacingCreateOrderError(
        endpoint: String,
        responseCode: String,
        description: String?
    ) {
        // A null description becomes an empty string, so the constraint event, whose field is
        // non-null, always gets text.
        val errorDescription = description ?: ""
        // Only the leading character is checked: "404" and "4xx" go to the constraint event, while
        // "500", "" and "abc" fall to the else branch.
        if (responseCode.startsWith("4")) {
            telemeter.record(
                CreateOrderAnalyticsEvent.UserConstraintErrorEvent(
                    endpoint = endpoint,
                    responseCode = responseCode,
                    errorDescription = errorDescription,
                    checkoutType = checkout.checkoutType
                )
            )
        } else {
            // Here the code is parsed with toIntOrNull, so "500" is sent as 500 and a non-numeric
            // code as null. The component is step 2, where the constraint event uses step 3.
            telemeter.record(
                CustomerFacingServiceErrorEvent.ServiceError(
                    componentName = ComponentName.CheckoutStep2,
                    pageName = checkout.checkoutType.toAnalyticsCheckoutPageName(),
                    errorMessage = errorDescription,
                    errorCategory = ErrorCategory.Checkout,
                    endpoint = endpoint,
                    responseCode = responseCode.toIntOrNull()
                )
            )
        }
    }
}
