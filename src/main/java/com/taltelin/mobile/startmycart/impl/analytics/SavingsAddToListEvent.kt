package com.taltelin.mobile.startmycart.impl.analytics

import com.taltelin.analytics.BehavioralAnalyticsFacet
import com.taltelin.analytics.definitions.AddToListProduct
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
 * Reports one add-to-list action through two analytics schemas at once. Search is always reported
 * as predictive, and filter and post-order are always reported as not applicable.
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
    productsV1: List<AddToListProduct>,
    numberOfLists: Int? = null,
    isFromSearch: Boolean = false,
    searchTerm: String? = null,
    coupons: List<Coupon>? = null,
    addToListCoupons: List<CouponValueBuilder.AddToListCoupon>? = null
) : Event {
    /**
     * Each facet receives the same inputs. A change to one usually needs the matching change in
     * the other, or the two reports will disagree.
     */
    override val facets: List<Facet> = listOf(
        BehavioralAnalyticsFacet {
            // Here coupons stay null when absent, and numberOfLists widens to Long. The search
            // term is passed as given, with null becoming an empty string.
            AddToList(
                componentName = componentName.value,
                addToListSearch = if (isFromSearch) com.taltelin.analytics.definitions.AddToListSearch(
                    searchTerm = searchTerm.orEmpty(),
                    searchType = com.taltelin.analytics.definitions.AddToListSearch.SearchType.Predictive
                ) else null,
                coupons = coupons,
                numberOfLists = numberOfLists?.toLong(),
                weeklyAd = weeklyAd,
                product = productsV1,
                itemIndexOnScreen = itemIndex,
                pageType = appPageName,
                dataClassification = AddToList.DataClassification.HighlyPrivateLinkedPersonalInformation,
            )
        },
        BehavioralAnalyticsFacet.Scenario {
            // Here commas are stripped from the search term, so "milk, eggs" is sent as "milk
            // eggs". Absent coupons become an empty list, and a missing itemIndex becomes position
            // -1.
            AddToListScenario(
                event = addToListEvent,
                componentName = addToListComponentName,
                pageName = pageName,
                productV0 = productsV0,
                isFromSearch = if (isFromSearch) AddToListSearch.IsFromSearch(
                    searchType = AddToListSearchType.Predictive(
                        searchTerm?.replace(",",
                            ""
                        ).orEmpty(),
                        null
                    )
                ) else AddToListSearch.IsNotFromSearch,
                isFromFilter = AddToListFilter.IsNotFromFilter,
                isFromPostOrder = AddToListPostOrder.IsNotFromPostOrder,
                weeklyAd = addToListWeeklyAd,
                coupons = addToListCoupons ?: emptyList(),
                position = itemIndex?.toInt() ?: -1,
                numberOfLists = numberOfLists,
            )
        }
    )
}
