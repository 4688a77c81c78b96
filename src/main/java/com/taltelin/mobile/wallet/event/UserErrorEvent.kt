/*
 * Reports a sign-in user constraint error from the wallet as a telemetry event. The one event
 * class takes a message, an optional endpoint and an optional response code, and turns them into
 * two behavioral analytics facets that carry the same error. One facet uses the
 * UserConstraintError definition and the other uses the UserConstraintErrorScenario. Both read the
 * same two lazily derived values, so the endpoint and code they report always match.
 */
package com.taltelin.mobile.wallet.event

import com.taltelin.analytics.BehavioralAnalyticsFacet
import com.taltelin.analytics.definitions.UserConstraintErrorError
import com.taltelin.analytics.scenarios.UserConstraintError
import com.taltelin.analytics.values.AppPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.objects.ErrorObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.UserConstraintErrorScenario
import com.taltelin.mobile.http.error.ErrorEventUtils
import com.taltelin.telemetry.Event
import com.taltelin.telemetry.facet.Facet

sealed class UserErrorEvent : Event {

    data class SendUserConstraintError(
        val message: String,
        val endpoint: String?,
        val responseCode: Int?
    ) : UserErrorEvent() {

        /**
         * A null response code becomes -1, so the first facet gets errorCode -1L and the second
         * gets responseCode "-1". Lazy means the value is worked out once, on first read.
         */
        private val errorResponseCode by lazy { responseCode ?: -1 }
        /**
         * If the sanitizer returns null, the endpoint is reported as NO_RELEVANT_VALUE instead.
         */
        private val sanitizedEndpoint by lazy { ErrorEventUtils.sanitizeEndpoint(endpoint) ?: NO_RELEVANT_VALUE }

        override val facets: List<Facet> = listOf(
            BehavioralAnalyticsFacet {
                // This form takes the error code as a Long and also needs a data classification.
                // The scenario form below takes the code as a String and no classification.
                UserConstraintError(
                    ComponentName.Wallet.value,
                    listOf(
                        UserConstraintErrorError(
                            errorDescription = message,
                            errorCategory = AnalyticsObject.ErrorCategory.SignIn.value,
                            endpoint = sanitizedEndpoint,
                            errorCode = errorResponseCode.toLong()
                        )
                    ),
                    AppPageName.Signin,
                    DEFAULT_DATA_CLASSIFICATION
                )
            },
            BehavioralAnalyticsFacet.Scenario {
                UserConstraintErrorScenario(
                    componentName = ComponentName.Wallet,
                    pageName = AnalyticsPageName.SignIn.SignIn_2,
                    errors = listOf(
                        ErrorObject.UserConstraint(
                            errorCategory = AnalyticsObject.ErrorCategory.SignIn,
                            errorDescription = message,
                            endpoint = sanitizedEndpoint,
                            responseCode = errorResponseCode.toString()
                        )
                    )
                )
            }
        )
    }

    companion object {
        /**
         * Public endpoint placeholder used when sanitizing gives no value.
         */
        const val NO_RELEVANT_VALUE = "no relevant value"
        /**
         * Used only by the UserConstraintError facet.
         */
        private val DEFAULT_DATA_CLASSIFICATION =
            UserConstraintError.DataClassification.HighlyPrivateLinkedPersonalInformation
    }
}
