/*
 * Defines the analytics event sent when a link in the pharmacy footer is tapped. Each read of
 * facets builds a new two-element list: a behavioral StartNavigate record and a scenario record.
 * Both records carry the same footer component name and the My Prescriptions page, so the two
 * reports describe a single tap.
 */
package com.taltelin.mobile.pharmacy.impl.footer.util

import com.taltelin.analytics.BehavioralAnalyticsFacet
import com.taltelin.analytics.scenarios.StartNavigate
import com.taltelin.analytics.values.AppPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateExitApp
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateScenario
import com.taltelin.telemetry.Event
import com.taltelin.telemetry.facet.Facet

/** The pharmacy hub footer's analytics. */
sealed class PharmacyFooterAnalyticEvent : Event {
    /** A footer link was tapped; a [destination] means the link leaves the app for that address. */
    data class FooterNavigateEvent(val usageContext: String, val destination: String?) : PharmacyFooterAnalyticEvent() {
        override val facets: List<Facet>
            get() = listOf(
                BehavioralAnalyticsFacet {
                    // destination is passed through as it is, null included. The data
                    // classification marks this record as protected health information.
                    StartNavigate(
                        componentName = FOOTER,
                        usageContext = usageContext,
                        pageName = AppPageName.Myprescriptions,
                        destination = destination,
                        dataClassification = StartNavigate.DataClassification.ProtectedHealthInformation
                    )
                },
                BehavioralAnalyticsFacet.Scenario {
                    // exitApp is derived from destination: null gives IsNotLeavingApp, and a value
                    // such as "x" gives IsLeavingApp("x").
                    StartNavigateScenario(
                        pageName = AnalyticsPageName.Rx.MyPrescriptions,
                        componentName = ComponentName.Custom(FOOTER),
                        usageContext = UsageContext.Custom(usageContext),
                        exitApp = destination?.let { StartNavigateExitApp.IsLeavingApp(it) } ?: StartNavigateExitApp.IsNotLeavingApp
                    )
                }
            )
    }

    /**
     * Private, so FOOTER is the one component name that both facets share, and it is not visible
     * outside this hierarchy.
     */
    private companion object {
        const val FOOTER = "pharmacy footer"
    }
}
