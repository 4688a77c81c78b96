/*
 * Draws one unavailable cart item by reusing EnrichedProductViewHolder. The Builder switches the
 * base builder to cart mode in its init block and supplies the fallout layout, and create wraps
 * the builder in this holder. bind draws the product border only for non-ship orders and delegates
 * product binding to the base class. It then hides the coupon, featured label and delete icon.
 */
package com.taltelin.mobile.checkout.impl.ui.createorder.legacyitemfallout

import android.view.View
import android.view.ViewGroup
import com.taltelin.configuration_manager.manager.ConfigurationManager
import com.taltelin.mobile.checkout.impl.R
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.krogerabacus.Abacus
import com.taltelin.mobile.product.view.components.recyclerview.EnrichedProductViewHolder
import com.taltelin.mobile.user.TaltelinUserManagerComponent

/**
 * View holder for an unavailable cart item.
 */
class LegacyItemFalloutViewHolder(val builder: Builder) :
    EnrichedProductViewHolder(builder) {

    /**
     * Binds the given [UnresolvedItemWrapper] to the view, showing the
     * product border only when the order is not a ship order.
     */
    fun bind(item: UnresolvedItemWrapper, isShipOrder: Boolean) {
        itemView.findViewById<View>(R.id.product_border).visibility =
            if (isShipOrder.not()) View.VISIBLE else View.GONE

        // The cart item's own fulfillment is converted to a modality type, so each row binds with
        // its item's modality.
        super.bind(item.cartItem, false, item.cartItem.itemFulfillmentToModalityType())

        // These hide calls run after super.bind, so for this row they have the final say on those
        // three views.
        super.hideCouponView()
        super.hideFeaturedLabel()
        super.hideDeleteIcon()
    }

    /**
     * Builder for [LegacyItemFalloutViewHolder].
     */
    class Builder(
        userManager: TaltelinUserManagerComponent,
        configurationComponent: ConfigurationComponent,
        parent: ViewGroup,
        hideStoreBasedFeatures: Boolean,
        abacus: Abacus,
        configurationManager: ConfigurationManager,
    ) : EnrichedProductViewHolder.Builder<Builder>(
        userManager,
        configurationComponent,
        parent,
        hideStoreBasedFeatures,
        abacus,
        configurationManager,
    ) {
        override fun getDefaultLayout() = R.layout.checkout_item_fallout_product_view

        /**
         * @return a built instance of the [LegacyItemFalloutViewHolder]
         */
        override fun create(): LegacyItemFalloutViewHolder {
            return LegacyItemFalloutViewHolder(this)
        }

        init {
            // Runs for every Builder right after the base constructor, so each holder it creates
            // is configured for the cart.
            super.fromCart()
        }
    }
}
