/*
 * Defines the analytics events sent during profile completion and Fresh Florida onboarding, as
 * subtypes of one sealed Event. Each subtype overrides facets with a list of exactly two entries:
 * a scenario facet that builds a usage-analytics scenario object, and a direct facet that builds a
 * scenario class from plain string values. The facets list is set in an initializer, so it is
 * built once per instance; for the objects, that is once per process. Every direct facet marks its
 * data as HighlyPrivateLinkedPersonalInformation; the scenario facets pass no classification.
 */
package com.taltelin.mobile.profilecompletion.impl.analytics

import com.taltelin.analytics.BehavioralAnalyticsFacet
import com.taltelin.analytics.scenarios.CompleteFlow
import com.taltelin.analytics.scenarios.ContinueFlow
import com.taltelin.analytics.scenarios.CreateAccountStart
import com.taltelin.analytics.scenarios.SignInStart
import com.taltelin.analytics.scenarios.StartFlow
import com.taltelin.analytics.values.AppPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.CompleteFlowComponent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.CompleteFlowScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.CompleteFlowStepDescription
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ContinueFlowComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ContinueFlowScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.CreateAccountStartScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.FlowStepDescription
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.SignInStartScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartFlowComponent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartFlowScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartFlowStepDescription
import com.taltelin.telemetry.Event
import com.taltelin.telemetry.facet.Facet

/**
 * Events used to track analytics for profile completion
 */
internal sealed class ProfileCompletionEvent : Event {

    /**
     * itemIndex chooses the flow step, and only the exact value 1 selects VerifyYourMobileNumber.
     * Any other value, including 0, negative numbers or 2, selects EnterVerificationCode. For
     * example, ContinueFlowEvent(2) reports EnterVerificationCode in both facets. As a data class,
     * equality and hashCode depend only on itemIndex, so two events with the same index compare
     * equal.
     */
    data class ContinueFlowEvent(val itemIndex: Int) : ProfileCompletionEvent() {
        /**
         * Both facets repeat the same itemIndex == 1 test, so a change to the step rule must be
         * made in both. The scenario facet wraps the FlowStepDescription object inside the
         * ProfileWidget component, while the direct facet passes that object's value string as
         * flowStepDescription.
         */
        override val facets: List<Facet> = listOf(
            BehavioralAnalyticsFacet.Scenario {
                ContinueFlowScenario(
                    componentName = ContinueFlowComponentName.ProfileWidget(
                        if (itemIndex == 1) FlowStepDescription.VerifyYourMobileNumber
                        else FlowStepDescription.EnterVerificationCode
                    ),
                    pageName = AnalyticsPageName.Onboarding.ProfileCompletionWidget,
                    usesModal = false
                )
            },
            BehavioralAnalyticsFacet { ->
                ContinueFlow(
                    componentName = ComponentName.ProfileWidget.value,
                    pageName = AppPageName.OnboardingProfileCompletion,
                    flowStepDescription = if (itemIndex == 1) FlowStepDescription.VerifyYourMobileNumber.value
                    else FlowStepDescription.EnterVerificationCode.value,
                    dataClassification = ContinueFlow.DataClassification.HighlyPrivateLinkedPersonalInformation
                )
            }
        )
    }

    /**
     * This is the Ocado page's counterpart of ContinueFlowEvent and has no index. Only the direct
     * facet names a step, the fixed EnterYourAddress. The scenario facet's FreshFloridaOnBoarding
     * component carries no step.
     */
    object ContinueFlowForOcadoEvent : ProfileCompletionEvent() {
        override val facets: List<Facet> = listOf(
            BehavioralAnalyticsFacet.Scenario {
                ContinueFlowScenario(
                    componentName = ContinueFlowComponentName.FreshFloridaOnBoarding,
                    pageName = AnalyticsPageName.Ocado.FlFreshOnBoarding,
                    usesModal = false
                )
            },
            BehavioralAnalyticsFacet { ->
                ContinueFlow(
                    componentName = ComponentName.FreshFloridaOnBoarding.value,
                    pageName = AppPageName.OcadoOcadoFlFresh,
                    flowStepDescription = FlowStepDescription.EnterYourAddress.value,
                    dataClassification = ContinueFlow.DataClassification.HighlyPrivateLinkedPersonalInformation
                )
            }
        )
    }

    /**
     * Neither facet carries a step description; both identify the start by the profile widget
     * component and the onboarding profile completion page alone.
     */
    object StartFlowEvent : ProfileCompletionEvent() {
        override val facets: List<Facet> = listOf(
            BehavioralAnalyticsFacet.Scenario {
                StartFlowScenario(
                    componentName = StartFlowComponent.ProfileWidget,
                    pageName = AnalyticsPageName.Onboarding.ProfileCompletionWidget,
                    usesModal = false
                )
            },
            BehavioralAnalyticsFacet { ->
                StartFlow(
                    componentName = ComponentName.ProfileWidget.value,
                    appPageName = AppPageName.OnboardingProfileCompletion,
                    dataClassification = StartFlow.DataClassification.HighlyPrivateLinkedPersonalInformation
                )
            }
        )
    }

    /**
     * The same NewToShoppingWithTaltelin step appears twice. The scenario facet carries it inside
     * the component, and the direct facet passes it as flowStepDescription.
     */
    object StartFlowEventForOcado : ProfileCompletionEvent() {
        /**
         * The direct StartFlow takes the step through its stepName parameter, not
         * flowStepDescription as ContinueFlow does.
         */
        override val facets: List<Facet> = listOf(
            BehavioralAnalyticsFacet.Scenario {
                StartFlowScenario(
                    componentName = StartFlowComponent.FreshFloridaOnBoarding(StartFlowStepDescription.NewToShoppingWithTaltelin),
                    pageName = AnalyticsPageName.Ocado.FlFreshOnBoarding,
                    usesModal = false
                )
            },
            BehavioralAnalyticsFacet { ->
                StartFlow(
                    componentName = ComponentName.FreshFloridaOnBoarding.value,
                    appPageName = AppPageName.OcadoOcadoFlFresh,
                    stepName = StartFlowStepDescription.NewToShoppingWithTaltelin.value,
                    dataClassification = StartFlow.DataClassification.HighlyPrivateLinkedPersonalInformation
                )
            }
        )
    }

    /**
     * inOcadoDeliveryZone selects the component, with true mapping to FreshFloridaRightToYou and
     * false to FreshFloridaShipIt. The page is FlFreshOnBoarding in either case.
     */
    data class CreateAccountStartEvent(val inOcadoDeliveryZone: Boolean) : ProfileCompletionEvent() {
        /**
         * The two facets draw their component from different types. The scenario facet uses the
         * shared ComponentName, while the direct facet uses the nested
         * CreateAccountStart.ComponentName. A new zone option has to be added to both mappings.
         */
        override val facets: List<Facet> = listOf(
            BehavioralAnalyticsFacet.Scenario {
                CreateAccountStartScenario(
                    component = if (inOcadoDeliveryZone) {
                        ComponentName.FreshFloridaRightToYou
                    } else {
                        ComponentName.FreshFloridaShipIt
                    },
                    pageName = AnalyticsPageName.Ocado.FlFreshOnBoarding
                )
            },
            BehavioralAnalyticsFacet { ->
                CreateAccountStart(
                    component =
                    if (inOcadoDeliveryZone) {
                        CreateAccountStart.ComponentName.FreshFloridaRightToYou
                    } else {
                        CreateAccountStart.ComponentName.FreshFloridaShipIt
                    },
                    pageName = AppPageName.OcadoOcadoFlFresh,
                    dataClassification = CreateAccountStart.DataClassification.HighlyPrivateLinkedPersonalInformation
                )
            }
        )
    }

    /**
     * hideStoreBasedFeatures decides which flow is reported as complete. True reports the Fresh
     * Florida onboarding page, and false reports the profile completion widget. Equality depends
     * only on this flag.
     */
    data class CompleteFlowEvent(val hideStoreBasedFeatures: Boolean) : ProfileCompletionEvent() {
        /**
         * The direct CompleteFlow gets no component name, so the page and step identify the flow.
         * The step is ConfirmAddress only when the flag is true. For example,
         * CompleteFlowEvent(false) reports OnboardingProfileCompletion with a null
         * flowStepDescription, and its scenario facet uses the ProfileWidget component.
         */
        override val facets: List<Facet> = listOf(
            BehavioralAnalyticsFacet.Scenario {
                // The when has a single condition and a fallback, so any false flag lands in the
                // profile widget branch. The page names chosen here must match the appPageName
                // choice in the direct facet below.
                when {
                    hideStoreBasedFeatures -> CompleteFlowScenario(
                        componentName = CompleteFlowComponent.FreshFloridaOnBoarding,
                        pageName = AnalyticsPageName.Ocado.FlFreshOnBoarding,
                    )
                    else -> CompleteFlowScenario(
                        componentName = CompleteFlowComponent.ProfileWidget,
                        pageName = AnalyticsPageName.Onboarding.ProfileCompletionWidget,
                    )
                }
            },
            BehavioralAnalyticsFacet { ->
                CompleteFlow(
                    appPageName = when {
                        hideStoreBasedFeatures -> AppPageName.OcadoOcadoFlFresh
                        else -> AppPageName.OnboardingProfileCompletion
                    },
                    flowStepDescription = if (hideStoreBasedFeatures) CompleteFlowStepDescription.ConfirmAddress.value else null,
                    dataClassification = CompleteFlow.DataClassification.HighlyPrivateLinkedPersonalInformation
                )
            }
        )
    }

    /**
     * This event uses the same zone-to-component mapping as CreateAccountStartEvent, and the page
     * is always FlFreshOnBoarding whatever the flag. Equality depends only on inOcadoDeliveryZone.
     */
    data class SignInStartEvent(val inOcadoDeliveryZone: Boolean) : ProfileCompletionEvent() {
        /**
         * The scenario facet receives the ComponentName object itself. The direct SignInStart
         * receives that object's value string, through a parameter named componentSource rather
         * than component.
         */
        override val facets: List<Facet> = listOf(
            BehavioralAnalyticsFacet.Scenario {
                // The arguments are named, so passing pageName before componentName does not
                // change which parameter each value fills.
                SignInStartScenario(
                    pageName = AnalyticsPageName.Ocado.FlFreshOnBoarding,
                    componentName = if (inOcadoDeliveryZone) {
                        ComponentName.FreshFloridaRightToYou
                    } else {
                        ComponentName.FreshFloridaShipIt
                    }
                )
            },
            BehavioralAnalyticsFacet { ->
                SignInStart(
                    componentSource = if (inOcadoDeliveryZone) {
                        ComponentName.FreshFloridaRightToYou.value
                    } else {
                        ComponentName.FreshFloridaShipIt.value
                    },
                    pageName = AppPageName.OcadoOcadoFlFresh,
                    dataClassification = SignInStart.DataClassification.HighlyPrivateLinkedPersonalInformation
                )
            }
        )
    }
}
