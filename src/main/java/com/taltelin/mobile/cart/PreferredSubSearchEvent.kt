/*
 * Defines the analytics events sent while a user searches for a preferred substitute product. Each
 * event builds a list of facets from its constructor values. Most events pair a scenario record
 * with a behavioral record describing the same action, so one value, such as a search term or item
 * index, is reported in both shapes. The sealed base class supplies a default description that
 * each subtype replaces. One nested event implements Event directly and reports only a scenario.
 */
package com.taltelin.mobile.cart

import com.taltelin.analytics.BehavioralAnalyticsFacet
import com.taltelin.analytics.definitions.InternalSearchSearch
import com.taltelin.analytics.scenarios.InternalSearch
import com.taltelin.analytics.scenarios.PageView
import com.taltelin.analytics.scenarios.StartNavigate
import com.taltelin.analytics.values.AppPageName
import com.taltelin.analytics.values.getAnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.InitAppScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.InternalSearchComponent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.InternalSearchScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.InternalSearchType
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateExitApp
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateScenario
import com.taltelin.telemetry.Event

sealed class PreferredSubSearchEvent : Event {

    /**
     * This is the default for subtypes that do not override it. Every PreferredSubSearchEvent
     * subtype shown overrides it.
     */
    open override val description: String = "Finding a Preferred Substitute Event"

    /**
     * This holds the shared usage-context text for both choose-this-item events. Editing it
     * changes the label in both the scenario and the StartNavigate records.
     */
    object CustomContext {
        const val chooseThisItem = "choose this item"
    }

    /**
     * This is a parameterless singleton fired when the substitute search page loads. It emits an
     * app-init scenario and a page view for the same page.
     */
    object SubstitutionsSearchPageLoaded : PreferredSubSearchEvent() {
        override val description = "Substitution search for products"

        override val facets: List<BehavioralAnalyticsFacet<*>> = listOf(
            BehavioralAnalyticsFacet.Scenario {
                // The scenario takes the converted analytics page name. The PageView below takes
                // the AppPageName value itself.
                InitAppScenario(
                    pageName = AppPageName.SearchProductsSubstitute.getAnalyticsPageName()
                )
            },
            BehavioralAnalyticsFacet {
                PageView(
                    pageName = AppPageName.SearchProductsSubstitute,
                    dataClassification = PageView.DataClassification.HighlyPrivateLinkedPersonalInformation,
                )
            }
        )
    }

    /**
     * This carries one finished search. searchId may be null. searchResultsTotal reaches only the
     * behavioral record, not the scenario.
     */
    data class SendSubstitutionSearch(
        val resultCount: Int,
        val searchTerm: String,
        val couponsCount: Int,
        val searchId: String?,
        val searchResultsTotal: Int
    ) : PreferredSubSearchEvent() {
        override val description = "Substitution search for products"

        override val facets: List<BehavioralAnalyticsFacet<*>> = listOf(
            BehavioralAnalyticsFacet.Scenario {
                // Arguments are positional, so their order must match the constructor.
                // couponsCount goes inside the component, and resultCount and searchTerm follow
                // the page name.
                InternalSearchScenario(
                    InternalSearchComponent.InternalSearch("", couponsCount),
                    AppPageName.SearchProductsSubstitute.getAnalyticsPageName(),
                    resultCount,
                    searchTerm,
                    null,
                    InternalSearchType.Natural
                )
            },
            BehavioralAnalyticsFacet {
                // The Int counts are widened to Long, so resultCount 12 becomes 12L. A null
                // searchId is sent as the four-letter text "null" rather than as a null value.
                InternalSearch(
                    InternalSearch.ComponentName.InternalSearch,
                    InternalSearchSearch(
                        couponsCount.toLong(),
                        resultCount.toLong(),
                        searchResultsTotal.toLong(),
                        searchTerm,
                        InternalSearchSearch.SearchType.Natural,
                        null,
                        null,
                        searchId ?: "null",
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        ""
                    ),
                    dataClassification = InternalSearch.DataClassification.HighlyPrivateLinkedPersonalInformation,
                    appPageName = AppPageName.SearchProductsSubstitute,
                    searchExecutionMethod = InternalSearch.SearchExecutionMethod.Search
                )
            }
        )
    }

    // Reported as a plain Event, outside the PreferredSubSearchEvent hierarchy
    data class ChooseThisItemNavigateCart(
        val index: Int,
        val productTitle: String,
    ) : Event {
        /**
         * The list type is narrowed to scenario facets, so this event sends no behavioral record.
         * The page name comes straight from AnalyticsPageName instead of being converted from
         * AppPageName. The component carries the chosen productTitle, and index is passed through
         * as the item position.
         */
        override val facets: List<BehavioralAnalyticsFacet.Scenario> = listOf(
            BehavioralAnalyticsFacet.Scenario {
                StartNavigateScenario(
                    pageName = AnalyticsPageName.Search.SubstituteProductSearch,
                    componentName = ComponentName.DynamicSubstitution(productTitle),
                    usageContext = UsageContext.Custom(CustomContext.chooseThisItem),
                    exitApp = StartNavigateExitApp.IsNotLeavingApp,
                    itemIndex = index,
                )
            }
        )
    }

    /**
     * Unlike the cart variant, this event extends the sealed class and emits both a scenario and a
     * StartNavigate record.
     */
    data class ChooseThisItemNavigateModify(
        val index: Int,
    ) : PreferredSubSearchEvent() {
        override val description = "Navigate to the Choose This Item screen"

        override val facets: List<BehavioralAnalyticsFacet<*>> = listOf(
            BehavioralAnalyticsFacet.Scenario {
                // The page name is converted from AppPageName, and the component is the fixed
                // InternalSearch value rather than a product-specific one.
                StartNavigateScenario(
                    pageName = AppPageName.SearchProductsSubstitute.getAnalyticsPageName(),
                    componentName = ComponentName.InternalSearch,
                    usageContext = UsageContext.Custom(CustomContext.chooseThisItem),
                    exitApp = StartNavigateExitApp.IsNotLeavingApp,
                    itemIndex = index,
                )
            },
            BehavioralAnalyticsFacet {
                // The same values are flattened here. The component becomes its string value, the
                // usage context becomes the raw text, and index becomes a Long, so 3 becomes 3L.
                StartNavigate(
                    dataClassification = StartNavigate.DataClassification.HighlyPrivateLinkedPersonalInformation,
                    componentName = ComponentName.InternalSearch.value,
                    usageContext = CustomContext.chooseThisItem,
                    pageName = AppPageName.SearchProductsSubstitute,
                    itemIndex = index.toLong(),
                )
            }
        )
    }
}
