/*
 * Records the opening of the delete dialog for one list, named by `listName`, which
 * ShoppingListAnalytics.fireDeleteListDialogAnalytics passes in. The name is reported as the
 * component and "delete" as the usage context, once as a start-navigate scenario facet and once as
 * a plain StartNavigate facet.
 */
package com.taltelin.mobile.shoppinglist.impl.analytics.event

import androidx.compose.runtime.internal.StabilityInferred
import com.taltelin.analytics.BehavioralAnalyticsFacet
import com.taltelin.analytics.scenarios.StartNavigate
import com.taltelin.analytics.values.AppPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateExitApp
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateScenario
import com.taltelin.telemetry.facet.Facet

@StabilityInferred(parameters = 0)
internal data class DeleteListDialogEvent(val listName: String) : ShoppingListEvent() {
    companion object {
        /**
         * Shared by both facets so their usage context always matches.
         */
        private const val DELETE_LIST = "delete"
    }
    /**
     * Built once when the event is constructed, unlike the getter in the add-all event; `listName`
     * is a val, so the list never goes stale.
     */
    override val facets: List<Facet> =
        listOf(
            BehavioralAnalyticsFacet.Scenario {
                // The user stays inside the app, so the exit flag is IsNotLeavingApp.
                StartNavigateScenario(
                    pageName = AnalyticsPageName.CartAndList.List,
                    componentName = ComponentName.Custom(listName),
                    usageContext = UsageContext.Custom(DELETE_LIST),
                    exitApp = StartNavigateExitApp.IsNotLeavingApp
                )
            },
            BehavioralAnalyticsFacet {
                // Sends the raw list name string, marked with the highly private data
                // classification.
                StartNavigate(
                    componentName = listName,
                    usageContext = DELETE_LIST,
                    pageName = AppPageName.ShoppingList,
                    dataClassification =
                        StartNavigate.DataClassification.HighlyPrivateLinkedPersonalInformation
                )
            }
        )
}
