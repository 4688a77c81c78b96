package com.taltelin.mobile.coupon.reformation.cache

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Keeps which coupons are loaded to the card, for the coupon sub-groups (the categories that the
 * coupon filters count).
 */
@Singleton
class CouponSubGroupMapperInteractor @Inject constructor() {
    private val loadedCouponIds = MutableStateFlow<Set<String>>(emptySet())

    /** The ids of the coupons loaded to the card in this session. */
    val couponsLoadedToCard: StateFlow<Set<String>> get() = loadedCouponIds

    fun handleCouponLoadedToCardForCouponSubGroupMapper(couponId: String, addedToCard: Boolean) {
        loadedCouponIds.value = if (addedToCard) loadedCouponIds.value + couponId else loadedCouponIds.value - couponId
    }
}
