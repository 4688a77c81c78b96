package com.taltelin.mobile

import android.content.Context
import com.taltelin.mobile.commons.domains.EnrichedProduct

/**
 * Where a product card leads out of its screen: the product's coupons, or choosing a store.
 */
interface ProductOutwardNavigator {
    fun startCouponActivity(context: Context, enrichedProduct: EnrichedProduct)

    fun startChooseDestinyActivity(context: Context)
}
