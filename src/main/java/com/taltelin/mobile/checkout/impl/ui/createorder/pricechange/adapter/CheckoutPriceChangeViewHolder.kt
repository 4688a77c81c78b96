/*
 * Shows one price-changed cart item: an up or down arrow, a colored price delta, and the rest of
 * the product card drawn through the inherited EnrichedProductViewHolder.bind. Its Builder
 * supplies the layout and the cart setup for the parent builder, and create() returns this holder.
 */
package com.taltelin.mobile.checkout.impl.ui.createorder.pricechange.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.taltelin.configuration_manager.manager.ConfigurationManager
import com.taltelin.design.extensions.getColorCompat
import com.taltelin.design.extensions.gone
import com.taltelin.design.extensions.visible
import com.taltelin.mobile.checkout.impl.R
import com.taltelin.mobile.checkout.impl.ui.createorder.pricechange.CheckoutPriceChangeViewModel
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.krogerabacus.Abacus
import com.taltelin.mobile.product.view.components.recyclerview.EnrichedProductViewHolder
import com.taltelin.mobile.user.TaltelinUserManagerComponent
import kotlin.math.abs

class CheckoutPriceChangeViewHolder constructor(
    val builder: Builder,
) : EnrichedProductViewHolder(
    builder
) {
    fun bind(
        item: CheckoutPriceChangeViewModel.CheckoutPriceChangeItem,
        hideStoreBasedFeatures: Boolean,
    ) {
        // A delta above zero counts as a rise, and zero or below takes the down path. Both paths
        // set each arrow's visibility, since a recycled view may still show the other arrow.
        if (item.priceDelta > 0) {
            priceWentUp(item.priceDelta)
        } else priceWentDown(item.priceDelta)

        // The coupon, featured label and delete icon are hidden after super.bind, so they end up
        // hidden whatever that bind set.
        super.bind(item.cartItem, false, item.cartItem.itemFulfillmentToModalityType())
        super.hideCouponView()
        super.hideFeaturedLabel()
        super.hideDeleteIcon()
    }

    private fun priceWentDown(priceDelta: Double) {
        itemView.findViewById<View>(R.id.price_change_up_arrow_image).gone()
        itemView.findViewById<View>(R.id.price_change_down_arrow_image).visible()
        itemView.findViewById<TextView>(R.id.price_delta_text).apply {
            setTextColor(itemView.context.getColorCompat(R.color.kds_ink_color_positive_600))
            // abs drops the sign, which the arrow and color already show, so a delta of -1.5 is
            // formatted as 1.5.
            text = String.format(itemView.context.getString(R.string.price_went_down), abs(priceDelta))
        }
    }

    private fun priceWentUp(priceDelta: Double) {
        itemView.findViewById<View>(R.id.price_change_down_arrow_image).gone()
        itemView.findViewById<View>(R.id.price_change_up_arrow_image).visible()
        itemView.findViewById<TextView>(R.id.price_delta_text).apply {
            setTextColor(
                itemView.context.getColorCompat(
                    R.color.kds_ink_color_negative_800
                )
            )
            text = String.format(itemView.context.getString(R.string.price_went_up), abs(priceDelta))
        }
    }

    class Builder(
        userManager: TaltelinUserManagerComponent,
        configComponent: ConfigurationComponent,
        parent: ViewGroup,
        hideStoreBasedFeatures: Boolean,
        abacus: Abacus,
        configurationManager: ConfigurationManager,
    ) : EnrichedProductViewHolder.Builder<Builder>(
        userManager,
        configComponent,
        parent,
        hideStoreBasedFeatures,
        abacus,
        configurationManager
    ) {
        override fun getDefaultLayout(): Int {
            return R.layout.checkout_price_change_product_view
        }

        override fun create(): CheckoutPriceChangeViewHolder {
            return CheckoutPriceChangeViewHolder(this)
        }

        /**
         * Every builder starts from the cart setup with the promotional banner excluded, before
         * the caller adds any options.
         */
        init {
            fromCart()
            excludePromotionalBanner()
        }
    }
}
