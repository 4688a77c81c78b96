/*
 * Defines the analytics events recorded around changing the SNAP EBT amount: a customer-facing
 * service error, a user constraint error and a start-of-navigation event. Each event is a data
 * class whose facets list pairs two builders. One builds a typed analytics event and the other
 * builds a scenario, so one event feeds both reporting paths. Both builders share the top-level
 * componentName. The typed path uses the component's string value and the
 * toAnalyticsCheckoutPageName page name, while the scenario path takes the ComponentName object
 * and the legacy review order page name. Every typed event is tagged with the highly private
 * linked personal information data classification.
 */
package com.taltelin.mobile.checkout.impl.ui.revieworder.updatesnapamount

import com.taltelin.analytics.BehavioralAnalyticsFacet
import com.taltelin.analytics.definitions.UserConstraintErrorError
import com.taltelin.analytics.scenarios.CustomerFacingServiceError
import com.taltelin.analytics.scenarios.StartNavigate
import com.taltelin.analytics.scenarios.UserConstraintError
import com.taltelin.mobile.analytics.model.ErrorCategory
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.objects.ErrorObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.CustomerFacingServiceErrorScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateExitApp
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.UserConstraintErrorScenario
import com.taltelin.mobile.checkout.CheckoutType
import com.taltelin.mobile.checkout.impl.utils.legacyReviewOrderAnalyticsPageName
import com.taltelin.mobile.checkout.impl.utils.toAnalyticsCheckoutPageName
import com.taltelin.telemetry.Event
import com.taltelin.telemetry.facet.Facet

/**
 * Analytics events for changing the SNAP EBT amount.
 */
internal sealed class SnapUpdateAmountAnalyticEvents : Event {
    /**
     * Analytic events for user-facing misc/other errors
     */
    data class CustomerFacingServiceErrorEvent(
        val checkoutType: CheckoutType,
        val errorDescription: String,
        val endpoint: String,
        val responseCode: Int,
        val correlationId: String? = null
    ) : SnapUpdateAmountAnalyticEvents() {
        /**
         * The list is created once per instance from the constructor properties. The typed builder
         * comes first here, while the other two events list the scenario builder first. Both
         * builders report the Checkout error category.
         */
        override val facets: List<Facet> = listOf(
            BehavioralAnalyticsFacet {
                // Passes the constructor values straight through; correlationId is not a
                // parameter, so the builder reads it from the property instead.
                newCustomerFacingServiceError(checkoutType, errorDescription, endpoint, responseCode)
            },
            BehavioralAnalyticsFacet.Scenario {
                // The scenario gets the response code as text and carries no correlation id, so a
                // code of 503 is reported as "503" here and as 503L in the typed event.
                CustomerFacingServiceErrorScenario(
                    componentName,
                    checkoutType.legacyReviewOrderAnalyticsPageName(),
                    listOf(
                        ErrorObject.CustomerFacingError(
                            AnalyticsObject.ErrorCategory.Checkout,
                            errorDescription,
                            endpoint,
                            responseCode.toString(),
                        ),
                    ),
                )
            },
        )

        /**
         * Builds the typed error with exactly one error entry; correlationId stays null unless the
         * caller supplied one when creating the event.
         */
        private fun newCustomerFacingServiceError(
            checkoutType: CheckoutType,
            errorDescription: String,
            endpoint: String,
            responseCode: Int
        ) = CustomerFacingServiceError(
            componentName = componentName.value,
            errors = listOf(
                com.taltelin.analytics.definitions.CustomerFacingServiceErrorError(
                    errorDescription = errorDescription,
                    errorCategory = ErrorCategory.Checkout.name,
                    endpoint = endpoint,
                    errorCode = responseCode.toLong(),
                    correlationId = correlationId
                )
            ),
            pageName = checkoutType.toAnalyticsCheckoutPageName(),
            dataClassification = CustomerFacingServiceError.DataClassification.HighlyPrivateLinkedPersonalInformation,
        )
    }

    /**
     * Analytic event for user constraint errors while changing the SNAP EBT amount.
     */
    data class UserConstraintErrorEvent(
        val responseCode: String,
        val errorDescription: String,
        val checkoutType: CheckoutType
    ) : SnapUpdateAmountAnalyticEvents() {

        /**
         * The error code reaches both builders as the same string, and neither builder carries an
         * endpoint or a correlation id.
         */
        override val facets: List<Facet> = listOf(
            BehavioralAnalyticsFacet.Scenario {
                // Endpoint is passed as null because this event has no endpoint property, and the
                // response code string goes through unchanged, so "422" stays "422".
                UserConstraintErrorScenario(
                    componentName,
                    checkoutType.legacyReviewOrderAnalyticsPageName(),
                    listOf(
                        ErrorObject.UserConstraint(
                            errorCategory = AnalyticsObject.ErrorCategory.Checkout,
                            errorDescription = errorDescription,
                            endpoint = null,
                            responseCode = responseCode
                        )
                    )
                )
            },
            BehavioralAnalyticsFacet { newUserConstraintError(checkoutType, errorDescription, responseCode) }
        )

        /**
         * responseCode must be a plain decimal integer. "422" becomes 422L, but "" or "E42" makes
         * toLong() throw NumberFormatException when this builder runs.
         */
        private fun newUserConstraintError(
            checkoutType: CheckoutType,
            errorDescription: String,
            responseCode: String
        ) = UserConstraintError(
            componentName = componentName.value,
            errors = listOf(
                UserConstraintErrorError(
                    errorDescription = errorDescription,
                    errorCategory = ErrorCategory.Checkout.name,
                    errorCode = responseCode.toLong()
                )
            ),
            pageName = checkoutType.toAnalyticsCheckoutPageName(),
            dataClassification = UserConstraintError.DataClassification.HighlyPrivateLinkedPersonalInformation
        )
    }

    /**
     * Analytic event for navigating from the SNAP EBT amount change.
     */
    data class StartNavigateEvent(val usageContext: String, val checkoutType: CheckoutType) :
        SnapUpdateAmountAnalyticEvents() {
        /**
         * Navigation carries no error; the caller's free-form usageContext is the only detail it
         * adds beyond the page and component names.
         */
        override val facets: List<Facet> = listOf(
            BehavioralAnalyticsFacet.Scenario {
                // Takes the page name before the component name, the reverse of the error
                // scenarios' argument order. It wraps the context in UsageContext.Custom and marks
                // the navigation as staying inside the app.
                StartNavigateScenario(
                    checkoutType.legacyReviewOrderAnalyticsPageName(),
                    componentName,
                    UsageContext.Custom(usageContext),
                    StartNavigateExitApp.IsNotLeavingApp
                )
            },
            BehavioralAnalyticsFacet { newStartNavigate(usageContext, checkoutType) }
        )

        /**
         * Sends the raw usageContext string, unlike the scenario, which wraps it in
         * UsageContext.Custom.
         */
        private fun newStartNavigate(usageContext: String, checkoutType: CheckoutType) =
            StartNavigate(
                componentName = componentName.value,
                pageName = checkoutType.toAnalyticsCheckoutPageName(),
                usageContext = usageContext,
                dataClassification = StartNavigate.DataClassification.HighlyPrivateLinkedPersonalInformation
            )
    }
}
