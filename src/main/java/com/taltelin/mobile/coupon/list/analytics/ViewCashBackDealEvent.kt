/*
 * Describes a cash back deal being viewed as a telemetry event with two facets: a behavioral
 * ViewCashBackDeal payload and a ViewCashBackDealScenario. Both read the page name and component
 * name from scope and the coupon's one-based position from itemIndex. Both also ask mtzUtil
 * whether the coupon is monetized and for its placement id, so any change to sponsorship handling
 * must be made in both facets.
 */
package com.taltelin.mobile.coupon.list.analytics

import com.taltelin.analytics.BehavioralAnalyticsFacet
import com.taltelin.analytics.scenarios.ViewCashBackDeal
import com.taltelin.mobile.analytics.transform.toAnalyticsViewCashBackCoupon
import com.taltelin.mobile.analytics.transform.toLegacyAnalyticsViewCashBackDeal
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ViewCashBackDealScenario
import com.taltelin.mobile.coupon.analytics.model.CouponAnalytics
import com.taltelin.mobile.coupon.common.util.analytics.Position
import com.taltelin.mobile.coupon.list.model.AnalyticsScopeWithViewCashBackDeal
import com.taltelin.mobile.digitalcoupons.domain.BaseCoupon
import com.taltelin.mobile.monetization.util.CouponMonetizationUtil
import com.taltelin.telemetry.Event
import com.taltelin.telemetry.facet.Facet

/**
 * The data class representing ViewCashBackDeal event
 *
 * @param scope captures app-state and screen-specific elements
 * @param coupon object model that maps data for Coupons
 * @param analytics Captures Search Id (From Search Flow) and Product Id (From Enterprise Search Results)
 * @param itemIndex Captures the position of the coupon in the list
 */
internal data class ViewCashBackDealEvent(
    val scope: AnalyticsScopeWithViewCashBackDeal,
    val coupon: BaseCoupon,
    val analytics: CouponAnalytics,
    val itemIndex: Position,
    val mtzUtil: CouponMonetizationUtil
) : Event {
    /**
     * The list is built once, when the event is constructed. Because it is declared in the class
     * body, Kotlin leaves it out of the data class equals, hashCode and toString.
     */
    override val facets: List<Facet> = listOf(
            BehavioralAnalyticsFacet {
                // The rank is one-based, so the first deal in the list reports 1. mtzUtil's
                // monetization answer and placement id go into the card as its sponsored-banner
                // override and sponsor id.
                ViewCashBackDeal(
                    couponsCard = listOf(
                        coupon.toAnalyticsViewCashBackCoupon(
                            isSponsoredBannerOverride = mtzUtil.isCouponCashBackDealMonetized(coupon),
                            overiddenSponsorId = mtzUtil.getCashBackDealPlacementID(coupon),
                        )
                    ),
                    couponComponentName = scope.viewCashBackDealComponentName.value,
                    couponElementRank = itemIndex.oneBasedPosition,
                    appPageName = scope.appPageName,
                    dataClassification = ViewCashBackDeal.DataClassification
                        .HighlyPrivateLinkedPersonalInformation
                )
            },
            BehavioralAnalyticsFacet.Scenario {
                // category takes the same one-based position as the other facet's rank.
                ViewCashBackDealScenario(
                    pageName = scope.pageName,
                    viewCashBackDealComponentName = scope.viewCashBackDealComponentName,
                    category = itemIndex.oneBasedPosition,
                    coupon = listOf(
                        coupon.toLegacyAnalyticsViewCashBackDeal(
                            isMonetized = mtzUtil.isCouponCashBackDealMonetized(coupon),
                            sponsorId = mtzUtil.getCashBackDealPlacementID(coupon)
                        )
                    )
                )
            }
        )
}
