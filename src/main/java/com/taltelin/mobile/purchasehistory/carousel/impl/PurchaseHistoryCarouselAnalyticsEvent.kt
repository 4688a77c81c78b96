/*
 * Describes the two analytics events sent when a Home carousel card opens substitution review.
 * Both classes carry a one-based position and build the same pair of facets, a
 * StartNavigateScenario and a StartNavigate record. They differ only in the usage-context string,
 * A or B. The facet list is built once when the event is created.
 */
package com.taltelin.mobile.purchasehistory.carousel.impl

import com.taltelin.analytics.BehavioralAnalyticsFacet
import com.taltelin.analytics.scenarios.StartNavigate
import com.taltelin.analytics.values.AppPageName
import com.taltelin.analytics.values.analyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateExitApp
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateScenario
import com.taltelin.telemetry.Event

/**
 * usageContextA and usageContextB are the only values that set the two events apart.
 */
object PurchaseHistoryCarouselAnalyticsEvent {
    const val usageContextA = "review substitutions"
    const val usageContextB = "review your substitutions by x"

    /**
     * @param position UI position of carousel item (one based)
     */
    data class NavigateToSubsReviewA(val position: Int) : Event {
        /**
         * Each event records two facets that carry the same one-based position: once as the
         * scenario's itemIndex and once as the record's itemIndex converted to Long.
         */
        override val facets: List<BehavioralAnalyticsFacet<out Any>> = listOf(
            BehavioralAnalyticsFacet.Scenario {
                // The scenario facet takes the page name through analyticsPageName and wraps the
                // context string in UsageContext.Custom; PurchaseHistoryCarouselAnalytics passes
                // position + 1, so the first carousel card is recorded with itemIndex 1.
                StartNavigateScenario(
                    pageName = AppPageName.Home.analyticsPageName,
                    componentName = ComponentName.Home,
                    usageContext = UsageContext.Custom(usageContextA),
                    exitApp = StartNavigateExitApp.IsNotLeavingApp,
                    itemIndex = position
                )
            },
            BehavioralAnalyticsFacet {
                // The component name comes from ComponentName.Home while the page is
                // AppPageName.Home.
                StartNavigate(
                    componentName = ComponentName.Home.value,
                    pageName = AppPageName.Home,
                    usageContext = usageContextA,
                    itemIndex = position.toLong(),
                    dataClassification =
                        StartNavigate.DataClassification.HighlyPrivateLinkedPersonalInformation
                )
            }
        )
    }
    /**
     * Same layout as NavigateToSubsReviewA, one-based position included, but every facet uses
     * usageContextB.
     */
    data class NavigateToSubsReviewB(val position: Int) : Event {
        override val facets: List<BehavioralAnalyticsFacet<out Any>> = listOf(
            BehavioralAnalyticsFacet.Scenario {
                StartNavigateScenario(
                    pageName = AppPageName.Home.analyticsPageName,
                    componentName = ComponentName.Home,
                    usageContext = UsageContext.Custom(usageContextB),
                    exitApp = StartNavigateExitApp.IsNotLeavingApp,
                    itemIndex = position
                )
            },
            BehavioralAnalyticsFacet {
                // The record facet needs the plain component string and a Long index, so position
                // 3 is sent as 3L, and it is classified as highly private linked personal
                // information.
                StartNavigate(
                    componentName = ComponentName.Home.value,
                    pageName = AppPageName.Home,
                    usageContext = usageContextB,
                    itemIndex = position.toLong(),
                    dataClassification =
                        StartNavigate.DataClassification.HighlyPrivateLinkedPersonalInformation
                )
            }
        )
    }
}
