/*
 * Defines the onboarding and in-store location analytics events, each an Event that exposes a
 * fixed list of two facets describing the same action. The first facet is a
 * BehavioralAnalyticsFacet holding a scenarioData lambda that builds a flow or page record from
 * the Behavioral Analytics package, and in every event it is marked
 * HighlyPrivateLinkedPersonalInformation. The second facet is a BehavioralAnalyticsFacet.Scenario
 * holding a lambda that builds the matching usage-analytics scenario. The lambdas capture the
 * event's constructor values, so the records are built only when a consumer invokes them. Callers
 * just construct an event, or use the singleton, and hand it to whatever consumes Event facets.
 */
package com.taltelin.mobile.onboarding.impl.analytics

import androidx.compose.runtime.internal.StabilityInferred
import com.taltelin.analytics.BehavioralAnalyticsFacet
import com.taltelin.analytics.scenarios.CompleteFlow
import com.taltelin.analytics.scenarios.ContinueFlow
import com.taltelin.analytics.scenarios.PageView
import com.taltelin.analytics.scenarios.StartFlow
import com.taltelin.analytics.scenarios.StartNavigate
import com.taltelin.analytics.values.AppPageName
import com.taltelin.analytics.values.getAnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.CompleteFlowComponent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.CompleteFlowScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ContinueFlowComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ContinueFlowScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.InitAppScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartFlowComponent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartFlowScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateExitApp
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateScenario
import com.taltelin.telemetry.Event
import com.taltelin.telemetry.facet.Facet

/**
 * Analytics events for the onboarding flows
 */
@StabilityInferred(parameters = 0)
public sealed class FeatureOnboardingEvent {
    /**
     * Fired when the user began going through the onboarding
     */
    public data class FeatureOnboardingStartEvent(
        val appPageName: AppPageName,
        val pageName: AnalyticsPageName
    ) : Event {
        /**
         * Each facet gets one of the two page parameters: appPageName goes into StartFlow and
         * pageName into StartFlowScenario, so both must be supplied. The list is built once per
         * instance in the initializer, and since it is not a constructor property it plays no part
         * in this data class's equals or hashCode. The positional false is passed through
         * unchanged.
         */
        override val facets: List<Facet> = listOf(
            BehavioralAnalyticsFacet(
                scenarioData = {
                    StartFlow(
                        componentName = ComponentName.Onboarding.value,
                        appPageName = appPageName,
                        dataClassification = StartFlow.DataClassification.HighlyPrivateLinkedPersonalInformation
                    )
                }
            ),
            BehavioralAnalyticsFacet.Scenario(
                scenario = {
                    StartFlowScenario(
                        pageName = pageName,
                        componentName = StartFlowComponent.Onboarding,
                        false
                    )
                }
            )
        )
    }

    /**
     * Fired when the continue button is clicked during the onboarding process.
     */
    public data class FeatureOnboardingContinueEvent(
        val appPageName: AppPageName,
        val pageName: AnalyticsPageName
    ) : Event {
        /**
         * Mirrors the start event, but ContinueFlow takes the app page through its parameter named
         * pageName, so appPageName lands there while the scenario gets the AnalyticsPageName.
         * Swapping the two would not compile, because they have different types.
         */
        override val facets: List<Facet> = listOf(
            BehavioralAnalyticsFacet(
                scenarioData = {
                    ContinueFlow(
                        componentName = ComponentName.Onboarding.value,
                        pageName = appPageName,
                        dataClassification = ContinueFlow.DataClassification.HighlyPrivateLinkedPersonalInformation
                    )
                }
            ),
            BehavioralAnalyticsFacet.Scenario(
                scenario = {
                    ContinueFlowScenario(
                        pageName = pageName,
                        componentName = ContinueFlowComponentName.Onboarding,
                        false
                    )
                }
            )
        )
    }

    /**
     * Fired when the onboarding process is completed.
     */
    public data class FeatureOnboardingCompleteEvent(
        val appPageName: AppPageName,
        val pageName: AnalyticsPageName
    ) : Event {
        /**
         * Unlike the start and continue events, CompleteFlow has no componentName parameter, so
         * the onboarding component value goes into flowStepDescription. forceComplete is fixed to
         * false, and CompleteFlowScenario receives no boolean argument.
         */
        override val facets: List<Facet> = listOf(
            BehavioralAnalyticsFacet(
                scenarioData = {
                    CompleteFlow(
                        flowStepDescription = ComponentName.Onboarding.value,
                        appPageName = appPageName,
                        forceComplete = false,
                        dataClassification = CompleteFlow.DataClassification.HighlyPrivateLinkedPersonalInformation
                    )
                }
            ),
            BehavioralAnalyticsFacet.Scenario(
                scenario = {
                    CompleteFlowScenario(
                        pageName = pageName,
                        componentName = CompleteFlowComponent.Onboarding
                    )
                }
            )
        )
    }

    /**
     * Fired when navigating from the location services dialog on the in-store location page
     */
    public data class StartNavigateLocationServicesDialog(
        val usageContext: String,
        val index: Int
    ) : Event {
        /**
         * The page is fixed to InStoreLocation rather than passed in, and each facet needs it in
         * its own form: the raw AppPageName for StartNavigate and its getAnalyticsPageName()
         * conversion for the scenario. The other inputs are also adapted per facet, with
         * usageContext passed as a plain string to StartNavigate and wrapped in
         * UsageContext.Custom for the scenario. For example, index 2 becomes itemIndex 2L in
         * StartNavigate and stays the Int 2 in StartNavigateScenario. The navigation is always
         * recorded as IsNotLeavingApp.
         */
        override val facets: List<Facet> = listOf(
            BehavioralAnalyticsFacet(
                scenarioData = {
                    StartNavigate(
                        componentName = ComponentName.LocationServicesModal.value,
                        usageContext = usageContext,
                        itemIndex = index.toLong(),
                        pageName = AppPageName.InStoreLocation,
                        dataClassification = StartNavigate.DataClassification.HighlyPrivateLinkedPersonalInformation
                    )
                }
            ),
            BehavioralAnalyticsFacet.Scenario(
                scenario = {
                    StartNavigateScenario(
                        pageName = AppPageName.InStoreLocation.getAnalyticsPageName(),
                        componentName = ComponentName.LocationServicesModal,
                        usageContext = UsageContext.Custom(usageContext),
                        exitApp = StartNavigateExitApp.IsNotLeavingApp,
                        itemIndex = index
                    )
                }
            )
        )
    }

    /**
     * In-Store Location Init App Event
     */
    public object InitAppEvent : Event {
        /**
         * As an object with no parameters, this event builds one shared facet list when the object
         * is first initialized, and every report reuses that list. Both facets record a page view
         * of InStoreLocation, the raw AppPageName for PageView and its converted analytics name
         * for InitAppScenario.
         */
        override val facets: List<Facet> = listOf(
            BehavioralAnalyticsFacet(
                scenarioData = {
                    PageView(
                        pageName = AppPageName.InStoreLocation,
                        dataClassification = PageView.DataClassification.HighlyPrivateLinkedPersonalInformation
                    )
                }
            ),
            BehavioralAnalyticsFacet.Scenario(
                scenario = {
                    InitAppScenario(
                        pageName = AppPageName.InStoreLocation.getAnalyticsPageName()
                    )
                }
            )
        )
    }
}
