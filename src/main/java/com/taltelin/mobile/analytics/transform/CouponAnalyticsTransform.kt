package com.taltelin.mobile.analytics.transform

import com.taltelin.analytics.definitions.Coupon
import com.taltelin.mobile.commons.domains.EnrichedProduct

/** The coupon record of the product's most relevant coupon; null when the product has none. */
fun EnrichedProduct.getAnalyticsMostRelevantCoupon(): List<Coupon>? = mostRelevantCoupon?.let { listOf(Coupon()) }
