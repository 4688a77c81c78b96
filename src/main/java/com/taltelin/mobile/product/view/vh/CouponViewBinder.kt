package com.taltelin.mobile.product.view.vh

import android.content.Context
import com.taltelin.mobile.coupon.common.model.CouponState
import com.taltelin.mobile.coupon.common.util.analytics.Position
import com.taltelin.mobile.coupon.common.vh.CouponActionListener
import com.taltelin.mobile.digitalcoupons.domain.BaseCoupon
import com.taltelin.mobile.product.view.components.productcardcoupon.ProductCardCouponView

/**
 * Binds a coupon to its view: a tap on the coupon and a tap on its action go to the listener with
 * the coupon, its position and, for the action, the coupon's state. The texts are the
 * presenter's to set.
 */
@Suppress("UNUSED_PARAMETER")
object CouponViewBinder {
    fun bind(
        viewHolder: ProductCardCouponView,
        context: Context,
        couponActionListener: CouponActionListener,
        coupon: BaseCoupon,
        defaultCouponState: CouponState,
        position: Position,
    ) {
        viewHolder.setCouponOnClickListener { couponActionListener.onCouponClick(coupon, position) }
        viewHolder.setActionOnClickListener {
            couponActionListener.onCouponActionClick(coupon, defaultCouponState, position)
        }
    }
}
