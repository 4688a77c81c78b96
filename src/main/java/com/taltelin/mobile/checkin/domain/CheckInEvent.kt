/*
 * Defines a closed set of telemetry events, one singleton for each check-in screen load, and each
 * event carries a text description and a list of analytics facets. Both events pair a scenario
 * facet, which starts an app-init scenario for the page, with a page-view facet for the same page.
 * That page view is classified as highly private linked personal information.
 */
package com.taltelin.mobile.checkin.domain

import com.taltelin.analytics.BehavioralAnalyticsFacet
import com.taltelin.analytics.scenarios.PageView
import com.taltelin.analytics.values.AppPageName
import com.taltelin.analytics.values.analyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.InitAppScenario
import com.taltelin.telemetry.Event

/**
 * Events mapped to specific actions on the Check-In screens provided in the checkin module.
 */
sealed class CheckInEvent : Event {
    /**
     * Because this is an object, its facets list is built once when the object is first used, and
     * every send of this event shares that list.
     */
    object CheckInLoaded : CheckInEvent() {
        override val description = "Load Check In Screen"
        override val facets: List<BehavioralAnalyticsFacet<*>> = listOf(
            BehavioralAnalyticsFacet.Scenario {
                // The scenario takes the page's analytics name, while the page view below takes
                // the page value itself, and both refer to MypurchasesCheckIn.
                InitAppScenario(pageName = AppPageName.MypurchasesCheckIn.analyticsPageName)
            },
            BehavioralAnalyticsFacet {
                PageView(
                    AppPageName.MypurchasesCheckIn,
                    dataClassification = PageView.DataClassification.HighlyPrivateLinkedPersonalInformation
                )
            }
        )
    }

    /**
     * Mirrors CheckInLoaded but uses the confirmation page in both facets, so a page change made
     * in only one facet leaves the two naming different pages.
     */
    object CheckInConfirmationLoaded : CheckInEvent() {
        override val description = "Load Check In Confirmation Screen"
        override val facets: List<BehavioralAnalyticsFacet<*>> = listOf(
            BehavioralAnalyticsFacet.Scenario {
                InitAppScenario(
                    pageName = AppPageName.MypurchasesCheckInConfirmation.analyticsPageName
                )
            },
            BehavioralAnalyticsFacet {
                PageView(
                    AppPageName.MypurchasesCheckInConfirmation,
                    dataClassification = PageView.DataClassification.HighlyPrivateLinkedPersonalInformation
                )
            }
        )
    }
}
