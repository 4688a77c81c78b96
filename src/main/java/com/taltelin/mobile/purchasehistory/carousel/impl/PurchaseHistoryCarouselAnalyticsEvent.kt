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
 * The two events are identical apart from the usage context string, so a change to one usually
 * belongs in the other.
 */
object PurchaseHistoryCarouselAnalyticsEvent {
    const val usageContextA = "review substitutions"
    const val usageContextB = "review your substitutions by x"

    /**
     * @param position UI position of carousel item (one based)
     */
    data class NavigateToSubsReviewA(val position: Int) : Event {
        /**
         * Each event records two facets that carry the same one-based position: once as
         * partialOrderIndex and once as partialOrderQuantity converted to Long.
         */
        override val facets: List<BehavioralAnalyticsFacet<out Any>> = listOf(
            BehavioralAnalyticsFacet.Scenario {
                StartNavigateScenario(
                    originPage = AppPageName.Home.analyticsPageName,
                    componentName = ComponentName.Home,
                    usageContext = UsageContext.Custom(usageContextA),
                    isLeavingApp = StartNavigateExitApp.IsNotLeavingApp,
                    partialOrderIndex = position
                )
            },
            BehavioralAnalyticsFacet {
                // The page name comes from ComponentName.Home while the source page is
                // AppPageName.Home.
                StartNavigate(
                    pageName = ComponentName.Home.value,
                    sourcePage = AppPageName.Home,
                    usageContext = usageContextA,
                    partialOrderQuantity = position.toLong(),
                    showsPersonalizedInfo =
                        StartNavigate.DataClassification.HighlyPrivateLinkedPersonalInformation
                )
            }
        )
    }
    /**
     * Mirrors NavigateToSubsReviewA with usageContextB. The position is also one-based.
     */
    data class NavigateToSubsReviewB(val position: Int) : Event {
        override val facets: List<BehavioralAnalyticsFacet<out Any>> = listOf(
            BehavioralAnalyticsFacet.Scenario {
                StartNavigateScenario(
                    originPage = AppPageName.Home.analyticsPageName,
                    componentName = ComponentName.Home,
                    usageContext = UsageContext.Custom(usageContextB),
                    isLeavingApp = StartNavigateExitApp.IsNotLeavingApp,
                    partialOrderIndex = position
                )
            },
            BehavioralAnalyticsFacet {
                StartNavigate(
                    pageName = ComponentName.Home.value,
                    sourcePage = AppPageName.Home,
                    usageContext = usageContextB,
                    partialOrderQuantity = position.toLong(),
                    showsPersonalizedInfo =
                        StartNavigate.DataClassification.HighlyPrivateLinkedPersonalInformation
                )
            }
        )
    }
}
