/*
 * Builds the analytics event for adding every product in a product-to-quantity map to a shopping
 * list at once, reported as two behavioral facets. The `facets` getter pairs a scenario facet,
 * whose product list comes from ShoppingListAnalyticBuilder, with a plain AddToList facet, whose
 * products come from converting the map with toAddToListProduct. Both facets use the AddAllCart
 * component name and the same list count. Because `facets` is a getter, both product lists are
 * rebuilt from the stored map and modality each time it is read.
 */
package com.taltelin.mobile.shoppinglist.impl.analytics.event

import androidx.compose.runtime.internal.StabilityInferred
import com.taltelin.analytics.BehavioralAnalyticsFacet
import com.taltelin.analytics.scenarios.AddToList
import com.taltelin.analytics.values.AppPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductValueBuilder
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToListComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToListFilter
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToListPostOrder
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToListScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToListSearch
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToListWeeklyAd
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.shoppinglist.impl.analytics.ShoppingListAnalyticBuilder
import com.taltelin.mobile.shoppinglist.impl.analytics.toAddToListProduct
import com.taltelin.telemetry.facet.Facet
import java.util.HashMap

/**
 * Fired when all items of a product quantity map are added to a list
 *
 * @property productQuantityMap A hashmap of EnrichedProduct and quantity
 * @property currentModality the current before modality
 * @property numberOfLists number of shopping list on the user account
 */
@StabilityInferred(parameters = 0)
internal data class AddAllItemsToListEvent(
    val productQuantityMap: HashMap<EnrichedProduct, Int>,
    val currentModality: ModalityType,
    val numberOfLists: Int
) : ShoppingListEvent() {

    /**
     * Takes the map and modality as arguments instead of reading the properties, although `facets`
     * only ever passes this event's own values; it returns whatever the builder produces.
     */
    private fun getScenarioAnalyticObject(
        productQuantityMap: HashMap<EnrichedProduct, Int>,
        currentModality: ModalityType
    ): List<ProductValueBuilder.AddToListProduct> {
        // Passes no shopping list, so the builder has only the map and the modality to work from.
        return ShoppingListAnalyticBuilder.buildProductAnalyticInfoForAddAllToList(
            shoppingList = null,
            productQuantityMap = productQuantityMap,
            currentModality = currentModality
        )
    }

    /**
     * A computed getter rather than a stored list, so each read runs both product conversions
     * again.
     */
    override val facets: List<Facet>
        get() = listOf(
            BehavioralAnalyticsFacet.Scenario {
                // The scenario event value is fully qualified so it is not confused with
                // ShoppingListEvent.AddToListEvent; the search, filter, post-order and weekly-ad
                // markers all say this add did not come from those sources, and the positional
                // null is left unset.
                AddToListScenario(
                    com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToListEvent.AddToList,
                    AddToListComponentName.AddAllCart,
                    AnalyticsPageName.CartAndList.List,
                    getScenarioAnalyticObject(productQuantityMap, currentModality),
                    AddToListSearch.IsNotFromSearch,
                    AddToListFilter.IsNotFromFilter,
                    AddToListPostOrder.IsNotFromPostOrder,
                    AddToListWeeklyAd.IsNotFromWeeklyAd,
                    null,
                    numberOfLists = numberOfLists
                )
            },
            BehavioralAnalyticsFacet {
                // componentName unwraps the string held by AddAllCart so both facets report the
                // same component; the page here is ShoppingList while the scenario uses
                // CartAndList.List, and the list count is widened to Long.
                AddToList(
                    componentName =
                        AddToListComponentName.AddAllCart.value.value,
                    products = productQuantityMap.toAddToListProduct(currentModality),
                    pageName = AppPageName.ShoppingList,
                    listCount = numberOfLists.toLong(),
                    dataClassification =
                        AddToList.DataClassification.HighlyPrivateLinkedPersonalInformation
                )
            }
        )
}
