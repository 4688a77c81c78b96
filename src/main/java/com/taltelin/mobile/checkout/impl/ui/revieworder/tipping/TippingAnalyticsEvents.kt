/*
 * Describes the analytics events for the checkout tip page as a sealed family of telemetry events.
 * Each event exposes a facets list with two entries built from the same inputs. The first is a
 * BehavioralAnalyticsFacet that builds a scenario from com.taltelin.analytics.scenarios against
 * AppPageName.CheckoutDeliveryTip. The second is a BehavioralAnalyticsFacet.Scenario that builds
 * the matching usage-analytics scenario against AnalyticsPageName.Checkout.TipAmount. Every event
 * except the page load also reports component CheckoutStep3. Each facets list is created when the
 * event is constructed, and its lambdas build the payloads.
 */
package com.taltelin.mobile.checkout.impl.ui.revieworder.tipping

import com.taltelin.analytics.BehavioralAnalyticsFacet
import com.taltelin.analytics.definitions.CustomerFacingServiceErrorError
import com.taltelin.analytics.definitions.UserConstraintErrorError
import com.taltelin.analytics.scenarios.CustomerFacingServiceError
import com.taltelin.analytics.scenarios.PageView
import com.taltelin.analytics.scenarios.SubmitTip
import com.taltelin.analytics.scenarios.UserConstraintError
import com.taltelin.analytics.values.AppPageName
import com.taltelin.mobile.analytics.model.ErrorCategory
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.objects.ErrorObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.CustomerFacingServiceErrorScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.InitAppScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.SubmitTipComponent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.SubmitTipScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.UserConstraintErrorScenario
import com.taltelin.telemetry.Event
import com.taltelin.telemetry.facet.Facet

/**
 * Sealed, so the tip page's events are limited to the subtypes declared here, and all of them
 * share the same description text.
 */
sealed class TippingAnalyticsEvents : Event {
    override val description: String
    get() = "Tipping Analytics"

    /**
     * A singleton, so its facets list is built once and reused for every page load that is
     * reported.
     */
    object LoadTippingPageEvent : TippingAnalyticsEvents() {
        override val facets: List<Facet> = listOf(
            BehavioralAnalyticsFacet {
                PageView(
                    AppPageName.CheckoutDeliveryTip,
                    dataClassification = PageView.DataClassification.HighlyPrivateLinkedPersonalInformation
                )
            },
            BehavioralAnalyticsFacet.Scenario { InitAppScenario(AnalyticsPageName.Checkout.TipAmount) }
        )
    }

    /**
     * Amounts are plain Doubles, and equality decides whether the tip counts as changed, so 3.0
     * and 3.0 compare as unmodified.
     */
    data class SubmitTipEvent(
        val modifiedTipAmount: Double,
        val originalTipAmount: Double,
        val orderTotal: Double
    ) : TippingAnalyticsEvents() {
        /**
         * Classifies the tip edit by direction, for example 5.0 against 3.0 gives Increase and 2.0
         * against 3.0 gives Decrease. Equal values, or a NaN on either side where both comparisons
         * are false, fall through to TipNotModified.
         */
        private val tipChange = when {
            modifiedTipAmount > originalTipAmount -> SubmitTip.TipChange.Increase
            modifiedTipAmount < originalTipAmount -> SubmitTip.TipChange.Decrease
            else -> SubmitTip.TipChange.TipNotModified
        }

        /**
         * Depends on tipChange, which is declared above it and so is set first. An unchanged tip
         * reports the enum's value text instead of a number, while a changed tip of 5.0 is sent as
         * the string "5.0".
         */
        private val modifiedTip = if (tipChange == SubmitTip.TipChange.TipNotModified) {
            SubmitTip.TipChange.TipNotModified.value
        } else {
            modifiedTipAmount.toString()
        }

        /**
         * Declared after tipChange and modifiedTip, so Kotlin has initialized both before this
         * list is built.
         */
        override val facets: List<Facet> = listOf(
            BehavioralAnalyticsFacet {
                SubmitTip(
                    ComponentName.CheckoutStep3.value,
                    modifiedTip,
                    originalTipAmount,
                    orderTotal,
                    tipChange,
                    modifiedTipAmount / orderTotal,
                    appPageName = AppPageName.CheckoutDeliveryTip,
                    dataClassification = SubmitTip.DataClassification.HighlyPrivateLinkedPersonalInformation
                )
            },
            BehavioralAnalyticsFacet.Scenario {
                SubmitTipScenario(
                    pageName = AnalyticsPageName.Checkout.TipAmount,
                    component = SubmitTipComponent.CheckoutStep3,
                    modifiedTipAmount = AnalyticsObject.ModifiedTipAmount.TipModified(modifiedTipAmount),
                    originalTipAmount = AnalyticsObject.OriginalTipAmount.PriorTip(originalTipAmount),
                    orderTotal = orderTotal
                )
            }
        )
    }

    /**
     * Reports a failed tip update as a customer-facing service error. The correlationId is only
     * forwarded to the first facet.
     */
    data class UpdateTipFailedEvent(
        val endpoint: String,
        val responseCode: String,
        val errorDescription: String,
        val correlationId: String? = null,
    ) : TippingAnalyticsEvents() {
        override val facets: List<Facet> = listOf(
            BehavioralAnalyticsFacet {
                CustomerFacingServiceError(
                    ComponentName.CheckoutStep3.value,
                    listOf(
                        CustomerFacingServiceErrorError(
                            errorDescription = errorDescription,
                            errorCategory = ErrorCategory.Checkout.name,
                            endpoint = endpoint,
                            errorCode = responseCode.toLong(),
                            correlationId = correlationId
                        )
                    ),
                    AppPageName.CheckoutDeliveryTip,
                    CustomerFacingServiceError.DataClassification.HighlyPrivateLinkedPersonalInformation
                )
            },
            BehavioralAnalyticsFacet.Scenario {
                CustomerFacingServiceErrorScenario(
                    componentName = ComponentName.CheckoutStep3,
                    pageName = AnalyticsPageName.Checkout.TipAmount,
                    errors = listOf(
                        ErrorObject.CustomerFacingError(
                            errorCategory = AnalyticsObject.ErrorCategory.Checkout,
                            errorDescription = errorDescription,
                            endpoint = endpoint,
                            responseCode = responseCode
                        )
                    )
                )
            }
        )
    }

    /**
     * Same fields and structure as UpdateTipFailedEvent, but both facets classify the failure as a
     * user constraint error instead of a service error.
     */
    data class UserConstraintErrorEvent(
        val endpoint: String,
        val responseCode: String,
        val errorDescription: String,
        val correlationId: String? = null,
        ) : TippingAnalyticsEvents() {
        override val facets: List<Facet> = listOf(
            BehavioralAnalyticsFacet {
                UserConstraintError(
                    ComponentName.CheckoutStep3.value,
                    listOf(
                        UserConstraintErrorError(
                            errorDescription = errorDescription,
                            errorCategory = ErrorCategory.Checkout.name,
                            endpoint = endpoint,
                            errorCode = responseCode.toLong(),
                            correlationId = correlationId
                        )
                    ),
                    AppPageName.CheckoutDeliveryTip,
                    UserConstraintError.DataClassification.HighlyPrivateLinkedPersonalInformation
                )
            },
            BehavioralAnalyticsFacet.Scenario {
                UserConstraintErrorScenario(
                    componentName = ComponentName.CheckoutStep3,
                    pageName = AnalyticsPageName.Checkout.TipAmount,
                    errors = listOf(
                        ErrorObject.UserConstraint(
                            errorCategory = AnalyticsObject.ErrorCategory.Checkout,
                            errorDescription = errorDescription,
                            endpoint = endpoint,
                            responseCode = responseCode
                        )
                    )
                )
            }
        )
    }
}
