package com.taltelin.mobile.productcatalog.components

import android.content.Context
import com.taltelin.mobile.ProductOutwardNavigator
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.coupon.analytics.model.CouponAnalytics
import com.taltelin.mobile.coupon.analytics.model.CouponAnalyticsProduct
import com.taltelin.mobile.coupon.view.CouponActivity
import com.taltelin.mobile.profilecompletion.ui.ProfileCompletionActivity
import javax.inject.Inject

/**
 * Implementation of [ProductOutwardNavigator].
 * Executes the associated navigation for product's outward navigations
 */
class ProductOutwardNavigationRouter @Inject constructor() : ProductOutwardNavigator {
    /**
     * The analytics payload is built from this product, so coupon screen events can be tied to it.
     */
    override fun startCouponActivity(context: Context, enrichedProduct: EnrichedProduct) {
        // Starts the activity from the caller's context, so the coupon screen opens on top of the
        // current screen.
        context.startActivity(
            CouponActivity.buildForCouponList(
                context,
                enrichedProduct.upc,
                true,
                CouponAnalytics(
                    couponAnalyticsProduct = CouponAnalyticsProduct(enrichedProduct),
                    isFromCarousel = false
                )
            )
        )
    }

    /** The shopper's card is linked in profile completion (its alt ID page checks the card). */
    override fun startChooseDestinyActivity(context: Context) {
        context.startActivity(
            ProfileCompletionActivity.buildIntent(context)
        )
    }
}
