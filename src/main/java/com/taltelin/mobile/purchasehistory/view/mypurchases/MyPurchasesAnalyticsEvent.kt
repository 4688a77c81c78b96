/*
 * Defines the two substitution-review navigation events recorded by MyPurchasesAnalytics. Each
 * event carries the item index it is given and exposes two facets built from it: a
 * StartNavigateScenario with ComponentName.MyPurchases, the My Purchases page name and a custom
 * usage context, and a StartNavigate record with the same component, context and page plus a data
 * classification. The A and B events differ only in which usage-context constant they use, so a
 * change to one event's facets normally needs the same change in the other.
 */
package com.taltelin.mobile.purchasehistory.view.mypurchases

import com.taltelin.analytics.BehavioralAnalyticsFacet
import com.taltelin.analytics.scenarios.StartNavigate
import com.taltelin.analytics.values.AppPageName
import com.taltelin.analytics.values.analyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateExitApp
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateScenario
import com.taltelin.telemetry.Event

object MyPurchasesAnalyticsEvent {
    data class NavigateToSubsReviewA(
        val position: Int,
    ) :
        Event {
        /**
         * The facet list is built when the event is constructed; each facet is given a lambda that
         * creates its payload from position.
         */
        override val facets: List<BehavioralAnalyticsFacet<out Any>> =
            listOf(
                BehavioralAnalyticsFacet.Scenario {
                    // itemIndex is passed as the Int it arrived as, already one-based from
                    // MyPurchasesAnalytics; exitApp marks the navigation as staying inside the
                    // app.
                    StartNavigateScenario(
                        componentName = ComponentName.MyPurchases,
                        pageName = AppPageName.Mypurchases.analyticsPageName,
                        usageContext = UsageContext.Custom(usageContextA),
                        exitApp = StartNavigateExitApp.IsNotLeavingApp,
                        itemIndex = position,
                    )
                },
                BehavioralAnalyticsFacet {
                    // StartNavigate takes a Long index, so the same position is widened with
                    // toLong(), and it takes the component's string value rather than the
                    // ComponentName itself.
                    StartNavigate(
                        componentName = ComponentName.MyPurchases.value,
                        usageContext = usageContextA,
                        pageName = AppPageName.Mypurchases,
                        itemIndex = position.toLong(),
                        dataClassification = StartNavigate.DataClassification
                            .HighlyPrivateLinkedPersonalInformation,
                    )
                },
            )
    }

    data class NavigateToSubsReviewB(
        val position: Int,
    ) :
        Event {
        /**
         * Mirrors NavigateToSubsReviewA, swapping in usageContextB for both facets.
         */
        override val facets: List<BehavioralAnalyticsFacet<out Any>> =
            listOf(
                BehavioralAnalyticsFacet.Scenario {
                    StartNavigateScenario(
                        componentName = ComponentName.MyPurchases,
                        pageName = AppPageName.Mypurchases.analyticsPageName,
                        usageContext = UsageContext.Custom(usageContextB),
                        exitApp = StartNavigateExitApp.IsNotLeavingApp,
                        itemIndex = position,
                    )
                },
                BehavioralAnalyticsFacet {
                    StartNavigate(
                        componentName = ComponentName.MyPurchases.value,
                        usageContext = usageContextB,
                        pageName = AppPageName.Mypurchases,
                        itemIndex = position.toLong(),
                        dataClassification = StartNavigate.DataClassification
                            .HighlyPrivateLinkedPersonalInformation,
                    )
                },
            )
    }

    /**
     * Shared by both facets of each event, so the scenario and StartNavigate records always carry
     * identical usage-context text.
     */
    const val usageContextA = "review substitutions"
    const val usageContextB = "review your substitutions by x"
}
