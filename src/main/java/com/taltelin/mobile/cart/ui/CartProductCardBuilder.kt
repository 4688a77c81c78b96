package com.taltelin.mobile.cart.ui

import android.view.ViewGroup
import com.taltelin.configuration_manager.manager.ConfigurationManager
import com.taltelin.mobile.cart.ui.didyouforget.ProductRecommendationsViewHolder
import com.taltelin.mobile.cart.ui.flashsale.FlashSaleViewHolder
import com.taltelin.mobile.cart.ui.items.CartItemViewHolder
import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.krogerabacus.Abacus
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.user.TaltelinUserManagerComponent
import javax.inject.Inject

/**
 * Creates cart product cards
 *
 * The builder class enables easy creation and configuration of cart product cards in various contexts of the
 * cart flow.
 */
class CartProductCardBuilder @Inject constructor(
    private val config: ConfigurationComponent,
    private val lafSelectors: LAFSelectors,
    private val abacus: Abacus,
    private val userManager: TaltelinUserManagerComponent,
    private val configurationManager: ConfigurationManager
) {
    /**
     * Retrieve a cart item view holder builder that is configured by the consumer.
     *
     * @param parent is the parent view group that will contain the cart item
     * @param configuration allow a consumer to configure the item holder as desired. For example, a consumer will
     * wish to call various builder configuration methods to observe user interaction on this view.
     */
    fun getCartItemViewHolder(
        parent: ViewGroup,
        configuration: (CartItemViewHolder.Builder) -> Unit
    ) = CartItemViewHolder.Builder(userManager, config, parent, !lafSelectors.closeToStore(), abacus, configurationManager)
        .also { configuration(it) }

    /**
     * Retrieve a product recommendations view holder that is configured by the consumer
     *
     * @param parent is the parent view group that will contain the product recommendations view holder
     * @param configuration allows a consumer to configure the view holder as desired. For example, a consumer will
     * wish to call various view holder configuration methods to observe user interaction.
     */
    fun getProductRecommendationsViewHolder(
        parent: ViewGroup,
        configuration: (ProductRecommendationsViewHolder.Builder) -> Unit
    ) = ProductRecommendationsViewHolder.Builder(
        userManager,
        config,
        parent,
        !lafSelectors.closeToStore(),
        abacus,
        configurationManager
    ).also {
        // The consumer's configuration runs before create(), so its settings are in place when the
        // view holder is built. getCartItemViewHolder instead returns the configured builder
        // without calling create().
        configuration(it)
    }
        .create()

    /**
     * Retrieve a flash sale view holder that is configured by the consumer.
     *
     * @param parent is the parent view group that will contain the flash sale view holder
     * @param onItemClick is a lambda function that gets the product and position of an item when clicked.
     * @param configuration allows a consumer to configure the view holder as desired. For example, a consumer will
     * wish to call various view holder configuration methods to observe user interaction.
     */
    fun getFlashSaleViewHolder(
        parent: ViewGroup,
        onItemClick: (CartProduct, Int) -> Unit,
        configuration: (FlashSaleViewHolder.Builder) -> Unit
    ): FlashSaleViewHolder = FlashSaleViewHolder.Builder(
        userManager,
        config,
        parent,
        !lafSelectors.closeToStore(),
        onItemClick,
        abacus,
        configurationManager
    ).also { configuration(it) }
        .create()
}
