/*
 * Turns one shopper action on a product card's coupon into at most one telemetry record.
 * sendAnalyticEvent resolves the product, then either records a load event at once or builds a
 * view scenario that the shared tail of the method wraps in an event. Holds no state between
 * calls.
 */
package com.taltelin.mobile.digitalcoupons.utils

import com.taltelin.analytics.BehavioralAnalyticsFacet
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ViewCouponScenario
import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.coupon.analytics.model.CouponAnalytics
import com.taltelin.mobile.coupon.list.model.AnalyticsScopeWithLoadCoupon
import com.taltelin.mobile.coupon.list.model.AnalyticsScopeWithViewCoupon
import com.taltelin.mobile.digitalcoupons.analytics.LoadCouponEvent
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.productmanager.analytics.ProductAnalytic
import com.taltelin.telemetry.Event
import com.taltelin.telemetry.Telemeter
import com.taltelin.telemetry.facet.Facet
import javax.inject.Inject

/**
 * Reports what the shopper did with the coupon of a product card: loading it is a load-coupon
 * scenario, seeing more or its details a view-coupon scenario, both on the card's page; an error is
 * not reported.
 */
class ProductCouponAnalyticActionManager @Inject constructor(
    private val telemeter: Telemeter,
    private val lafSelectors: LAFSelectors
) {

    fun <T> sendAnalyticEvent(
        analyticsScope: T,
        action: ProductCouponAnalyticAction,
        cartProduct: CartProduct,
        productAnalytic: ProductAnalytic,
        couponAnalytics: CouponAnalytics,
        itemIndex: Int
    ) where T : AnalyticsScopeWithViewCoupon, T : AnalyticsScopeWithLoadCoupon {
        // The coupon's own product data wins, and the cart product is used only when it is null;
        // only the LOAD branch reads the result.
        val product = couponAnalytics.productData?.product ?: cartProduct
        val scenario = when (action) {
            ProductCouponAnalyticAction.LOAD -> {
                // With no active modality, the default modality type is reported.
                val modality = lafSelectors.activeModalityType() ?: ModalityType.defaultModalityType
                // Returning here skips the scenario wrapper below, so a load is recorded as a
                // LoadCouponEvent and never as a scenario.
                return telemeter.record(LoadCouponEvent(analyticsScope, product, modality, productAnalytic))
            }
            // Both actions build the same scenario, with an empty coupon list and the index
            // widened to Long.
            ProductCouponAnalyticAction.SEE_MORE, ProductCouponAnalyticAction.COUPON_VIEW_DETAIL -> ViewCouponScenario(
                component = analyticsScope.viewCouponComponentName,
                pageName = analyticsScope.pageName,
                coupons = emptyList(),
                itemIndex = itemIndex.toLong()
            )
            // Nothing is recorded for an error, and the action's message is not read.
            ProductCouponAnalyticAction.ERROR -> return
        }
        // Only SEE_MORE and COUPON_VIEW_DETAIL reach this point; the event's single facet is the
        // behavioral scenario built above.
        telemeter.record(object : Event {
            override val facets: List<Facet> = listOf(BehavioralAnalyticsFacet.Scenario { scenario })
        })
    }
}
