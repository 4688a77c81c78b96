/*
 * Builds a telemetry event for one loaded cash back coupon and reports it twice: through the
 * current LoadCashBackDeal model and through the legacy scenario. Both reports draw on the same
 * scope, coupon, position and monetization lookups, so they agree on slot, monetized flag and
 * placement ID.
 */
package com.taltelin.mobile.coupon.list.analytics

import com.taltelin.analytics.BehavioralAnalyticsFacet
import com.taltelin.analytics.scenarios.LoadCashBackDeal
import com.taltelin.mobile.analytics.transform.toAnalyticsLoadCashBackCoupon
import com.taltelin.mobile.analytics.transform.toLegacyAnalyticsLoadCashBackDeal
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.LoadCashBackDealScenario
import com.taltelin.mobile.coupon.analytics.model.CouponAnalytics
import com.taltelin.mobile.coupon.common.util.analytics.Position
import com.taltelin.mobile.coupon.list.model.AnalyticsScopeWithLoadCashBackDeal
import com.taltelin.mobile.digitalcoupons.domain.BaseCoupon
import com.taltelin.mobile.monetization.util.CouponMonetizationUtil
import com.taltelin.telemetry.Event
import com.taltelin.telemetry.facet.Facet

/**
 * Analytics event sent when a cash back deal is loaded, with both the current and the legacy scenario.
 */
class LoadCashBackDealEvent(
    val scope: AnalyticsScopeWithLoadCashBackDeal,
    val coupon: BaseCoupon,
    val analytics: CouponAnalytics,
    val position: Position,
    val mtzUtil: CouponMonetizationUtil,
) : Event {
    /**
     * The list holds two facets in a fixed order, the current model first and the legacy scenario
     * second.
     */
    override val facets: List<Facet> = listOf(
        BehavioralAnalyticsFacet {
            // The single coupon goes into a one-element list together with its monetized flag and
            // placement ID, both taken from mtzUtil.
            LoadCashBackDeal(
                listOf(coupon.toAnalyticsLoadCashBackCoupon(mtzUtil.isCouponCashBackDealMonetized(coupon), mtzUtil.getCashBackDealPlacementID(coupon))),
                scope.loadCashBackDealComponentName,
                position.oneBasedPosition,
                scope.appPageName,
                LoadCashBackDeal.DataClassification.HighlyPrivateLinkedPersonalInformation
            )
        },
        BehavioralAnalyticsFacet.Scenario {
            // Unlike the current model, this takes pageName and the legacy component name instead
            // of appPageName, and has no data classification argument.
            LoadCashBackDealScenario(
                scope.pageName,
                scope.legacyLoadCashBackDealComponentName,
                position.oneBasedPosition,
                listOf(coupon.toLegacyAnalyticsLoadCashBackDeal(mtzUtil.isCouponCashBackDealMonetized(coupon), mtzUtil.getCashBackDealPlacementID(coupon)))
            )
        },
    )
}
