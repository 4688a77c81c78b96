package com.taltelin.mobile.cart.ui.items

import android.view.ViewGroup
import com.taltelin.configuration_manager.manager.ConfigurationManager
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.krogerabacus.Abacus
import com.taltelin.mobile.product.view.components.recyclerview.EnrichedProductViewHolder
import com.taltelin.mobile.user.TaltelinUserManagerComponent

/**
 * A line of the cart: the product card in the cart flow (its stepper changes the cart quantity and
 * its delete icon removes the line).
 */
class CartItemViewHolder(builder: Builder) : EnrichedProductViewHolder(builder) {

    class Builder(
        userManager: TaltelinUserManagerComponent,
        config: ConfigurationComponent,
        parent: ViewGroup,
        hideStoreBasedFeatures: Boolean,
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
        init {
            fromCart()
        }

        override fun create(): CartItemViewHolder = CartItemViewHolder(this)
    }
}
