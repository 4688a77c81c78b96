/*
 * Builds the analytics for a find-similar-items search on the shopping list, one instance per
 * search, carrying the matches and the searched item name. Its facets list is filled once at
 * construction. It holds a scenario-style InternalSearchScenario and a raw InternalSearch event
 * that report the same name and match count, so the two stay consistent.
 */
package com.taltelin.mobile.shoppinglist.impl.analytics.event

import com.taltelin.analytics.BehavioralAnalyticsFacet
import com.taltelin.analytics.definitions.InternalSearchSearch
import com.taltelin.analytics.scenarios.InternalSearch
import com.taltelin.analytics.values.AppPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.InternalSearchComponent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.InternalSearchScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.InternalSearchType
import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.telemetry.facet.Facet

/**
 * As a data class, two events with equal similarItems and itemName compare equal; facets is
 * declared in the body and plays no part in equality.
 */
data class FindSimilarItemsEvent(
    val similarItems: List<CartProduct>,
    val itemName: String
) : ShoppingListEvent() {
    override val facets: List<Facet> = listOf(
        BehavioralAnalyticsFacet.Scenario {
            InternalSearchScenario(
                InternalSearchComponent.ListSearch(0),
                AnalyticsPageName.CartAndList.List,
                similarItems.size,
                itemName,
                null,
                InternalSearchType.List
            )
        },

        BehavioralAnalyticsFacet {
            // The match count is widened to Long and passed twice after a leading 0L. With three
            // similar items the search carries 0L, 3L, 3L, while the scenario entry above gets 3.
            InternalSearch(
                componentName = InternalSearch.ComponentName.ListSearch,
                search = InternalSearchSearch(
                    0L,
                    similarItems.size.toLong(),
                    similarItems.size.toLong(),
                    itemName,
                    InternalSearchSearch.SearchType.List,
                    null,
                    null,
                    null
                ),
                appPageName = AppPageName.ShoppingList,
                searchExecutionMethod = InternalSearch.SearchExecutionMethod.Search,
                dataClassification = InternalSearch.DataClassification.HighlyPrivateLinkedPersonalInformation
            )
        }
    )
}
