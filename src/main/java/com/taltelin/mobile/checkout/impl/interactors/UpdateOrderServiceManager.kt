/*
 * Adds or removes a promo code on an order through the checkout service and reduces the result to
 * a pair of response body and user-facing error info. Both public suspend methods build an
 * ApplyPromoRequest with the banner key and an ADD or REMOVE action, then run the blocking
 * promoCall on the IO dispatcher. Only one side of the pair is set: the body on success, the
 * error's user info on an HTTP failure, or a fixed generic message when the call throws an
 * IOException.
 */
package com.taltelin.mobile.checkout.impl.interactors

import androidx.annotation.VisibleForTesting
import com.taltelin.mobile.banner.TaltelinBanner
import com.taltelin.mobile.checkout.provider.CheckoutService
import com.taltelin.mobile.checkout.provider.create_order.CreateOrderErrorResponseV5
import com.taltelin.mobile.checkout.provider.create_order.UserInfo
import com.taltelin.mobile.checkout.provider.createorder.CreateOrderResponse
import com.taltelin.mobile.checkout.provider.updateorder.Action
import com.taltelin.mobile.checkout.provider.updateorder.ApplyPromoRequest
import com.taltelin.mobile.checkout.provider.updateorder.PromoCode
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UpdateOrderServiceManager @Inject constructor(
    private val taltelinBanner: TaltelinBanner,
    private val checkoutService: CheckoutService
) {

    /**
     * Call to add a promo to an order.
     */
    suspend fun addPromoCode(orderId: String, code: String): Pair<CreateOrderResponse?, UserInfo?> {
        val body = ApplyPromoRequest(
            orderId = orderId,
            banner = taltelinBanner.bannerKey,
            promoCode = PromoCode(code = code, action = Action.ADD)
                 )

        return withContext(Dispatchers.IO) { promoCall(body = body) }
    }

    /**
     * Call to remove a promo from an order.
     */
    suspend fun removePromoCode(orderId: String, code: String): Pair<CreateOrderResponse?, UserInfo?> {
        val body = ApplyPromoRequest(
            orderId = orderId,
            banner = taltelinBanner.bannerKey,
            promoCode = PromoCode(code = code, action = Action.REMOVE)
                 )

        return withContext(Dispatchers.IO) { promoCall(body = body) }
    }

    private fun promoCall(body: ApplyPromoRequest): Pair<CreateOrderResponse?, UserInfo?> {
        return try {
            // execute() blocks the calling thread, which is why both callers switch to
            // Dispatchers.IO first; exceptions other than IOException are not caught here and
            // reach the caller.
            val response = checkoutService.applyPromoCode(body).execute()
            if (response.isSuccessful) {
                response.body() to null
            } else {
                // If the error is null, the user info side is null too, so both sides of the pair
                // can be null.
                null to (response.error() as CreateOrderErrorResponseV5?)?.userInfo
            }
        } catch (e: IOException) {
            null to UserInfo(message = GENERIC_PROMO_ERROR)
        }
    }

    companion object {
        /**
         * Internal and visible for testing so tests can compare against this exact message.
         */
        @VisibleForTesting
        internal const val GENERIC_PROMO_ERROR =
            "Sorry, but we can't process promo codes right now. You can check out without promos, or try again later."
    }
}
