package com.taltelin.mobile.coupon.list.model

/**
 * The screen a list of coupons is shown on, which the list's analytics name.
 */
interface AnalyticsScopeWithCoupons
