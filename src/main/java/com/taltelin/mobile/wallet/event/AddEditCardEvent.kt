/*
 * Defines analytics events for customer-facing failures while adding or editing a wallet card. Its
 * one event, CustomerFacingError, carries the add/edit mode, an error description, and an optional
 * endpoint and response code. From these it builds two facets: a behavioral
 * CustomerFacingServiceError payload and a CustomerFacingServiceErrorScenario. Both facets share
 * the same normalized endpoint and code, and the isEditMode flag picks the edit-card or add-card
 * page in each.
 */
package com.taltelin.mobile.wallet.event

import androidx.compose.runtime.internal.StabilityInferred
import com.taltelin.analytics.BehavioralAnalyticsFacet
import com.taltelin.analytics.definitions.CustomerFacingServiceErrorError
import com.taltelin.analytics.scenarios.CustomerFacingServiceError
import com.taltelin.analytics.values.AppPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.objects.ErrorObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.CustomerFacingServiceErrorScenario
import com.taltelin.mobile.http.error.ErrorEventUtils
import com.taltelin.telemetry.Event
import com.taltelin.telemetry.facet.Facet

/**
 * Sealed abstract class for events related to adding or editing a card.
 */
@StabilityInferred(parameters = 0)
sealed class AddEditCardEvent : Event {

    companion object {
        /**
         * Applied to every CustomerFacingError payload; the event has no per-instance override.
         */
        private val DEFAULT_DATA_CLASSIFICATION =
            CustomerFacingServiceError.DataClassification.HighlyPrivateLinkedPersonalInformation
        /**
         * Endpoint text reported when ErrorEventUtils.sanitizeEndpoint returns null.
         */
        const val NO_RELEVANT_VALUE = "no relevant value"
    }

    @StabilityInferred(parameters = 0)
    data class CustomerFacingError(
        val isEditMode: Boolean,
        val errorDescription: String,
        val endpoint: String?,
        val responseCode: Int?
    ) : AddEditCardEvent() {

        /**
         * A null responseCode becomes -1, so it is reported as errorCode -1L in the first facet
         * and as "-1" in the scenario.
         */
        private val errorResponseCode: Int by lazy { responseCode ?: -1 }
        private val sanitizedEndpoint: String by lazy {
            ErrorEventUtils.sanitizeEndpoint(endpoint) ?: NO_RELEVANT_VALUE
        }

        /**
         * Both facets read the same sanitizedEndpoint and errorResponseCode, so the two reports
         * agree on endpoint and code. The code's type differs: Long in the first facet, String in
         * the scenario.
         */
        override val facets: List<Facet> = listOf(
            BehavioralAnalyticsFacet {
                CustomerFacingServiceError(
                    componentName = ComponentName.CreateCard.value,
                    errors = listOf(
                        CustomerFacingServiceErrorError(
                            errorDescription = errorDescription,
                            errorCategory = AnalyticsObject.ErrorCategory.Account.value,
                            endpoint = sanitizedEndpoint,
                            errorCode = errorResponseCode.toLong()
                        )
                    ),
                    pageName = if (isEditMode) {
                        // True isEditMode reports the edit-card page and false reports the
                        // add-card page. The scenario facet makes the same choice with its own
                        // page type.
                        AppPageName.AccountMyWalletEditCard
                    } else {
                        AppPageName.AccountMyWalletAddCard
                    },
                    dataClassification = DEFAULT_DATA_CLASSIFICATION
                )
            },
            BehavioralAnalyticsFacet.Scenario {
                CustomerFacingServiceErrorScenario(
                    componentName = ComponentName.CreateCard,
                    pageName = if (isEditMode) {
                        AnalyticsPageName.Account.EditCard
                    } else {
                        AnalyticsPageName.Account.AddCard
                    },
                    errors = listOf(
                        ErrorObject.CustomerFacingError(
                            errorCategory = AnalyticsObject.ErrorCategory.Account,
                            errorDescription = errorDescription,
                            endpoint = sanitizedEndpoint,
                            responseCode = errorResponseCode.toString()
                        )
                    )
                )
            }
        )
    }
}
