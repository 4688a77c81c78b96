/*
 * Defines the telemetry event for the app version alert during onboarding, which sends one
 * behavioral facet and one scenario facet that both carry the same toolValue.
 */
package com.taltelin.mobile.onboarding.impl.analytics

import com.taltelin.analytics.BehavioralAnalyticsFacet
import com.taltelin.analytics.scenarios.UpdateApp
import com.taltelin.analytics.values.AppPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.UpdateAppScenario
import com.taltelin.telemetry.Event
import com.taltelin.telemetry.facet.Facet

sealed class AppUpdateEvent : Event {

    /**
     * Records the app version alert shown during onboarding,
     * together with its tool value.
     */
    data class AppUpdate(val toolValue: Boolean) : AppUpdateEvent() {
        /**
         * Each event instance holds its own facet list, and both lambdas read this instance's
         * toolValue, so the two records agree.
         */
        override val facets: List<Facet> = listOf(
            BehavioralAnalyticsFacet {
                // Tags the alert as shown on the Onboarding page, with the highly private linked
                // personal information classification.
                UpdateApp(
                    UpdateApp.ComponentName.AppVersionAlert,
                    AppPageName.Onboarding,
                    toolValue,
                    UpdateApp.DataClassification.HighlyPrivateLinkedPersonalInformation,
                )
            },
            BehavioralAnalyticsFacet.Scenario {
                UpdateAppScenario(
                    AnalyticsPageName.Onboarding.OnboardingPage,
                    toolValue,
                )
            },
        )
    }
}
