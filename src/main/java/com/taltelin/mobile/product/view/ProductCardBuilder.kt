package com.taltelin.mobile.product.view

import android.view.ViewGroup
import com.taltelin.configuration_manager.manager.ConfigurationManager
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.krogerabacus.Abacus
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.product.view.components.recyclerview.EnrichedProductViewHolder
import com.taltelin.mobile.product.view.components.recyclerview.ProductViewHolder
import com.taltelin.mobile.user.TaltelinUserManagerComponent
import javax.inject.Inject

/**
 * Creates product cards, each configured by its caller; store-based features are hidden while the
 * shopper is not close to a store.
 */
class ProductCardBuilder @Inject constructor(
    private val config: ConfigurationComponent,
    private val lafSelectors: LAFSelectors,
    private val abacus: Abacus,
    private val userManager: TaltelinUserManagerComponent,
    private val configurationManager: ConfigurationManager
) {
    /** A card bound from a product view model. */
    fun getDefault(parent: ViewGroup, configuration: ProductViewHolder.Builder<*>.() -> Unit): ProductViewHolder =
        ProductViewHolder.Builder<ProductViewHolder.Builder<*>>(
            config, parent, !lafSelectors.closeToStore(), abacus, configurationManager
        ).apply(configuration).create()

    /** A card bound from the product itself, with its saving zone. */
    fun getEnriched(parent: ViewGroup, configuration: EnrichedProductViewHolder.Builder<*>.() -> Unit): EnrichedProductViewHolder =
        EnrichedBuilder(parent).apply(configuration).create()

    private inner class EnrichedBuilder(parent: ViewGroup) : EnrichedProductViewHolder.Builder<EnrichedBuilder>(
        userManager, config, parent, !lafSelectors.closeToStore(), abacus, configurationManager
    )
}
