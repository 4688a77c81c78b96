package com.taltelin.mobile.coupon.list.analytics

import com.taltelin.analytics.BehavioralAnalyticsFacet
import com.taltelin.analytics.scenarios.LoadCoupon
import com.taltelin.mobile.analytics.transform.toAnalyticsCouponCardCoupon
import com.taltelin.mobile.analytics.transform.toAnalyticsLoadCoupon
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.LoadCouponRecipe
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.LoadCouponScenario
import com.taltelin.mobile.coupon.analytics.mapper.CouponAnalyticsProductMapper
import com.taltelin.mobile.coupon.analytics.mapper.CouponAnalyticsSearchMapper
import com.taltelin.mobile.coupon.analytics.model.CouponAnalytics
import com.taltelin.mobile.coupon.common.util.analytics.Position
import com.taltelin.mobile.coupon.list.model.AnalyticsScopeWithLoadCoupon
import com.taltelin.mobile.digitalcoupons.domain.BaseCoupon
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.telemetry.Event
import com.taltelin.telemetry.facet.Facet

/**
 * Represents the action of Loading a Coupon
 *
 * @param scope captures app-state and screen-specific elements
 * @param coupon object model that maps data for Coupons
 * @param analytics Captures Search Id (From Search Flow) and Product Id (From Enterprise Search Results)
 * @param position Captures the position of the coupon in the list
 */
internal data class LoadCouponEvent(
    val scope: AnalyticsScopeWithLoadCoupon,
    val coupon: BaseCoupon,
    val analytics: CouponAnalytics,
    val position: Position,
    val activeModalityType: ModalityType,
    val isModalityDisplayed: Boolean = true
): Event {

    /**
     * Each load is reported through two facets built from the same inputs: the behavioral
     * LoadCoupon schema and the legacy LoadCouponScenario. A field added to one is not carried to
     * the other, so keep both in step.
     */
    override val facets: List<Facet> = listOf(
        BehavioralAnalyticsFacet {
            // The rank is one-based, so the first coupon in the list reports 1. When
            // analytics.searchData is null, the term, type and search id all reach the mapper as
            // null. The coupon card is built with modalities enabled per isModalityDisplayed.
            LoadCoupon(
                couponCardCoupon = listOf(
                    coupon.toAnalyticsCouponCardCoupon(
                        isModalitiesEnabled = isModalityDisplayed
                    )
                ),
                loadCouponComponentName = scope.loadCouponComponentName.value,
                loadCouponElementRank = position.oneBasedPosition.toLong(),
                appPageName = scope.appPageName,
                couponSearch = CouponAnalyticsSearchMapper.buildLoadCouponSearch(
                    contextId = analytics.searchData?.term,
                    searchType = analytics.searchData?.type?.analyticsSearchType,
                    searchId = analytics.searchData?.productSearchId
                ),
                dataClassification = LoadCoupon.DataClassification.HighlyPrivateLinkedPersonalInformation
            )
        },
        BehavioralAnalyticsFacet.Scenario {
            // The legacy scenario gets the same one-based position as category, and the component
            // name object rather than its value. The recipe category is always IsNotFromRecipe
            // here.
            LoadCouponScenario(
                loadCouponComponentName = scope.loadCouponComponentName,
                pageName = scope.pageName,
                productData = CouponAnalyticsProductMapper.buildLoadCouponProduct(
                    couponProduct = analytics.productData?.product,
                    activeModalityType = activeModalityType,
                ),
                loadCouponData = listOf(coupon.toAnalyticsLoadCoupon(
                    couponSectionData = analytics.couponSectionData?.isPickupAndDeliveryToggleEnabled,
                    spanCount = analytics.couponSectionData?.spanCount,
                    offerCategory = analytics.selectedBrowseCategoryWithHyphens
                )),
                category = position.oneBasedPosition,
                loadCouponSearch = CouponAnalyticsSearchMapper.buildLegacyLoadCouponSearch(
                    contextId = analytics.searchData?.term,
                    searchType = analytics.searchData?.type?.analyticsSearchType,
                    searchId = analytics.searchData?.productSearchId
                ),
                recipeLoadCouponCategory = LoadCouponRecipe.IsNotFromRecipe,
            )
        },
    )
}
