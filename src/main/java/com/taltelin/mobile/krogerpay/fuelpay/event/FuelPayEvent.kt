/*
 * Turns fuel-pay flow moments (start, completion, a rewards step and user-constraint errors) into
 * telemetry events that each carry two behavioral-analytics facets describing the same moment. One
 * is a schema object such as StartFlow or CompleteFlow, and the other is a scenario object such as
 * StartFlowScenario. The constructor values feed both facets, so the two shapes stay consistent.
 * The sealed hierarchy keeps the set of fuel-pay events closed to this file, so a `when` over
 * FuelPayEvent can be exhaustive.
 */
package com.taltelin.mobile.krogerpay.fuelpay.event

import com.taltelin.analytics.BehavioralAnalyticsFacet
import com.taltelin.analytics.ScenarioData
import com.taltelin.analytics.definitions.UserConstraintErrorError
import com.taltelin.analytics.scenarios.CompleteFlow
import com.taltelin.analytics.scenarios.ContinueFlow
import com.taltelin.analytics.scenarios.StartFlow
import com.taltelin.analytics.scenarios.UserConstraintError
import com.taltelin.analytics.values.AppPageName
import com.taltelin.analytics.values.getAppPageName
import com.taltelin.mobile.analytics.extension.getAnalyticsCategory
import com.taltelin.mobile.analytics.extension.getLegacyCategory
import com.taltelin.mobile.analytics.model.ErrorCategory
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.objects.ErrorObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Scenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.CompleteFlowComponent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.CompleteFlowScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ContinueFlowComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ContinueFlowScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.FlowStepDescription
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartFlowComponent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartFlowScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.UserConstraintErrorScenario
import com.taltelin.telemetry.Event
import com.taltelin.telemetry.facet.Facet

sealed class FuelPayEvent : Event {
    class StartFlowEvent(
        val appPageName: AppPageName,
        val pageName: AnalyticsPageName
    ) : FuelPayEvent() {
        /**
         * Assigned once in the initializer, so every read returns the same list built at
         * construction. Only the lambdas inside the facets read the constructor values.
         */
        override val facets: List<Facet> = listOf(
            BehavioralAnalyticsFacet {
                // The caller supplies appPageName directly, unlike the other events, which derive
                // it from pageName.appPageName. The two page arguments can therefore disagree if
                // passed inconsistently.
                StartFlow(
                    ComponentName.TaltelinPay.value,
                    null,
                    null,
                    null,
                    null,
                    null,
                    false,
                    null,
                    appPageName,
                    StartFlow.DataClassification.HighlyPrivateLinkedPersonalInformation
                )
            },
            BehavioralAnalyticsFacet.Scenario {
                // The scenario side names the flow through a free-form dynamic component name
                // rather than a ComponentName constant.
                StartFlowScenario(
                    pageName,
                    StartFlowComponent.DynamicComponentName(
                        dynamicFlowName = "Taltelin Pay",
                    ),
                    false
                )
            }
        )
    }

    /**
     * As a data class, equality and copy cover only these constructor values. The facets property
     * is declared in the body, so it is excluded. Pump ids arrive as strings and are converted
     * numerically inside the facet lambdas.
     */
    data class CompleteFlowEvent(
        val pageName: AnalyticsPageName,
        val initPumpId: String,
        val authPumpId: String,
        val enteredViaNfc: Boolean,
        val defaultFuelAmount: String,
        val authFuelAmount: String,
        val defaultDiscount: Double,
        val authDiscount: Double,
        val maxDiscount: Double
    ) : FuelPayEvent() {
        override val facets: List<Facet> = listOf(
            BehavioralAnalyticsFacet {
                CompleteFlow(
                    ComponentName.TaltelinPayFuel.value,
                    pageName.appPageName,
                    false,
                    pumpIDInit = initPumpId.toDouble(),
                    pumpIDAuth = authPumpId.toDouble(),
                    discountInit = defaultDiscount,
                    discountDef = defaultDiscount,
                    discountMax = maxDiscount,
                    discountAuth = authDiscount,
                    purchaseAmountInit = defaultFuelAmount,
                    purchaseAmountAuth = authFuelAmount,
                    pumpSelMeth = if (enteredViaNfc) CompleteFlow.PumpSelMeth.Nfc else CompleteFlow.PumpSelMeth.Manual,
                    dataClassification = CompleteFlow.DataClassification.HighlyPrivateLinkedPersonalInformation
                )
            },
            BehavioralAnalyticsFacet.Scenario {
                CompleteFlowScenario(
                    pageName,
                    CompleteFlowComponent.TaltelinPayFuel(
                        fuelInit = initPumpId.toInt(),
                        fuelAuth = authPumpId.toInt(),
                        fuelDisc = defaultDiscount,
                        fuelDiscDefault = defaultDiscount,
                        fuelDiscMaxAmt = maxDiscount,
                        fuelDiscAuth = authDiscount,
                        fuelAmount = defaultFuelAmount,
                        fuelPumpAuthTotal = authFuelAmount,
                        fuelSelMeth = if (enteredViaNfc) AnalyticsObject.PumpSelectMethod.Nfc else AnalyticsObject.PumpSelectMethod.Manual,
                    ),
                    false
                )
            }
        )
    }

    /**
     * Records the user's fuel-rewards choice. The same selectedFuelRewards string goes unchanged
     * into both facets.
     */
    data class ContinueFlowEvent(
        val pageName: AnalyticsPageName,
        val selectedFuelRewards: String
    ) : FuelPayEvent() {
        override val facets: List<Facet> = listOf(
            BehavioralAnalyticsFacet {
                // Named arguments are used here, so parameters this call leaves out take the
                // defaults defined by ContinueFlow.
                ContinueFlow(
                    componentName = ComponentName.TaltelinPayFuel.value,
                    appPageName = pageName.appPageName,
                    selectedFuelRewards = selectedFuelRewards,
                    flowName = "fuel rewards",
                    dataClassification = ContinueFlow.DataClassification.HighlyPrivateLinkedPersonalInformation,
                )
            },
            BehavioralAnalyticsFacet.Scenario {
                // The flow is labelled "taltelin pay fuel" with a custom step description of "fuel
                // rewards", matching the flowName given to ContinueFlow above.
                ContinueFlowScenario(
                    pageName,
                    ContinueFlowComponentName.DynamicComponentName(
                        dynamicFlowName = "taltelin pay fuel",
                        flowStepDescription = FlowStepDescription.CustomFlowStepDescription(
                            "fuel rewards"
                        )
                    ),
                    false,
                    selectedFuelRewards = selectedFuelRewards
                )
            }
        )
    }

    /**
     * serviceEndpoint and responseCode default to null for errors that did not come from a service
     * call.
     */
    data class UserConstraintErrorEvent(
        val componentName: ComponentName,
        val pageName: AnalyticsPageName,
        val errorDescription: String,
        val errorCategory: ErrorCategory,
        val serviceEndpoint: String? = null,
        val responseCode: Int? = null
    ) : FuelPayEvent() {
        /**
         * Substitutes -1 when no response code was given, so both facets always receive a value.
         * For example, null becomes -1, which the scenario reports as the string "-1" and
         * UserConstraintError as the Int -1.
         */
        private val errorResponseCode: Int = responseCode ?: -1

        /**
         * Unlike the other events, this is a getter, so each read of facets builds a new list and
         * new facet instances.
         */
        override val facets: List<Facet>
            get() = listOf(
                BehavioralAnalyticsFacet.Scenario {
                    // Uses the legacy error category and passes serviceEndpoint through as given,
                    // including null.
                    UserConstraintErrorScenario(
                        componentName,
                        pageName,
                        listOf(
                            ErrorObject.UserConstraint(
                                errorCategory.legacyCategory,
                                errorDescription,
                                serviceEndpoint,
                                errorResponseCode.toString()
                            )
                        )
                    )
                },
                BehavioralAnalyticsFacet {
                    // Uses the analytics error category, and a null serviceEndpoint is replaced
                    // with an empty string here. The two facets therefore differ on a missing
                    // endpoint: one receives null and the other receives "".
                    UserConstraintError(
                        componentName.value,
                        listOf(
                            UserConstraintErrorError(
                                name = errorDescription,
                                category = errorCategory.analyticsCategory,
                                serviceEndpoint = serviceEndpoint ?: "",
                                responseCode = errorResponseCode,
                            )
                        ),
                        pageName.appPageName,
                        dataClassification = UserConstraintError.DataClassification.HighlyPrivateLinkedPersonalInformation
                    )
                },
            )
    }
}
