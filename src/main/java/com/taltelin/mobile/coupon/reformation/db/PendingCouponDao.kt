package com.taltelin.mobile.coupon.reformation.db

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update

/**
 * The pending coupons, one per coupon id, kept while the app runs.
 */
@Singleton
class PendingCouponDao @Inject constructor() {
    private val pendingCoupons = MutableStateFlow<Map<String, PendingCoupon>>(emptyMap())

    fun getPendingCouponsFlow(): Flow<List<PendingCoupon>> = pendingCoupons.map { it.values.toList() }

    fun addPendingCoupon(pendingCoupon: PendingCoupon) {
        pendingCoupons.update { it + (pendingCoupon.couponId to pendingCoupon) }
    }

    fun getPendingCoupon(couponId: String): LiveData<PendingCoupon?> =
        pendingCoupons.map { it[couponId] }.asLiveData()

    /** The pending coupons now, for the job that loads them to the card. */
    fun getPendingCoupons(): List<PendingCoupon> = pendingCoupons.value.values.toList()

    /** Drops the pending coupon of [couponId], once it is loaded to the card or can't be. */
    fun removePendingCoupon(couponId: String) {
        pendingCoupons.update { it - couponId }
    }
}
