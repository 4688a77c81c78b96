/*
 * Builds a telemetry Event for an item added to a list, and both of its facets draw on the same
 * constructor arguments. The behavioral AddToList record takes the V1 products, the Coupon list
 * and the AppPageName. The AddToListScenario takes the V0 products, the scenario coupons and the
 * AnalyticsPageName. The class keeps no state besides the facets list, which it fills once at
 * construction.
 */
package com.taltelin.mobile.startmycart.impl.analytics

import com.taltelin.analytics.BehavioralAnalyticsFacet
import com.taltelin.mobile.analytics.transform.AnalyticsProductValues
import com.taltelin.analytics.definitions.Coupon
import com.taltelin.analytics.definitions.WeeklyAd
import com.taltelin.analytics.scenarios.AddToList
import com.taltelin.analytics.values.AppPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.CouponValueBuilder
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductValueBuilder
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToListComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToListEvent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToListFilter
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToListPostOrder
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToListScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToListSearch
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToListSearchType
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToListWeeklyAd
import com.taltelin.telemetry.Event
import com.taltelin.telemetry.facet.Facet

/**
 * Only the last five parameters have defaults, so a plain call records no list count, no search,
 * and no coupons. The two product lists are passed on as given, and nothing checks that they
 * describe the same items.
 */
class SavingsAddToListEvent(
    componentName: ComponentName,
    appPageName: AppPageName,
    pageName: AnalyticsPageName,
    addToListEvent: AddToListEvent,
    addToListComponentName: AddToListComponentName,
    itemIndex: Long?,
    weeklyAd: WeeklyAd?,
    addToListWeeklyAd: AddToListWeeklyAd,
    productsV0: List<ProductValueBuilder.AddToListProduct>,
    productsV1: List<AnalyticsProductValues>,
    numberOfLists: Int? = null,
    isFromSearch: Boolean = false,
    searchTerm: String? = null,
    coupons: List<Coupon>? = null,
    addToListCoupons: List<CouponValueBuilder.AddToListCoupon>? = null
) : Event {
    /**
     * The order is fixed: the behavioral AddToList facet comes first and the scenario facet
     * second.
     */
    override val facets: List<Facet> = listOf(
        BehavioralAnalyticsFacet {
            // Here coupons stay null when absent, and numberOfLists widens to Long. The add-to-list
            // schema has no field for the search term or the weekly ad: they go out with the
            // scenario below.
            AddToList(
                componentName = componentName.value,
                coupons = coupons,
                listCount = numberOfLists?.toLong(),
                products = productsV1,
                itemIndex = itemIndex,
                pageName = appPageName,
                dataClassification = AddToList.DataClassification.HighlyPrivateLinkedPersonalInformation,
            )
        },
        BehavioralAnalyticsFacet.Scenario {
            // A search is always reported as Predictive, with its commas removed, so "milk, eggs"
            // becomes "milk eggs". orEmpty turns a null term into an empty string, and the second
            // Predictive argument is always null. Filter and post-order are hard-set to their "not
            // from" values. A null coupon list becomes an empty list, and a null itemIndex becomes
            // -1. A given index is narrowed from Long to Int, so 3L becomes 3.
            AddToListScenario(
                scenarioEvent = addToListEvent,
                componentName = addToListComponentName,
                pageName = pageName,
                addToListProducts = productsV0,
                scenarioSearch = if (isFromSearch) AddToListSearch.IsFromSearch(
                    searchType = AddToListSearchType.Predictive(
                        searchTerm?.replace(",",
                            ""
                        ).orEmpty(),
                        null
                    )
                ) else AddToListSearch.IsNotFromSearch,
                filter = AddToListFilter.IsNotFromFilter,
                postOrder = AddToListPostOrder.IsNotFromPostOrder,
                weeklyAd = addToListWeeklyAd,
                coupon = addToListCoupons ?: emptyList(),
                itemIndex = itemIndex?.toInt() ?: -1,
                numberOfLists = numberOfLists,
            )
        }
    )
}
