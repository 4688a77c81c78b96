package com.taltelin.mobile.analytics.events

import com.taltelin.analytics.BehavioralAnalyticsFacet
import com.taltelin.analytics.ScenarioData
import com.taltelin.analytics.definitions.NonCustomerFacingServiceErrorError
import com.taltelin.analytics.scenarios.NonCustomerFacingServiceError
import com.taltelin.mobile.analytics.extension.analyticsCategory
import com.taltelin.mobile.analytics.extension.legacyCategory
import com.taltelin.mobile.analytics.model.ErrorCategory
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.objects.ErrorObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Scenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.NonCustomerFacingServiceErrorScenario
import com.taltelin.telemetry.Event
import com.taltelin.telemetry.facet.Facet

/**
 * This event should be used to report / track network errors. The [strippedUrl] URL given
 * should have no personal data within it. For example, all personal identifiers such as profile
 * IDs should be reduced to '123'. This will make it easier to trace a
 * network conversation without potentially revealing PII.
 *
 * @param strippedUrl The stripped URL of an endpoint to call.
 * @param errorCategory Desired error category.
 * @param responseCode HTTP response code.
 * @param failedCorrelationID This should be the correlation ID used to initiate the
 *     network call that failed.
 * @param dataClassification can be used to change the classification to override the default.
 */
data class NonCustomerFacingServiceErrorEvent(
    val strippedUrl: String,
    val errorCategory: ErrorCategory,
    val responseCode: Int?,
    val failedCorrelationID: String,
    val dataClassification: NonCustomerFacingServiceError.DataClassification = DEFAULT_DATA_CLASSIFICATION
) : Event {
    override val description = "an event related to customer facing network/service errors"

    // Determine if we have a value, if we don't then post a default response
    private val errorResponseCode by lazy {
        // A missing response code is reported as -1, so both facets always carry a code; the
        // legacy one receives it as the string "-1".
        responseCode ?: -1
    }

    /**
     * A getter, so a new facet list is built on every read; only errorResponseCode is computed
     * once.
     */
    override val facets: List<Facet>
        get() = listOf(
            BehavioralAnalyticsFacet.Scenario {
                // The legacy scenario takes the legacyCategory mapping and the code as text. It
                // has no data classification, so an override never reaches it.
                NonCustomerFacingServiceErrorScenario(
                    listOf(
                        ErrorObject.NonCustomerFacingError(
                            errorCategory.legacyCategory,
                            strippedUrl,
                            errorResponseCode.toString(),
                            failedCorrelationID
                        )
                    )
                )
            },
            BehavioralAnalyticsFacet {
                // The typed facet takes the analyticsCategory mapping, the numeric code and the
                // data classification.
                NonCustomerFacingServiceError(
                    listOf(
                        NonCustomerFacingServiceErrorError(
                            errorCategory.analyticsCategory,
                            strippedUrl,
                            errorResponseCode.toLong(),
                            failedCorrelationID
                        )
                    ),
                    dataClassification
                )
            }
        )

    companion object {
        const val NO_RELEVANT_VALUE = "no relevant value"
        // Used whenever the caller passes no classification, so events default to the most private
        // class.
        private val DEFAULT_DATA_CLASSIFICATION = NonCustomerFacingServiceError.DataClassification.HighlyPrivateLinkedPersonalInformation
    }
}
