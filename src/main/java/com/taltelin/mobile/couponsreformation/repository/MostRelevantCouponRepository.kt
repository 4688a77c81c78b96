/*
 * Starts clipping or unclipping a product card's coupon and reports progress to a listener that
 * the caller passes in. Loading is delivered on the caller's thread before the method returns. The
 * interactor then runs in a coroutine on a fresh MainScope, and its Content or Error result is
 * passed to the same listener on the main dispatcher.
 */
package com.taltelin.mobile.couponsreformation.repository

import com.taltelin.mobile.Loading
import com.taltelin.mobile.couponsreformation.interactor.MostRelevantCouponLoadInteractor
import com.taltelin.mobile.couponsreformation.interactor.MostRelevantCouponRemoveInteractor
import javax.inject.Inject
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * Clips and unclips the most relevant coupons of product cards. Each listener hears Loading, then
 * the result, on the main thread.
 */
class MostRelevantCouponRepository @Inject constructor(
    private val loadInteractor: MostRelevantCouponLoadInteractor,
    private val removeInteractor: MostRelevantCouponRemoveInteractor,
) {
    fun loadMostRelevantCoupon(upc: String?, couponId: String, listener: MostRelevantCouponLoadInteractor.Listener) {
        listener.update(Loading)
        // Each call makes its own scope; the suspend execute runs there, and its Lce, already
        // turned into Error for the exceptions it catches, goes to the listener.
        MainScope().launch { listener.update(loadInteractor.execute(upc, couponId)) }
    }

    fun removeMostRelevantCoupon(upc: String?, couponId: String, listener: MostRelevantCouponRemoveInteractor.Listener) {
        listener.update(Loading)
        MainScope().launch { listener.update(removeInteractor.execute(upc, couponId)) }
    }
}
