/*
 * Shows coupon rows in a RecyclerView. setCouponLineItems replaces the adapter's own list. Each
 * row inflates the cart coupon layout. Its view holder resolves the row's title and amount into
 * two text views. There is only one view type.
 */
package com.taltelin.mobile.cart.ui.pricesummary

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.R
import com.taltelin.mobile.databinding.CartCouponLineItemBinding

@StabilityInferred(parameters = 0)
class CouponLineItemAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val couponsLineItems = mutableListOf<CouponLineItem>()

    @SuppressLint("NotifyDataSetChanged")
    fun setCouponLineItems(couponLineItemList: List<CouponLineItem>) {
        // The rows are copied into the adapter's own list, so later changes to the caller's list
        // do not show until this method is called again.
        couponsLineItems.clear()
        couponsLineItems.addAll(couponLineItemList)
        // Redraws every row, because the new list is not compared with the old one.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        return CouponLineItemViewHolder(
            CartCouponLineItemBinding.bind(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.cart_coupon_line_item, parent, false
                )
            )
        )
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates CouponLineItemViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as CouponLineItemViewHolder).bind(couponsLineItems[position])
    }

    override fun getItemCount(): Int {
        return couponsLineItems.size
    }

    @StabilityInferred(parameters = 0)
    class CouponLineItemViewHolder(val binding: CartCouponLineItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * The row view's context, taken once, resolves both StringResults each time bind runs.
         */
        private val context: Context = binding.root.context

        fun bind(couponLineItem: CouponLineItem) {
            binding.couponLineItemTitle.text = couponLineItem.title.asString(context)
            binding.couponAmount.text = couponLineItem.amount.asString(context)
        }
    }
}
