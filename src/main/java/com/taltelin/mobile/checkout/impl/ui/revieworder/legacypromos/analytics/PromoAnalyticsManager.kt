package com.taltelin.mobile.checkout.impl.ui.revieworder.legacypromos.analytics

import com.taltelin.mobile.checkout.impl.domain.Checkout
import com.taltelin.telemetry.Telemeter
import java.util.Locale
import javax.inject.Inject

/**
 * The class to provide behavioral analytics for promo and coupon.
 */
class PromoAnalyticsManager @Inject constructor(
    private val telemeter: Telemeter,
    private val checkout: Checkout
) {

    /**
     * The method to fire the analytics event once promo added.
     */
    fun firePromoAddedEvent(promoCode: String) {
        // Lowercasing here and again inside the event gives the same result, so callers may pass
        // any casing.
        telemeter.record(
            PromoAnalyticsEvents.AddPromoCodeEvent(
                checkout.checkoutType,
                promoCode.lowercase(Locale.US)
            )
        )
    }
}
