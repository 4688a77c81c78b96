package com.taltelin.mobile.authentication.action

import com.taltelin.mobile.digitalcoupons.repo.CouponRepo
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Reloads the signed-in shopper's coupons from the coupon service and tells the listener how it went. */
class AuthenticationCouponActionExecutor @Inject constructor(
    private val couponRepo: CouponRepo,
) : AuthenticationCouponRefreshAction {
    override fun refreshCoupons(forceRefresh: Boolean, listener: CouponRefreshListener) {
        CoroutineScope(Dispatchers.Main).launch {
            runCatching { couponRepo.refreshCoupons() }
                .onSuccess { listener.postOnSuccess() }
                .onFailure { listener.postOnFailure() }
        }
    }
}
