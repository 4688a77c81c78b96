package com.taltelin.mobile.product.view.components.recyclerview

import android.view.ViewGroup
import com.taltelin.configuration_manager.manager.ConfigurationManager
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.krogerabacus.Abacus
import com.taltelin.mobile.user.TaltelinUserManagerComponent

/**
 * The product card of a list of the shopper's own products (start my cart's favorites): the
 * [EnrichedProductViewHolder] card, whose store based features can be hidden on each bind.
 */
open class SwipeProductViewHolder(builder: Builder) : EnrichedProductViewHolder(builder) {

    /** Hides or shows the card's store based features (price, stepper, aisle) as [hideStoreBasedFeatures] says. */
    fun bind(hideStoreBasedFeatures: Boolean) {
        setHideStoreBasedFeatures(hideStoreBasedFeatures)
    }

    open class Builder(
        userManager: TaltelinUserManagerComponent,
        config: ConfigurationComponent,
        parent: ViewGroup,
        hideStoreBasedFeatures: Boolean,
        abacus: Abacus?,
        configurationManager: ConfigurationManager?
    ) : EnrichedProductViewHolder.Builder<Builder>(userManager, config, parent, hideStoreBasedFeatures, abacus, configurationManager) {

        override fun create(): SwipeProductViewHolder = SwipeProductViewHolder(this)
    }
}
