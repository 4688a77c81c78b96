package com.taltelin.mobile.checkout.impl.ui.revieworder.legacypromos.analytics

import com.taltelin.analytics.BehavioralAnalyticsFacet
import com.taltelin.analytics.scenarios.AddPromoCode
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddPromoCodeComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddPromoCodeScenario
import com.taltelin.mobile.checkout.CheckoutType
import com.taltelin.mobile.checkout.impl.utils.toLegacyAnalyticsSubmitOrderPageName
import com.taltelin.mobile.checkout.impl.utils.toReviewOrderAppPageName
import com.taltelin.telemetry.Event
import com.taltelin.telemetry.facet.Facet
import java.util.Locale

/**
 * The sealed class to provide behavioral analytics events for promo and coupon.
 */
sealed class PromoAnalyticsEvents : Event {
    /**
     * Event to capture behavioral analytics of add promotion with checkout type.
     */
    data class AddPromoCodeEvent(
        val checkoutType: CheckoutType,
        val promoCode: String
    ) : PromoAnalyticsEvents() {
        /**
         * Built once when the event is created, so one record call reports the promo code through
         * both facets below.
         */
        override val facets: List<Facet> = listOf(
            BehavioralAnalyticsFacet.Scenario {
                // Legacy scenario facet uses the submit-order page name. Locale.US keeps
                // lowercasing stable on devices with locale-specific casing rules.
                AddPromoCodeScenario(
                    checkoutType.toLegacyAnalyticsSubmitOrderPageName(),
                    promoCode.lowercase(Locale.US),
                    // Promo codes are added on the review order step.
                    AddPromoCodeComponentName.CheckoutStep3
                )
            },
            BehavioralAnalyticsFacet {
                // Newer schema uses the review-order page name and marks the code as highly
                // private linked personal information.
                AddPromoCode(
                    // Promo codes are added on the review order step.
                    componentName = AddPromoCode.ComponentName.CheckoutStep3,
                    page = checkoutType.toReviewOrderAppPageName(),
                    promoCode = promoCode.lowercase(Locale.US),
                    dataClassification = AddPromoCode.DataClassification.HighlyPrivateLinkedPersonalInformation
                )
            }
        )
    }
}
