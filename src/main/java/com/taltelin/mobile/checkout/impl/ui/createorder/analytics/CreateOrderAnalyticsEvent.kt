/*
 * Defines the analytics events recorded while an order is being created. Each is a telemetry Event
 * whose facets list carries two payloads for the same signal: one built in a
 * BehavioralAnalyticsFacet block and one in a BehavioralAnalyticsFacet.Scenario block. The sealed
 * parent supplies the shared description, and each subclass fills both payloads from its own
 * constructor values. CreateOrderAnalyticsManager builds UserConstraintErrorEvent for response
 * codes that start with "4".
 */
package com.taltelin.mobile.checkout.impl.ui.createorder.analytics

import com.taltelin.analytics.BehavioralAnalyticsFacet
import com.taltelin.analytics.definitions.UserConstraintErrorError
import com.taltelin.analytics.scenarios.DisplayAlert
import com.taltelin.analytics.scenarios.UserConstraintError
import com.taltelin.analytics.values.AppPageName
import com.taltelin.mobile.analytics.model.ErrorCategory
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.objects.ErrorObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.DisplayAlertMessage
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.DisplayAlertScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.UserConstraintErrorScenario
import com.taltelin.mobile.checkout.CheckoutType
import com.taltelin.mobile.checkout.impl.utils.toLegacyAnalyticsSubmitOrderPageName
import com.taltelin.mobile.checkout.impl.utils.toReviewOrderAppPageName
import com.taltelin.telemetry.Event
import com.taltelin.telemetry.facet.Facet

/** All analytic signals that can be recorded while we attempt to create an order. */
internal sealed class CreateOrderAnalyticsEvent : Event {
    /**
     * Computed getter that returns the same text for every subclass, so events are told apart by
     * their type and facets rather than by description.
     */
    override val description: String
        get() = "Create order Analytics"

    /**
     * The message is private, so it reaches analytics only through the two payloads below. Page
     * and component are fixed to the delivery review step whatever the checkout type.
     */
    data class DisplayAlertEvent(private val message: String) : CreateOrderAnalyticsEvent() {
        /**
         * Both entries describe the same alert. The first passes plain string values and an
         * AppPageName; the second passes the typed ComponentName, AlertType and AnalyticsPageName
         * objects.
         */
        override val facets: List<Facet> = listOf(
            BehavioralAnalyticsFacet {
                DisplayAlert(
                    displayAlertMessage = message,
                    displayAlertType = AnalyticsObject.AlertType.Checkout.value,
                    componentName = ComponentName.CheckoutStep2.value,
                    pageName = AppPageName.CheckoutDeliveryReview,
                    dataClassification = DisplayAlert.DataClassification.HighlyPrivateLinkedPersonalInformation
                )
            },
            BehavioralAnalyticsFacet.Scenario {
                // Wraps the raw text in DisplayAlertMessage.Message, rather than passing the
                // string as the first payload does.
                DisplayAlertScenario(
                    componentName = ComponentName.CheckoutStep2,
                    pageName = AnalyticsPageName.Checkout.ReviewDeliveryOrder,
                    alertMessage = DisplayAlertMessage.Message(message),
                    alertType = AnalyticsObject.AlertType.Checkout
                )
            }
        )
    }

    /**
     * An error caused by client-supplied parameters.
     *
     * @param endpoint the endpoint that returned the error.
     * @param responseCode the response code returned for the error.
     * @param errorDescription description for that error code.
     */
    data class UserConstraintErrorEvent(
        val endpoint: String,
        val responseCode: String,
        val errorDescription: String,
        val checkoutType: CheckoutType
    ) : CreateOrderAnalyticsEvent() {
        /**
         * Shared by both payloads so they report the same component: the scenario gets the object
         * and the plain facet gets its value string.
         */
        private val defaultComponentName = ComponentName.CheckoutStep3

        /**
         * Unlike in the alert event, the scenario entry comes first here. Both entries derive the
         * page from checkoutType: the scenario through the legacy submit-order mapping, and the
         * plain facet through the review-order mapping.
         */
        override val facets: List<Facet> = listOf(
            BehavioralAnalyticsFacet.Scenario {
                // Keeps responseCode as the raw string, so a code such as "4xx" is reported intact
                // here even though the other payload drops it.
                UserConstraintErrorScenario(
                    componentName = defaultComponentName,
                    pageName = checkoutType.toLegacyAnalyticsSubmitOrderPageName(),
                    errors = listOf(
                        ErrorObject.UserConstraint(
                            errorDescription = errorDescription,
                            endpoint = endpoint,
                            errorCategory = AnalyticsObject.ErrorCategory.Checkout,
                            responseCode = responseCode
                        )
                    )
                )
            },
            BehavioralAnalyticsFacet {
                // This schema takes a numeric code: a value such as "4xx" or an empty string goes
                // out with no error code.
                UserConstraintError(
                    errors = listOf(
                        UserConstraintErrorError(
                            endpoint = endpoint,
                            errorDescription = errorDescription,
                            errorCategory = ErrorCategory.Checkout.name,
                            errorCode = responseCode.toLongOrNull()
                        )
                    ),
                    pageName = checkoutType.toReviewOrderAppPageName(),
                    componentName = defaultComponentName.value,
                    dataClassification = UserConstraintError.DataClassification.HighlyPrivateLinkedPersonalInformation
                )
            }
        )
    }
}
