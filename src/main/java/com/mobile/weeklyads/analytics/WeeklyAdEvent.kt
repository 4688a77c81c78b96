/*
 * Models weekly ad analytics events (selecting an ad, viewing products, and running a search) as
 * subclasses of one sealed type that each implement the telemetry Event interface. Each event
 * keeps the caller's values as data class properties and builds its facets list when it is
 * constructed. Each list holds two entries: a scenario facet made from the scenario type, and a
 * behavioral facet made from the matching analytics definition. Both entries are built from the
 * same property values.
 */
package com.mobile.weeklyads.analytics

import android.graphics.RectF

import com.taltelin.analytics.BehavioralAnalyticsFacet
import com.taltelin.analytics.definitions.InternalSearchSearch
import com.taltelin.analytics.definitions.ViewProductProduct
import com.taltelin.analytics.definitions.ViewProductSearch
import com.taltelin.analytics.definitions.WeeklyAd
import com.taltelin.analytics.scenarios.InternalSearch
import com.taltelin.analytics.scenarios.SelectAd
import com.taltelin.analytics.scenarios.ViewProduct
import com.taltelin.analytics.values.getAppPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.EmpathyObjectValueBuilder
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductValueBuilder
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.InternalSearchComponent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.InternalSearchProduct
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.InternalSearchScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.InternalSearchType
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.SelectAdScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ViewProductComponent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ViewProductScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ZeroResults
import com.taltelin.telemetry.Event
import com.taltelin.telemetry.facet.Facet

/**
 * Being sealed, this type has only the three nested event subclasses shown here, so a `when` over
 * it can cover every case.
 */
sealed class WeeklyAdEvent {
    /**
     * Records which ad was picked and its position in the list, tagged with the page and the
     * component the ad was picked in.
     */
    data class SelectAdEvent(
        val pageName: AnalyticsPageName,
        val componentName: SelectAd.ComponentName,
        val itemIndex: Int,
        val flyerId: String,
        val nameOfAd: String
    ) : Event {
        /**
         * Unlike the scenario, the behavioral facet also receives `componentName`. Its page name
         * is derived with `getAppPageName` rather than passed through as is.
         */
        override val facets: List<Facet> = listOf(
            BehavioralAnalyticsFacet.Scenario {
                SelectAdScenario(
                    pageName = pageName,
                    itemIndex = itemIndex,
                    flyerId = flyerId,
                    nameOfAd = nameOfAd
                )
            },
            BehavioralAnalyticsFacet {
                // The Int `itemIndex` is widened to Long, so an index of 4 is sent as 4L. The data
                // classification is fixed for every ad selection.
                SelectAd(
                    componentName = componentName,
                    flyerId = flyerId,
                    nameOfAd = nameOfAd,
                    itemIndex = itemIndex.toLong(),
                    appPageName = pageName.getAppPageName(),
                    dataClassification = SelectAd.DataClassification.HighlyPrivateLinkedPersonalInformation
                )
            }
        )
    }

    /**
     * The caller supplies two product lists: `products` for the scenario facet and `viewProducts`
     * for the behavioral one. This code does not check that the two lists match.
     */
    data class ViewProductEvent(
        val pageName: AnalyticsPageName,
        val componentName: String,
        val component: ViewProductComponent,
        val weeklyAd: WeeklyAd,
        val products: List<ProductValueBuilder.ViewProductProduct>,
        val viewProducts: List<ViewProductProduct>,
        val search: ViewProductSearch?
    ) : Event {

        /**
         * `component` feeds only the scenario facet, while the string `componentName`, `weeklyAd`
         * and `search` feed only the behavioral facet.
         */
        override val facets: List<Facet> = listOf(
            BehavioralAnalyticsFacet.Scenario {
                ViewProductScenario(
                    pageName = pageName,
                    component = component,
                    products = products
                )
            },
            BehavioralAnalyticsFacet {
                // The bare `null` is a positional argument for the third parameter of
                // `ViewProduct`. Kotlin accepts it among named arguments only while it stays in
                // that declared position, so reordering the named arguments above it breaks the
                // call.
                ViewProduct(
                    componentName = componentName,
                    viewProducts = viewProducts,
                    null,
                    search = search,
                    weeklyAd = weeklyAd,
                    appPageName = pageName.getAppPageName(),
                    dataClassification = ViewProduct.DataClassification.HighlyPrivateLinkedPersonalInformation
                )
            }
        )
    }

    /**
     * Most fields default to null. `previousSearchTerm` has no default, so every caller must pass
     * it, even as null.
     */
    data class InternalSearchEvent(
        val componentName: InternalSearchComponent,
        val analyticsPageName: AnalyticsPageName,
        val searchResultsProducts: Int,
        val searchTerm: String,
        val itemIndex: Int? = null,
        val highlights: List<RectF>? = null,
        val previousSearchTerm: String?,
        val searchType: InternalSearchType,
        val empathy: EmpathyObjectValueBuilder.Query? = null,
        val zeroResults: ZeroResults? = null,
        val numberOfInStoreOnly: Int? = null,
        val numberOfUnavailableItems: Int? = null,
        val numberOfWaysToBuyItems: Int? = null,
        val products: List<InternalSearchProduct>? = null,
        val departmentData: String? = null,
        val textTyped: String? = null
    ) : Event {

        /**
         * The scenario facet receives nearly every field unchanged. The behavioral facet instead
         * builds a reduced search object from a few of them.
         */
        override val facets: List<Facet> = listOf(
            BehavioralAnalyticsFacet.Scenario {
                InternalSearchScenario(
                    // Page Information
                    componentName = componentName,
                    analyticsPageName = analyticsPageName,

                    // Search results
                    searchResultsProducts = searchResultsProducts,
                    zeroResults = zeroResults,

                    // Search Information
                    searchTerm = searchTerm,
                    previousSearchTerm = previousSearchTerm,
                    searchType = searchType,

                    // Empathy
                    empathy = empathy,

                    // Custom
                    textTyped = textTyped,
                    numberOfInStoreOnly = numberOfInStoreOnly,
                    numberOfUnavailableItems = numberOfUnavailableItems,
                    numberOfWaysToBuyItems = numberOfWaysToBuyItems,
                    products = products,
                    departmentData = departmentData
                )
            },
            BehavioralAnalyticsFacet {
                // The component name, search type and predictive option are constants here,
                // whatever `componentName` or `searchType` hold. Both record counts come from
                // `searchResultsProducts`, so 12 results gives 12L returned out of 12L total. A
                // null `itemIndex` is sent as 1L, while an `itemIndex` of 3 is sent as 3L.
                InternalSearch(
                    // Component name
                    name = InternalSearch.ComponentName.WeeklyAdSearch,

                    // Product Search Response Object
                    search = InternalSearchSearch(
                        0L,
                        recordsReturned = searchResultsProducts.toLong(),
                        totalRecords = searchResultsProducts.toLong(),
                        phrase = searchTerm,
                        searchType = InternalSearchSearch.SearchType.Predictive,
                        predictiveOption = InternalSearchSearch.PredictiveOption.Autocomplete,
                    ),

                    itemIndex = itemIndex?.toLong() ?: 1L,

                    appPageName = analyticsPageName.getAppPageName(),
                    dataClassification = InternalSearch.DataClassification.HighlyPrivateLinkedPersonalInformation
                )
            }
        )

    }
}
