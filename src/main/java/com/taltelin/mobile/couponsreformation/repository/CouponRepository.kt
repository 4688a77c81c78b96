package com.taltelin.mobile.couponsreformation.repository

import javax.inject.Inject

/**
 * The coupons of the reformed coupon service, handed to the coupon lists.
 */
class CouponRepository @Inject constructor()
