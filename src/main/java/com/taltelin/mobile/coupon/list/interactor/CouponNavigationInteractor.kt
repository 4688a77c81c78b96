package com.taltelin.mobile.coupon.list.interactor

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import com.taltelin.mobile.coupon.list.model.CouponNavigationDestination
import com.taltelin.mobile.coupon.view.CouponActivity
import com.taltelin.mobile.pdp.ProductDetailsEntryPoint
import com.taltelin.mobile.pdp.ProductDetailsPageConfiguration
import javax.inject.Inject

/**
 * Where a coupon list leads: a coupon's details or a product's page.
 */
class CouponNavigationInteractor @Inject constructor(
    private val productDetailsEntryPoint: ProductDetailsEntryPoint
) {
    /** What opens [destination] from the list's screen. */
    fun navigationAction(destination: CouponNavigationDestination): (Fragment, Activity?, Context?) -> Unit =
        { _, _, context ->
            context?.startActivity(
                when (destination) {
                    is CouponNavigationDestination.CouponDetailPage ->
                        CouponActivity.build(context).putExtra(CouponActivity.EXTRA_COUPON_ID, destination.coupon.id)
                    is CouponNavigationDestination.ProductDetailPage -> productDetailsEntryPoint.getPdpIntent(
                        context,
                        ProductDetailsPageConfiguration.Generic(destination.product.upc, null)
                    )
                }
            )
        }
}
