package com.taltelin.mobile.couponsreformation.interactor

import javax.inject.Inject

/**
 * Finds the coupons of products by their UPCs, for the coupon lists.
 */
class CouponUpcInteractor @Inject constructor()
