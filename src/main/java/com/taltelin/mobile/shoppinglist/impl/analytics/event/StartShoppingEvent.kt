/*
 * Defines the start-shopping event, which bundles its scenario facet and its data facet as
 * behavioral analytics facets.
 */
package com.taltelin.mobile.shoppinglist.impl.analytics.event

import com.taltelin.analytics.BehavioralAnalyticsFacet
import com.taltelin.telemetry.facet.Facet

object StartShoppingEvent : ShoppingListEvent() {

    private const val START_SHOPPING_CONTEXT = "start shopping"

    /**
     * Being a getter, each read builds a new list: the scenario facet first, then the data facet,
     * each given a lambda that calls the matching facet object.
     */
    override val facets: List<Facet>
        get() = listOf(
            BehavioralAnalyticsFacet.Scenario { StartShoppingScenarioFacet() },
            BehavioralAnalyticsFacet { StartShoppingDataFacet() }
        )
}
