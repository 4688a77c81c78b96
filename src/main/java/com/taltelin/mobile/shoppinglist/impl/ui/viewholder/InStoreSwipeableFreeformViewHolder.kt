/*
 * Implements the SwipeProductVH contract for the in-store freeform row by reusing the parent's
 * binding. The two show methods make a coloured leave-behind strip visible, align its icon to the
 * swiped side and set the icon, while reset only hides the strip again.
 */
package com.taltelin.mobile.shoppinglist.impl.ui.viewholder

import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.View
import com.taltelin.mobile.product.view.components.recyclerview.SwipeProductVH
import com.taltelin.mobile.shoppinglist.impl.databinding.SwipeableInStoreFreeformShoppingListItemBinding

/**
 * Extends [InStoreFreeformViewHolder] to support [SwipeProductVH] displays.
 */
internal class InStoreSwipeableFreeformViewHolder(
    binding: SwipeableInStoreFreeformShoppingListItemBinding
) : InStoreFreeformViewHolder(binding), SwipeProductVH {
    /**
     * Gravity START puts the icon at the leading edge of the strip, and a null icon clears any
     * image left from an earlier swipe.
     */
    override fun showStartLeaveBehind(backgroundColor: Int, icon: Drawable?) {
        binding.listLeaveBehind.apply {
            visibility = View.VISIBLE
            gravity = Gravity.START
            setBackgroundColor(backgroundColor)
        }
        binding.listLeaveBehindImage.setImageDrawable(icon)
    }

    override fun showEndLeaveBehind(backgroundColor: Int, icon: Drawable) {
        binding.listLeaveBehind.apply {
            visibility = View.VISIBLE
            gravity = Gravity.END
            setBackgroundColor(backgroundColor)
        }
        binding.listLeaveBehindImage.setImageDrawable(icon)
    }

    override fun getForegroundView(): View = binding.listViewCell

    /**
     * Always true, so every row of this type can be swiped.
     */
    override fun isSwipeEnabled(): Boolean = true

    /**
     * Only visibility is reset; colour, gravity and icon stay until the next show call overwrites
     * them.
     */
    override fun reset() {
        binding.listLeaveBehind.visibility = View.GONE
    }
}
