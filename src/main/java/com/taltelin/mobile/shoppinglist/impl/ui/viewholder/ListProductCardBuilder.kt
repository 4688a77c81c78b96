/*
 * Creates swipeable product row builders and check box view holders for the shopping list from
 * injected dependencies. Both methods pass the same user manager, configuration, Abacus and
 * configuration manager, and both set the hide-store-features flag to the negation of
 * lafSelectors.closeToStore(). That flag is read on every call, so it reflects the store state
 * when the row is created.
 */
package com.taltelin.mobile.shoppinglist.impl.ui.viewholder

import android.view.ViewGroup
import com.taltelin.configuration_manager.manager.ConfigurationManager
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.krogerabacus.Abacus
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.product.view.components.recyclerview.CheckBoxViewHolder
import com.taltelin.mobile.user.TaltelinUserManagerComponent
import javax.inject.Inject

/**
 * Builder for creating viewholders.
 */
internal class ListProductCardBuilder @Inject constructor(
    private val config: ConfigurationComponent,
    private val lafSelectors: LAFSelectors,
    private val abacus: Abacus,
    private val userManager: TaltelinUserManagerComponent,
    private val configurationManager: ConfigurationManager
) {

    /**
     * Creates the builder for building swipeable product view holders.
     */
    fun getSwipeableProductViewHolderBuilder(
        parent: ViewGroup,
        configuration: InStoreSwipeableProductViewHolder.Builder.() -> Unit
    ): InStoreSwipeableProductViewHolder.Builder {
        // The configuration lambda runs on the new builder before it is returned; no holder is
        // created here, unlike getCheckBoxViewHolder.
        return InStoreSwipeableProductViewHolder.Builder(
            userManager,
            config,
            parent,
            !lafSelectors.closeToStore(),
            abacus,
            configurationManager
        ).apply {
            configuration()
        }
    }

    /**
     * Creates the configuration for building checkbox view holders.
     */
    fun getCheckBoxViewHolder(
        parent: ViewGroup,
        checkListener: CheckBoxViewHolder.ItemCheckListener,
        configuration: CheckBoxViewHolder.Builder.() -> Unit
    ): CheckBoxViewHolder {
        // configuration runs before create(), so settings made in the lambda apply to the created
        // holder, and checkListener is passed to the builder directly.
        return CheckBoxViewHolder.Builder(
            userManager,
            config,
            parent,
            checkListener,
            !lafSelectors.closeToStore(),
            abacus,
            configurationManager
        ).apply {
            configuration()
        }.create()
    }
}
