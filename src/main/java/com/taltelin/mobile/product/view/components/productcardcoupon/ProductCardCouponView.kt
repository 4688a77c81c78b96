package com.taltelin.mobile.product.view.components.productcardcoupon

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.taltelin.mobile.product.view.R

/**
 * The most relevant coupon of a product under its card, with its "view more coupons" link.
 */
class ProductCardCouponView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private val viewMore = TextView(context).apply { setText(R.string.product_card_coupon_view_more) }

    init {
        orientation = VERTICAL
        addView(viewMore)
    }

    /** Whether the "view more coupons" link takes taps (not while its row is checked off). */
    fun setViewMoreClickable(clickable: Boolean) {
        viewMore.isClickable = clickable
        viewMore.isEnabled = clickable
    }
}
