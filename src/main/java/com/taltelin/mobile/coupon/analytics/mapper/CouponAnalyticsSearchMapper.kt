/*
 * Turns the search that opened a coupon screen into the new and the legacy coupon analytics
 * values. Each builder checks the same pair, a term or context id and a search type, and reports
 * no search when either is null. The two legacy builders share viewCouponSearchType to tag the
 * term with its kind. The search id may be null even when a search is reported.
 */
package com.taltelin.mobile.coupon.analytics.mapper

import com.taltelin.analytics.definitions.LoadCouponSearch
import com.taltelin.analytics.definitions.ProductSearch
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ViewCouponSearch
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ViewCouponSearchType
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.LoadCouponSearch as LegacyLoadCouponSearch

/**
 * The search part of the coupon records: the search that a coupon screen was opened from, or none
 * when a term or its type is missing.
 */
object CouponAnalyticsSearchMapper {
    /**
     * Returns null instead of a not-from-search value; for example, ("milk", null, "s1") gives
     * null.
     */
    fun buildLoadCouponSearch(contextId: String?, searchType: ProductSearch.SearchType?, searchId: String?): LoadCouponSearch? =
        if (contextId == null || searchType == null) null else LoadCouponSearch(contextId, searchType, searchId)

    fun buildLegacyLoadCouponSearch(
        contextId: String?,
        searchType: ProductSearch.SearchType?,
        searchId: String?
    ): LegacyLoadCouponSearch =
        if (contextId == null || searchType == null) {
            LegacyLoadCouponSearch.IsNotFromSearch
        } else {
            LegacyLoadCouponSearch.IsFromSearch(viewCouponSearchType(searchType, contextId), searchId)
        }

    /**
     * For example, ("milk", Natural, null) gives IsFromSearch(Natural("milk"), null).
     */
    fun buildViewCouponSearch(searchTerm: String?, searchType: ProductSearch.SearchType?, productSearchId: String?): ViewCouponSearch =
        if (searchTerm == null || searchType == null) {
            ViewCouponSearch.IsNotFromSearch
        } else {
            ViewCouponSearch.IsFromSearch(viewCouponSearchType(searchType, searchTerm), productSearchId)
        }

    /**
     * The when has no else branch, so a new search type needs a branch here before this compiles.
     */
    fun viewCouponSearchType(searchType: ProductSearch.SearchType, term: String): ViewCouponSearchType =
        when (searchType) {
            ProductSearch.SearchType.Natural -> ViewCouponSearchType.Natural(term)
            ProductSearch.SearchType.Historical -> ViewCouponSearchType.Historical(term)
            ProductSearch.SearchType.Predictive -> ViewCouponSearchType.Predictive(term)
            ProductSearch.SearchType.MktgAttribute -> ViewCouponSearchType.MktgAttribute(term)
            ProductSearch.SearchType.Scan -> ViewCouponSearchType.Scan(term)
        }
}
