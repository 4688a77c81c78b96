/*
 * Builds the analytics record sent when a payment summary line on the order review page is
 * expanded or collapsed. OrderReviewToggleEvent turns the checkout type, line type, expand flag
 * and a fallback component name into two behavioral analytics facets, a legacy ToggleItScenario
 * and a ToggleIt event, so one toggle yields both reports.
 */
package com.taltelin.mobile.checkout.impl.ui.revieworder.analytics

import com.taltelin.analytics.BehavioralAnalyticsFacet
import com.taltelin.analytics.scenarios.ToggleIt
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ToggleItScenario
import com.taltelin.mobile.checkout.CheckoutType
import com.taltelin.mobile.checkout.impl.ui.revieworder.paymentsummaryreview.LineType
import com.taltelin.mobile.checkout.impl.utils.AnalyticCheckoutTransforms
import com.taltelin.mobile.checkout.impl.utils.toAnalyticsCheckoutPageName
import com.taltelin.telemetry.Event
import com.taltelin.telemetry.facet.Facet

/**
 * Analytics events for the review order UI.
 */
sealed class ToggleItEvents : Event {
    /**
     * Fixed label inherited by the events of this sealed class.
     */
    override val description: String
        get() = "OrderReview Analytics"

    /**
     * Tracks expanding or collapsing a payment summary line on the order review page.
     */
    data class OrderReviewToggleEvent(
        val checkoutType: CheckoutType,
        val lineType: LineType,
        val expand: Boolean,
        val customComponentName: String
    ) : ToggleItEvents() {
        /**
         * Each facet is a lambda that builds its payload, and both read the same expand flag:
         * expand = true reports Open in both, and false reports Closed in both.
         */
        override val facets: List<Facet> = listOf<Facet>(
            BehavioralAnalyticsFacet.Scenario {
                // The legacy report takes its page name from legacySubmitOrderAnalyticsPageName
                // rather than the toAnalyticsCheckoutPageName extension used by the ToggleIt facet
                // below.
                ToggleItScenario(
                    pageName = AnalyticCheckoutTransforms.legacySubmitOrderAnalyticsPageName(
                        checkoutType
                    ),
                    componentName = legacyComponent,
                    state = if (expand) AnalyticsObject.ToggledState.Open else
                        AnalyticsObject.ToggledState.Closed
                )
            },
            BehavioralAnalyticsFacet {
                // Its data classification marks this payload as highly private linked personal
                // information.
                ToggleIt(
                    componentName = component.value,
                    toggledState = if (expand) ToggleIt.ToggledState.Open else
                        ToggleIt.ToggledState.Closed,
                    pageName = checkoutType.toAnalyticsCheckoutPageName(),
                    dataClassification = ToggleIt.DataClassification.HighlyPrivateLinkedPersonalInformation
                )
            }
        )

        // Component reported by the legacy scenario.
        private val legacyComponent = when (lineType) {
            LineType.COUPONS -> ComponentName.CouponTotal
            LineType.PROMOS -> ComponentName.PromoTotal
            else -> ComponentName.Custom(customComponentName)
        }

        /**
         * Same mapping as legacyComponent, read through .value for ToggleIt. For example,
         * LineType.PROMOS gives PromoTotal, and any type other than COUPONS or PROMOS gives
         * Custom(customComponentName).
         */
        private val component = when (lineType) {
            LineType.COUPONS -> ComponentName.CouponTotal
            LineType.PROMOS -> ComponentName.PromoTotal
            else -> ComponentName.Custom(customComponentName)
        }
    }
}
