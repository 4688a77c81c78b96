/*
 * Turns one coupon view into analytics data for a list screen. The constructor values (scope,
 * coupon, position, analytics data and modality) feed two payload builders, so both describe the
 * same view. One is a behavioral ViewCoupon record and the other is a ViewCouponScenario. The
 * facet list is built when the event is created, so the inputs should be ready by then.
 */
package com.taltelin.mobile.coupon.list.analytics

import com.taltelin.analytics.BehavioralAnalyticsFacet
import com.taltelin.analytics.scenarios.ViewCoupon
import com.taltelin.mobile.analytics.transform.toAnalyticsCouponCardCoupon
import com.taltelin.mobile.analytics.transform.toAnalyticsViewCoupon
import com.taltelin.mobile.analytics.transform.toAnalyticsViewCouponProduct
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ViewCouponRecipe
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ViewCouponScenario
import com.taltelin.mobile.coupon.analytics.mapper.CouponAnalyticsProductMapper
import com.taltelin.mobile.coupon.analytics.mapper.CouponAnalyticsSearchMapper
import com.taltelin.mobile.coupon.analytics.model.CouponAnalytics
import com.taltelin.mobile.coupon.analytics.transform.toViewCouponSearch
import com.taltelin.mobile.coupon.common.util.analytics.Position
import com.taltelin.mobile.coupon.list.model.AnalyticsScopeWithViewCoupon
import com.taltelin.mobile.digitalcoupons.domain.BaseCoupon
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.telemetry.Event
import com.taltelin.telemetry.facet.Facet

/**
 * Analytics event for viewing a coupon.
 */
data class ViewCouponEvent(
    val scope: AnalyticsScopeWithViewCoupon,
    val coupon: BaseCoupon,
    val itemIndex: Position,
    val analytics: CouponAnalytics,
    val activeModalityType: ModalityType,
    val isModalityDisplayed: Boolean = true,
) : Event {

    /**
     * The list is set up when the object is made, so copy() on this data class builds new facets
     * from the copied values.
     */
    @Suppress("MaxLineLength")
    override val facets: List<Facet> = listOf(
        BehavioralAnalyticsFacet {
            // The position becomes a Long on the one-based scale, so the third card gives 3.
            // products is null when productData or its product is missing. productSpecificInfo is
            // always null, and the classification is fixed at highly private linked personal
            // information.
            ViewCoupon(
                false,
                viewCouponComponentName = scope.viewCouponComponentName.value.value,
                viewCoupon = coupon.toAnalyticsCouponCardCoupon(isModalitiesEnabled = isModalityDisplayed),
                cardPositionId = itemIndex.oneBasedPosition.toLong(),
                appPageName = scope.appPageName,
                products = analytics.productData?.product?.toAnalyticsViewCouponProduct(
                    activeModalityType,
                ),
                productSpecificInfo = null,
                productSearch = analytics.toViewCouponSearch(),
                selectedBrowseCategoryWithHyphens = analytics.selectedBrowseCategoryWithHyphens,
                dataClassification =
                ViewCoupon.DataClassification.HighlyPrivateLinkedPersonalInformation,
            )
        },
        BehavioralAnalyticsFacet.Scenario {
            // This takes the wrapped component name and scope.pageName, where the record above
            // takes the unwrapped value and appPageName. The single coupon goes in a one-item
            // list. Each search field is null when searchData is absent. The recipe flag is always
            // IsNotFromRecipe, and pdpPosition stays an Int on the same one-based scale.
            ViewCouponScenario(
                viewCouponComponentName =
                scope.viewCouponComponentName,
                viewCouponPageName = scope.pageName,
                viewCoupon = listOf(
                    coupon.toAnalyticsViewCoupon(
                        analytics.couponSectionData?.isPickupAndDeliveryToggleEnabled,
                        analytics.couponSectionData?.spanCount,
                    ),
                ),
                viewCouponSearch = CouponAnalyticsSearchMapper.buildViewCouponSearch(
                    searchTerm = analytics.searchData?.term,
                    searchType = analytics.searchData?.type?.analyticsSearchType,
                    productSearchId = analytics.searchData?.productSearchId,
                ),
                viewCouponRecipe = ViewCouponRecipe.IsNotFromRecipe,
                viewCouponProduct =
                CouponAnalyticsProductMapper.buildViewCouponProduct(
                    analytics.productData?.product,
                    activeModalityType,
                ),
                selectedBrowseCategoryWithHyphens = analytics.selectedBrowseCategoryWithHyphens,
                pdpPosition = itemIndex.oneBasedPosition,
            )
        },
    )
}
