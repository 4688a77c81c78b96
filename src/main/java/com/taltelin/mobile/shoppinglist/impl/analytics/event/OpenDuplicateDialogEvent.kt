/*
 * Describes the analytics for opening the duplicate-list dialog from list details, as a stateless
 * singleton whose facets list is built once at object initialization. The list holds a
 * scenario-style StartNavigateScenario and a raw StartNavigate event. It mirrors the delete event
 * except for its usage-context label.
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

object OpenDuplicateDialogEvent : ShoppingListEvent() {
    /**
     * Both facets share this label, so one edit keeps them matching.
     */
    private const val DUPLICATE_LIST = "duplicate"

    override val facets: List<Facet> = listOf(
        BehavioralAnalyticsFacet.Scenario {
            StartNavigateScenario(
                pageName = AnalyticsPageName.CartAndList.List,
                componentName = ComponentName.ListDetails,
                usageContext = UsageContext.Custom(DUPLICATE_LIST),
                exitApp = StartNavigateExitApp.IsNotLeavingApp
            )
        },

        BehavioralAnalyticsFacet {
            // Here the component is sent as ListDetails.value and the page as
            // AppPageName.ShoppingList, while the scenario entry takes the typed ComponentName and
            // AnalyticsPageName values.
            StartNavigate(
                pageName = AppPageName.ShoppingList,
                componentName = ComponentName.ListDetails.value,
                usageContext = DUPLICATE_LIST,
                dataClassification = StartNavigate.DataClassification.HighlyPrivateLinkedPersonalInformation
            )
        }
    )
}
