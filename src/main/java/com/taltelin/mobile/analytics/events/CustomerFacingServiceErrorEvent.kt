/*
 * Defines one event, ServiceError, that reports the same customer-facing failure twice. The first
 * copy is a legacy scenario facet with the legacy error category and a string response code. The
 * second is a behavioral analytics record with the analytics category, a long code and the
 * optional data classification. Both take the same message and endpoint fallback, so the two forms
 * match.
 */
package com.taltelin.mobile.analytics.events

import com.taltelin.analytics.BehavioralAnalyticsFacet
import com.taltelin.analytics.definitions.CustomerFacingServiceErrorError
import com.taltelin.analytics.scenarios.CustomerFacingServiceError
import com.taltelin.analytics.values.AppPageName
import com.taltelin.analytics.values.getAnalyticsPageName
import com.taltelin.mobile.analytics.extension.analyticsCategory
import com.taltelin.mobile.analytics.extension.legacyCategory
import com.taltelin.mobile.analytics.model.ErrorCategory
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.objects.ErrorObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.CustomerFacingServiceErrorScenario
import com.taltelin.telemetry.Event
import com.taltelin.telemetry.facet.Facet

/**
 * Errors that the customer sees, reported in both analytics forms.
 */
sealed class CustomerFacingServiceErrorEvent : Event {
    override val description = "an event related to customer facing network/service errors"

    /**
     * A service call failed and the customer was told. A missing endpoint or code is reported as
     * "no relevant value" and -1.
     */
    data class ServiceError(
        val componentName: ComponentName,
        val pageName: AppPageName,
        val errorMessage: String,
        val errorCategory: ErrorCategory,
        val endpoint: String? = null,
        val responseCode: Int? = null,
        val dataClassification: CustomerFacingServiceError.DataClassification? = null
    ) : CustomerFacingServiceErrorEvent() {
        /**
         * This is a getter, not a stored list, so each read builds a new list and new lambdas. The
         * lambdas read the event's properties only when a facet is evaluated.
         */
        override val facets: List<Facet>
            get() = listOf(
                BehavioralAnalyticsFacet.Scenario {
                    // The legacy form uses the analytics page name derived from pageName and the
                    // code as text: a null responseCode becomes "-1", and 404 becomes "404".
                    CustomerFacingServiceErrorScenario(
                        componentName,
                        pageName.getAnalyticsPageName(),
                        listOf(
                            ErrorObject.CustomerFacingError(
                                errorCategory.legacyCategory,
                                errorMessage,
                                endpoint ?: NonCustomerFacingServiceErrorEvent.NO_RELEVANT_VALUE,
                                (responseCode ?: -1).toString()
                            )
                        )
                    )
                },
                BehavioralAnalyticsFacet {
                    // The newer form takes the component's string value and the page itself, and
                    // the same fallback gives -1L for a missing code.
                    CustomerFacingServiceError(
                        componentName.value,
                        listOf(
                            CustomerFacingServiceErrorError(
                                errorCategory.analyticsCategory,
                                errorMessage,
                                endpoint ?: NonCustomerFacingServiceErrorEvent.NO_RELEVANT_VALUE,
                                (responseCode ?: -1).toLong()
                            )
                        ),
                        pageName,
                        dataClassification
                    )
                }
            )
    }
}
