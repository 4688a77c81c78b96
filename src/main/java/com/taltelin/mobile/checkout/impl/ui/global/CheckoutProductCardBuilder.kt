/*
 * Creates the view holders for checkout product cards from one set of injected dependencies. Each
 * of the five getters builds its holder's Builder with the same user manager, configuration,
 * parent, current closeToStore() value, Abacus and configuration manager, applies the caller's
 * block, then returns the result of create(). Because the constructor arguments sit in one place,
 * a change to the shared wiring is made here in every getter rather than at each call site.
 */
package com.taltelin.mobile.checkout.impl.ui.global

import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import com.taltelin.configuration_manager.manager.ConfigurationManager
import com.taltelin.mobile.checkout.impl.ui.createorder.legacyitemfallout.LegacyItemFalloutViewHolder
import com.taltelin.mobile.checkout.impl.ui.createorder.pricechange.adapter.CheckoutPriceChangeViewHolder
import com.taltelin.mobile.checkout.impl.ui.revieworder.checkoutitemreview.CheckoutItemReviewViewHolder
import com.taltelin.mobile.checkout.impl.ui.revieworder.itemwarningsandreview.CheckoutItemWarningViewHolder
import com.taltelin.mobile.checkout.impl.ui.scheduleorder.shippingquotes.ShippingQuoteItemViewHolder
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.krogerabacus.Abacus
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.user.TaltelinUserManagerComponent
import javax.inject.Inject

/**
 * Builder for the view holders for checkout product card
 *
 */
@StabilityInferred(parameters = 0)
class CheckoutProductCardBuilder @Inject constructor(
    private val config: ConfigurationComponent,
    private val lafSelectors: LAFSelectors,
    private val abacus: Abacus,
    private val userManager: TaltelinUserManagerComponent,
    private val configurationManager: ConfigurationManager,
) {
    /**
     * Each getter passes the same shared dependencies, then runs the caller's block, then
     * create(). The block therefore sees a fully wired Builder and can set per-item fields before
     * the holder exists. Store-based features (EDLC) are hidden when closeToStore(). It is read on every call,
     * so it follows the selection at holder creation, not at injection.
     */
    fun getCheckoutItemReviewViewHolder(
        parent: ViewGroup,
        configuration: (CheckoutItemReviewViewHolder.Builder.() -> Unit)
    ) = CheckoutItemReviewViewHolder.Builder(
        userManager,
        config,
        parent,
        lafSelectors.closeToStore(),
        abacus,
        configurationManager
    ).apply(configuration).create()

    /**
     * Builds the item warning holder. closeToStore() is read again on this call, so two holders
     * created on either side of a store change can differ.
     */
    fun getCheckoutItemWarningViewHolder(
        parent: ViewGroup,
        configuration: (CheckoutItemWarningViewHolder.Builder.() -> Unit)
    ) = CheckoutItemWarningViewHolder.Builder(
        userManager,
        config,
        parent,
        lafSelectors.closeToStore(),
        abacus,
        configurationManager
    ).apply(configuration).create()

    /**
     * Builds the price change row holder. The return type is inferred from that Builder's
     * create().
     */
    fun getCheckoutPriceChangeViewHolder(
        parent: ViewGroup,
        configuration: (CheckoutPriceChangeViewHolder.Builder.() -> Unit)
    ) = CheckoutPriceChangeViewHolder.Builder(
        userManager,
        config,
        parent,
        lafSelectors.closeToStore(),
        abacus,
        configurationManager
    ).apply(configuration).create()

    /**
     * Builds the shipping quote item holder, passing the dependencies in the same order as the
     * other getters.
     */
    fun getShippingQuoteItemViewHolder(
        parent: ViewGroup,
        configuration: (ShippingQuoteItemViewHolder.Builder.() -> Unit)
    ) = ShippingQuoteItemViewHolder.Builder(
        userManager,
        config,
        parent,
        lafSelectors.closeToStore(),
        abacus,
        configurationManager
    ).apply(configuration).create()

    /**
     * Builds the legacy item fallout holder. Like the others, it takes no per-item data itself and
     * leaves that to the configuration block.
     */
    fun getItemFalloutViewHolder(
        parent: ViewGroup,
        configuration: (LegacyItemFalloutViewHolder.Builder.() -> Unit)
    ) = LegacyItemFalloutViewHolder.Builder(
        userManager,
        config,
        parent,
        lafSelectors.closeToStore(),
        abacus,
        configurationManager
    ).apply(configuration).create()
}
