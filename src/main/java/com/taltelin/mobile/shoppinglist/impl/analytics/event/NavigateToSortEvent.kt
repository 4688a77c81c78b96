/*
 * Describes the analytics for navigating from list details to sorting all items, as a stateless
 * singleton with two facets: a scenario-style StartNavigateScenario and a raw StartNavigate event
 * that share the CUSTOM_USAGE_CONTEXT label. Unlike the sibling events, facets is a getter, so
 * every read builds a new list and new facet wrappers instead of reusing one.
 */
package com.taltelin.mobile.shoppinglist.impl.analytics.event

import com.taltelin.analytics.BehavioralAnalyticsFacet
import com.taltelin.analytics.scenarios.StartNavigate
import com.taltelin.analytics.values.AppPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateExitApp
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateScenario
import com.taltelin.telemetry.facet.Facet

object NavigateToSortEvent : ShoppingListEvent() {
    private const val CUSTOM_USAGE_CONTEXT = "sort all items"

    override val facets: List<Facet>
        get() = listOf(
            BehavioralAnalyticsFacet.Scenario {
                // The two trailing nulls are passed by position after the named arguments, so they
                // fill the next parameters of StartNavigateScenario in declaration order;
                // reordering that signature would shift which values they set.
                StartNavigateScenario(
                    pageName = AnalyticsPageName.CartAndList.List,
                    componentName = ComponentName.ListDetails,
                    usageContext = UsageContext.Custom(CUSTOM_USAGE_CONTEXT),
                    exitApp = StartNavigateExitApp.IsNotLeavingApp,
                    null,
                    null
                )
            },

            BehavioralAnalyticsFacet {
                StartNavigate(
                    pageName = AppPageName.ShoppingList,
                    componentName = ComponentName.ListDetails.value,
                    usageContext = CUSTOM_USAGE_CONTEXT,
                    dataClassification = StartNavigate.DataClassification.HighlyPrivateLinkedPersonalInformation
                )
            }
        )
}
