/*
 * Reports auto refill screen activity to telemetry: each fire method wraps its arguments in one
 * AutoRefillsAnalyticEvent and hands it to the injected Telemeter. Every event carries two facets
 * for the same action, one built from an analytics.scenarios type and one from a usageanalytics
 * scenario type, so a single record call feeds both shapes. Each first facet tags its payload as
 * protected health information. No state is kept between calls, so the methods can be called in
 * any order.
 */
package com.taltelin.mobile.pharmacy.impl.autorefill.util

import com.taltelin.analytics.BehavioralAnalyticsFacet
import com.taltelin.analytics.definitions.CustomerFacingServiceErrorError
import com.taltelin.analytics.scenarios.CustomerFacingServiceError
import com.taltelin.analytics.scenarios.PageView
import com.taltelin.analytics.scenarios.Enroll
import com.taltelin.analytics.scenarios.StartNavigate
import com.taltelin.analytics.values.AppPageName
import com.taltelin.analytics.values.analyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.objects.ErrorObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.CustomerFacingServiceErrorScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.EnrollComponent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.EnrollScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.InitAppScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateExitApp
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateScenario
import com.taltelin.telemetry.Event
import com.taltelin.telemetry.Telemeter
import com.taltelin.telemetry.facet.Facet
import javax.inject.Inject

/**
 * Analytics for auto refills
 */
class AutoRefillAnalytics @Inject constructor(private val telemeter: Telemeter) {

    /**
     * Shared by both facets of the service failure event, so the component name and category text
     * stay in step across the two shapes.
     */
    companion object {
        private const val COMPONENT = "auto refill"
        /**
         * Only the first failure facet uses this text; the second uses the PharmacyAndWellness
         * enum value instead.
         */
        private const val ERROR_CATEGORY = "pharmacy and wellness"
    }

    /**
     * Records the fixed page view and init scenario for the auto refills page; nothing varies by
     * caller.
     */
    fun fireInitForAutoRefillsList() {
        telemeter.record(AutoRefillsAnalyticEvent.AutoRefillInitAppEvent)
    }

    /**
     * Records the singleton enrollment event; which prescription was enrolled is not captured
     * here.
     */
    fun fireEnrollScenario() {
        telemeter.record(AutoRefillsAnalyticEvent.EnrollEvent)
    }

    /**
     * The caller chooses the destination page, so the same method serves every navigation out of
     * auto refill.
     */
    fun fireStartNavigateScenario(usageContext: String, pageName: AppPageName) {
        telemeter.record(
            AutoRefillsAnalyticEvent.AutoRefillsNavigateEvent(
                usageContext = usageContext,
                pageName = pageName
            )
        )
    }

    /**
     * Passes the failure details through unchanged; the page is fixed to the auto refill page
     * whatever endpoint failed.
     */
    fun fireCustomerFacingServiceErrorScenario(endPoint: String, errorMessage: String, responseCode: Int) {
        telemeter.record(
            AutoRefillsAnalyticEvent.CustomerFacingServiceFailureEvent(
                endPoint = endPoint,
                errorMessage = errorMessage,
                responseCode = responseCode
            )
        )
    }

    /**
     * Sealed so every auto refill event is one of the four subclasses below, all sharing one
     * description.
     */
    sealed class AutoRefillsAnalyticEvent : Event {

        override val description: String = "Auto Refill Analytics"

        object AutoRefillInitAppEvent : AutoRefillsAnalyticEvent() {
            /**
             * A custom getter, so a new facet list is built on every read of facets rather than
             * cached in the singleton.
             */
            override val facets: List<Facet> get() {
                return listOf(
                    BehavioralAnalyticsFacet {
                        PageView(
                            pageName = AppPageName.MyprescriptionsAutorefill,
                            dataClassification = PageView.DataClassification.ProtectedHealthInformation
                        )
                    },
                    BehavioralAnalyticsFacet.Scenario {
                        // Uses the usageanalytics page name for the same page the PageView names
                        // through AppPageName.
                        InitAppScenario(
                            pageName = AnalyticsPageName.Rx.AutoRefills
                        )
                    }
                )
            }
        }

        object EnrollEvent : AutoRefillsAnalyticEvent() {
            override val facets: List<Facet> get() {
                return listOf(
                    BehavioralAnalyticsFacet {
                        Enroll(
                            componentName = Enroll.ComponentName.AutoRefill,
                            dataClassification = Enroll.DataClassification.ProtectedHealthInformation,
                            appPageName = AppPageName.MyprescriptionsAutorefillEnroll
                        )
                    },
                    BehavioralAnalyticsFacet.Scenario {
                        // The enroll page appears here as the new page, matching the appPageName
                        // given to Enroll above.
                        EnrollScenario(
                            component = EnrollComponent.AutoRefill,
                            newPage = AnalyticsPageName.Rx.AutoRefillsEnroll
                        )
                    }
                )
            }
        }

        /**
         * A data class, so two failures with the same endpoint, message and code compare equal.
         */
        data class CustomerFacingServiceFailureEvent(
            val endPoint: String,
            val errorMessage: String,
            val responseCode: Int
        ) : AutoRefillsAnalyticEvent() {

            override val facets: List<Facet> get() {
                return listOf(
                    BehavioralAnalyticsFacet {
                        // The numeric code goes out in two types: for responseCode 500 this facet
                        // gets errorCode 500L, while the scenario facet below gets the string
                        // "500".
                        CustomerFacingServiceError(
                            componentName = COMPONENT,
                            pageName = AppPageName.MyprescriptionsAutorefill,
                            errors = listOf(
                                CustomerFacingServiceErrorError(
                                    errorDescription = errorMessage,
                                    errorCategory = ERROR_CATEGORY,
                                    endpoint = endPoint,
                                    errorCode = responseCode.toLong()
                                )
                            ),
                            dataClassification = CustomerFacingServiceError.DataClassification.ProtectedHealthInformation
                        )
                    },
                    BehavioralAnalyticsFacet.Scenario {
                        // The component is wrapped as a custom name from the COMPONENT text, and
                        // the page name is derived from the same AppPageName used above so both
                        // facets point at one page.
                        CustomerFacingServiceErrorScenario(
                            componentName = ComponentName.Custom(COMPONENT),
                            pageName = AppPageName.MyprescriptionsAutorefill.analyticsPageName,
                            errors = listOf(
                                ErrorObject.CustomerFacingError(
                                    errorCategory = AnalyticsObject.ErrorCategory.PharmacyAndWellness,
                                    errorDescription = errorMessage,
                                    endpoint = endPoint,
                                    responseCode = responseCode.toString()
                                )
                            )
                        )
                    }
                )
            }
        }

        /**
         * The usageContext string is sent raw in the first facet and wrapped as
         * UsageContext.Custom in the second, so any free text is accepted.
         */
        data class AutoRefillsNavigateEvent(
            val usageContext: String,
            val pageName: AppPageName
        ) : AutoRefillsAnalyticEvent() {
            override val facets: List<Facet> get() {
                return listOf(
                    BehavioralAnalyticsFacet {
                        // Takes the string value of ComponentName.AutoRefill, while the scenario
                        // facet below takes the object itself.
                        StartNavigate(
                            componentName = ComponentName.AutoRefill.value,
                            usageContext = usageContext,
                            dataClassification = StartNavigate.DataClassification.ProtectedHealthInformation,
                            pageName = pageName
                        )
                    },
                    BehavioralAnalyticsFacet.Scenario {
                        // Marks every auto refill navigation as staying inside the app; there is
                        // no parameter for leaving it.
                        StartNavigateScenario(
                            componentName = ComponentName.AutoRefill,
                            usageContext = UsageContext.Custom(usageContext),
                            pageName = pageName.analyticsPageName,
                            exitApp = StartNavigateExitApp.IsNotLeavingApp
                        )
                    }
                )
            }
        }
    }
}
