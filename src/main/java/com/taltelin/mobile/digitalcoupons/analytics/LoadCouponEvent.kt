/*
 * Builds a coupon-load analytics event with two facets from the same scope, product, modality and
 * optional product analytic: the newer LoadCoupon record and a legacy LoadCouponScenario. Helper
 * methods turn the product's base coupons and search data into each facet's shapes; the card list
 * keeps only the first coupon, while the legacy list maps them all. Search details are reported
 * only when the analytic says the product came from search.
 */
package com.taltelin.mobile.digitalcoupons.analytics

import androidx.annotation.VisibleForTesting
import com.taltelin.analytics.BehavioralAnalyticsFacet
import com.taltelin.analytics.definitions.CouponCardCoupon
import com.taltelin.analytics.scenarios.LoadCoupon
import com.taltelin.mobile.analytics.transform.ProductAnalyticBuilder
import com.taltelin.mobile.analytics.transform.getBaseCoupons
import com.taltelin.mobile.analytics.transform.toAnalyticsCouponCardCoupon
import com.taltelin.mobile.analytics.transform.toAnalyticsLoadCoupon
import com.taltelin.mobile.analytics.transform.toLoadCouponSearchType
import com.taltelin.mobile.analytics.transform.toLoadCouponSearchTypeLegacy
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.CouponValueBuilder
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.LoadCouponRecipe
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.LoadCouponScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.LoadCouponSearch
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.coupon.list.model.AnalyticsScopeWithLoadCoupon
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.productmanager.analytics.ProductAnalytic
import com.taltelin.telemetry.Event
import com.taltelin.telemetry.facet.Facet

class LoadCouponEvent(
    scope: AnalyticsScopeWithLoadCoupon,
    product: EnrichedProduct,
    activeModalityType: ModalityType,
    productAnalytic: ProductAnalytic? = null
) : Event {

    /**
     * Both lambdas capture the constructor arguments, so the two facets describe the same product
     * and search.
     */
    override val facets: List<Facet> = listOf(
        // BA Facet
        BehavioralAnalyticsFacet {
            // couponFilters and recipe are always null here, and the data classification is fixed
            // at the highly private linked level.
            LoadCoupon(
                componentName = scope.loadCouponComponentName.value,
                couponCards = getCouponCardCoupon(product),
                couponFilters = null,
                pageName = scope.appPageName,
                products = listOf(ProductAnalyticBuilder.getLoadCouponProduct(product, activeModalityType)),
                recipe = null,
                searchTerm = getProductSearchType(productAnalytic),
                dataClassification = LoadCoupon.DataClassification.HighlyPrivateLinkedPersonalInformation
            )
        },
        // Legacy Usage Analytics Facet
        BehavioralAnalyticsFacet.Scenario {
            // The legacy scenario takes the component name object itself rather than its value,
            // and always marks the load as not from a recipe.
            LoadCouponScenario(
                componentName = scope.loadCouponComponentName,
                pageName = scope.pageName,
                couponsList = getLegacyCoupons(product),
                searchType = getLegacyProductSearchType(productAnalytic),
                loadCouponRecipe = LoadCouponRecipe.IsNotFromRecipe,
                analyticData = listOf(
                    ProductAnalyticBuilder.getLoadCouponProductAnalyticData(
                        product,
                        activeModalityType
                    )
                ),
                productCategorySelectedBy = productAnalytic?.selectedCategory
            )
        }
    )

    // region getCouponCardCoupon
    // new logic
    @VisibleForTesting
    internal fun getCouponCardCoupon(product: EnrichedProduct): List<CouponCardCoupon> {
        // Only the first base coupon becomes a card, e.g. three coupons give a one-element list; a
        // null coupon list gives an empty list.
        return getBaseCoupons(product)
            ?.first()
            ?.toAnalyticsCouponCardCoupon()
            ?.let { listOf(it) }
            ?: emptyList()
    }

    // old legacy logic
    @VisibleForTesting
    internal fun getLegacyCoupons(product: EnrichedProduct): List<CouponValueBuilder.LoadCouponCoupon> {
        // Unlike the card list, every base coupon is mapped, with no store or retail offer
        // attached.
        return getBaseCoupons(product)
            ?.map {
                it.toAnalyticsLoadCoupon(couponStoreOffer = null, retailOffer = null)
            }
            ?: emptyList()
    }
    // endregion

    // region getProductSearchType
    @VisibleForTesting
    internal fun getProductSearchType(productAnalytic: ProductAnalytic?): com.taltelin.analytics.definitions.LoadCouponSearch? {
        // Yields null unless a search type exists and isFromSearch is true; a missing search term
        // becomes an empty string.
        return productAnalytic
            ?.searchType
            ?.takeIf { productAnalytic.isFromSearch }
            ?.toLoadCouponSearchType()
            ?.let {
                com.taltelin.analytics.definitions.LoadCouponSearch(
                    searchTerm = productAnalytic.searchTerm ?: "",
                    type = it,
                    productSearchIdentifier = productAnalytic.productSearchId
                )
            }
    }
    /**
     * Mirrors getProductSearchType but falls back to IsNotFromSearch, e.g. a null analytic or
     * isFromSearch false both give IsNotFromSearch.
     */
    @VisibleForTesting
    internal fun getLegacyProductSearchType(productAnalytic: ProductAnalytic?): LoadCouponSearch {
        return productAnalytic
            ?.searchType
            ?.takeIf { productAnalytic.isFromSearch }
            ?.toLoadCouponSearchTypeLegacy(productAnalytic.searchTerm ?: "")
            ?.let {
                // The converted type already carries the search term; the search id is passed as
                // it stands.
                LoadCouponSearch.IsFromSearch(
                    searchType = it,
                    searchId = productAnalytic.productSearchId
                )
            }
            ?: LoadCouponSearch.IsNotFromSearch
    }
    // endregion
}
