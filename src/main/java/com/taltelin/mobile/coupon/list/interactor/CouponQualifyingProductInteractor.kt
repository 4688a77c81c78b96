package com.taltelin.mobile.coupon.list.interactor

import javax.inject.Inject

/**
 * The products a coupon is good for, shown under a coupon in the coupon lists.
 */
class CouponQualifyingProductInteractor @Inject constructor()
