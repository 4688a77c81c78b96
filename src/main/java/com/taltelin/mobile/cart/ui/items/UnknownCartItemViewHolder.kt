/*
 * Shows an unknown cart item whose only action is a remove button that reports the item and its
 * position to a RemoveUnknownItemListener. For swiping it implements SwipeProductVH, exposing the
 * foreground row view and a leave-behind panel. The two show methods tint that panel, give it an
 * icon and align it to the start or end side.
 */
package com.taltelin.mobile.cart.ui.items

import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.cart.domain.CartItem
import com.taltelin.mobile.databinding.UnknownCartLeaveBehindItemViewBinding
import com.taltelin.mobile.product.view.components.recyclerview.SwipeProductVH

/**
 * ViewHolder for displaying unknown item in cart
 */
class UnknownCartItemViewHolder(
    binding: UnknownCartLeaveBehindItemViewBinding,
    listener: RemoveUnknownItemListener
) : RecyclerView.ViewHolder(binding.root), SwipeProductVH {

    private val leaveBehind: LinearLayout = binding.productLeaveBehind
    private val leaveBehindImage: ImageView = binding.productLeaveBehindImage
    private val foreground: ConstraintLayout = binding.unknownCartItem.unknownCartItemProductView
    private val removeButton: Button = binding.unknownCartItem.unknownItemRemoveButton
    private val callback: RemoveUnknownItemListener = listener

    fun bind(cartItem: CartItem) {
        // adapterPosition is read when the button is clicked, not at bind time, so it reflects
        // later moves; RecyclerView gives NO_POSITION (-1) if the holder has no position then.
        removeButton.setOnClickListener {
            callback.onRemoveButtonClicked(
                cartItem,
                adapterPosition
            )
        }
    }

    override fun showStartLeaveBehind(backgroundColor: Int, icon: Drawable?) {
        leaveBehind.visibility = View.VISIBLE
        // The two show methods differ only in gravity, which places the icon at the start or the
        // end of the panel.
        leaveBehind.gravity = Gravity.START
        leaveBehind.setBackgroundColor(backgroundColor)
        leaveBehindImage.setImageDrawable(icon)
    }

    override fun showEndLeaveBehind(backgroundColor: Int, icon: Drawable?) {
        leaveBehind.visibility = View.VISIBLE
        leaveBehind.gravity = Gravity.END
        leaveBehind.setBackgroundColor(backgroundColor)
        leaveBehindImage.setImageDrawable(icon)
    }

    /**
     * Does nothing, so the leave-behind keeps whatever visibility, color and icon were last set.
     */
    override fun reset() { }

    override fun getForegroundView(): View {
        return foreground
    }

    override fun isSwipeEnabled(): Boolean {
        // Swiping is always allowed for this row.
        return true
    }

    /**
     * Callback to remove unknown items from cart
     */
    interface RemoveUnknownItemListener {
        /**
         * Callback for removing unknown items from the cart
         */
        fun onRemoveButtonClicked(cartItem: CartItem, position: Int)
    }
}
