/*
 * Records that a new shopping list was created by duplicating an existing one. The stateless
 * singleton holds one facets list, built once at object initialization, with a scenario-style
 * AddNewListScenario and a raw AddNewList event. Both name the ListDetails component and the
 * CreateListViaDuplication quick-list interaction, so an edit to one should be matched in the
 * other.
 */
package com.taltelin.mobile.shoppinglist.impl.analytics.event

import com.taltelin.analytics.BehavioralAnalyticsFacet
import com.taltelin.analytics.scenarios.AddNewList
import com.taltelin.analytics.values.AppPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddNewListComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddNewListScenario
import com.taltelin.telemetry.facet.Facet

object ListDuplicatedEvent : ShoppingListEvent() {
    override val facets: List<Facet> = listOf(
        BehavioralAnalyticsFacet.Scenario {
            AddNewListScenario(
                componentName = AddNewListComponentName.ListDetails,
                pageName = AnalyticsPageName.CartAndList.List,
                quickListInteraction = AnalyticsObject.QuickList.CreateListViaDuplication
            )
        },

        BehavioralAnalyticsFacet {
            // Unlike the scenario entry, this one also sets a data classification.
            AddNewList(
                componentName = AddNewList.ComponentName.ListDetails,
                appPageName = AppPageName.ShoppingList,
                quickListInteraction = AddNewList.QuickList.CreateListViaDuplication,
                dataClassification = AddNewList.DataClassification.HighlyPrivateLinkedPersonalInformation
            )
        }
    )
}
