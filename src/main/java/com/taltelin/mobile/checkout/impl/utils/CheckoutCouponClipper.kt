package com.taltelin.mobile.checkout.impl.utils

import com.taltelin.configuration_manager.manager.ConfigurationManager
import com.taltelin.mobile.checkout.CheckoutClipCouponsForOrder
import com.taltelin.mobile.checkout.impl.domain.Checkout
import com.taltelin.mobile.digitalcoupons.service.ws.CouponWebServiceAdapter

import javax.inject.Inject

import kotlin.random.Random

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class CheckoutCouponClipper @Inject constructor(
    private val quoteItemHelper: QuoteItemHelper,
    private val couponWebServiceAdapter: CouponWebServiceAdapter,
    private val configurationManager: ConfigurationManager,
    private val checkout: Checkout
) {
    /**
     * Attempts to clip the most relevant coupon for each quote cart item in a non-blocking
     * coroutine.
     */
    suspend fun clipMostRelevantCouponsForOrder() {
        // With the flag off, no items are resolved and no request is sent.
        val isFeatureEnabled = configurationManager
            .getConfiguration(CheckoutClipCouponsForOrder).isEnabled
        if (!isFeatureEnabled) {
            return
        }

        val resolvedQuoteCartItems = quoteItemHelper.getIncludedResolvedQuoteCartItems(
            checkout.selectedQuoteOption?.items, checkout.checkoutType
        )

        resolvedQuoteCartItems.forEach { quoteCartItem ->
            val couponCard = quoteCartItem.couponDetails ?: return@forEach
            val coupon = couponCard.mostRelevantCoupon ?: return@forEach

            // If the request fails, exceptions
            // will be silently swallowed and won't
            // interrupt the Checkout flow
            withContext(Dispatchers.IO) {
                runCatching {
                    // Any exception from the request or the delay is caught here, so one failed
                    // clip never stops the remaining items or the checkout flow.
                    couponWebServiceAdapter.addCouponsToCard(coupon.id)

                    // Delay for a small random time between requests.
                    val randomLong = Random.nextLong(150, 300)
                    // The upper bound of nextLong is exclusive, so each pause is 150 to 299 ms.
                    // Five coupons add at least 750 ms in total.
                    delay(randomLong)
                }
            }
        }
    }
}
