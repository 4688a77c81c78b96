/*
 * Describes the analytics for deleting a shopping list as a stateless singleton whose facets list
 * pairs two records of the same navigation: a scenario-style StartNavigateScenario and a raw
 * StartNavigate event. Both use the DELETE_LIST label as usage context and the ListDetails
 * component, so they stay aligned. The list is built once, when the object initializes.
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

object DeleteListEvent : ShoppingListEvent() {
    /**
     * This is the only place the usage-context label is set, and both facets read it, so editing
     * it changes the two records together.
     */
    private const val DELETE_LIST = "delete"

    override val facets: List<Facet> = listOf(
        BehavioralAnalyticsFacet.Scenario {
            StartNavigateScenario(
                pageName = AnalyticsPageName.CartAndList.List,
                componentName = ComponentName.ListDetails,
                usageContext = UsageContext.Custom(DELETE_LIST),
                exitApp = StartNavigateExitApp.IsNotLeavingApp
            )
        },

        BehavioralAnalyticsFacet {
            StartNavigate(
                pageName = AppPageName.ShoppingList,
                componentName = ComponentName.ListDetails.value,
                usageContext = DELETE_LIST,
                dataClassification = StartNavigate.DataClassification.HighlyPrivateLinkedPersonalInformation
            )
        }
    )
}
