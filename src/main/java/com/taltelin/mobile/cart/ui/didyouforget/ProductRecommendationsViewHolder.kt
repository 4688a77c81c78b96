/*
 * Builds the card for CartActivity's did-you-forget row. The builder takes the same six
 * dependencies as the EnrichedProductViewHolder base, and create() turns the configured builder
 * into this holder. The holder adds nothing to the base card, so its binding and stepper come from
 * EnrichedProductViewHolder. The listener given to the builder decides what a stepper change does.
 */
package com.taltelin.mobile.cart.ui.didyouforget

import android.view.ViewGroup
import com.taltelin.configuration_manager.manager.ConfigurationManager
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.krogerabacus.Abacus
import com.taltelin.mobile.product.view.components.recyclerview.EnrichedProductViewHolder
import com.taltelin.mobile.user.TaltelinUserManagerComponent

/**
 * A product the cart recommends ("did you forget"): the product card, added to the cart from its
 * stepper.
 */
class ProductRecommendationsViewHolder(builder: Builder) : EnrichedProductViewHolder(builder) {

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
        /**
         * Each call makes a new holder from this builder's current settings.
         */
        override fun create(): ProductRecommendationsViewHolder = ProductRecommendationsViewHolder(this)
    }
}
