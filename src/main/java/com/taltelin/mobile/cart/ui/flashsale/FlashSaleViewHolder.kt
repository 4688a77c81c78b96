/*
 * The builder carries the click callback alongside the base card's dependencies. init wires one
 * listener for the holder's whole life, and bind() keeps the product that listener reads. A
 * recycled holder therefore hands over the product it was last bound to.
 */
package com.taltelin.mobile.cart.ui.flashsale

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.configuration_manager.manager.ConfigurationManager
import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.krogerabacus.Abacus
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.product.view.R
import com.taltelin.mobile.product.view.components.recyclerview.EnrichedProductViewHolder
import com.taltelin.mobile.user.TaltelinUserManagerComponent

/**
 * A flash-sale product of the cart: the product card, whose tap hands the bound product and its
 * position to the builder's onItemClick.
 */
class FlashSaleViewHolder(builder: Builder) : EnrichedProductViewHolder(builder) {
    /**
     * Null until the first bind, so a tap before then does nothing.
     */
    private var product: CartProduct? = null

    init {
        itemView.findViewById<View>(R.id.product_view_cell).setOnClickListener {
            // This is NO_POSITION while the holder has no adapter position, for example during its
            // removal, and such a tap is dropped.
            val position = adapterPosition
            product?.takeIf { position != RecyclerView.NO_POSITION }?.let { builder.onItemClick(it, position) }
        }
    }

    override fun bind(product: CartProduct, currentModality: ModalityType?) {
        // Stored on each bind, which replaces any earlier product when the holder is recycled.
        this.product = product
        super.bind(product, currentModality)
    }

    class Builder(
        userManager: TaltelinUserManagerComponent,
        config: ConfigurationComponent,
        parent: ViewGroup,
        hideStoreBasedFeatures: Boolean,
        internal val onItemClick: (CartProduct, Int) -> Unit,
        abacus: Abacus,
        configurationManager: ConfigurationManager
    ) : EnrichedProductViewHolder.Builder<Builder>(
        userManager,
        config,
        parent,
        hideStoreBasedFeatures,
        abacus,
        configurationManager
    ) {
        override fun create(): FlashSaleViewHolder = FlashSaleViewHolder(this)
    }
}
