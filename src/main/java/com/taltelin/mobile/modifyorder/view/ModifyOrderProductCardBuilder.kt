package com.taltelin.mobile.modifyorder.view

import android.view.ViewGroup
import com.taltelin.configuration_manager.manager.ConfigurationManager
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.krogerabacus.Abacus
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.modifyorder.view.falloutadapter.ModifyFalloutViewHolder
import com.taltelin.mobile.modifyorder.view.reviewadapter.ModifyReviewViewHolder
import com.taltelin.mobile.product.view.components.recyclerview.ModifyProductViewHolder
import com.taltelin.mobile.user.TaltelinUserManagerComponent
import javax.inject.Inject

class ModifyOrderProductCardBuilder @Inject constructor(
    private val config: ConfigurationComponent,
    private val lafSelectors: LAFSelectors,
    private val abacus: Abacus,
    private val userManager: TaltelinUserManagerComponent,
    private val configurationManager: ConfigurationManager
) {
    /**
     * Creates a [ModifyProductViewHolder] from the provided [parent] ViewGroup.
     *
     * Configure the holder's behavior by passing in a lambda for [configuration].
     *
     * See [ModifyProductViewHolder.Builder] for available configuration options.
     */
    fun getModifyProductViewHolder(
        parent: ViewGroup,
        configuration: (ModifyProductViewHolder.Builder.() -> Unit)
    ): ModifyProductViewHolder {
        // The flag passed is true when the location selectors report not close to store. It is
        // read on every call, so each new holder sees the current value.
        val builder = ModifyProductViewHolder.Builder(
            userManager,
            config,
            parent,
            lafSelectors.closeToStore().not(),
            abacus,
            configurationManager
        )
        // The caller's lambda runs before create(), so options set in it apply to the holder that
        // gets built.
        builder.configuration()
        return builder.create()
    }

    /**
     * Creates a [ModifyFalloutViewHolder] from the provided [parent] ViewGroup.
     *
     * Configure the holder's behavior by passing in a lambda for [configuration].
     *
     * See [ModifyFalloutViewHolder.Builder] for available configuration options.
     */
    fun getModifyFalloutViewHolder(
        parent: ViewGroup,
        configuration: (ModifyFalloutViewHolder.Builder.() -> Unit)
    ): ModifyFalloutViewHolder {
        // This builder takes config before userManager, unlike the product builder. Keep the order
        // each constructor expects.
        val builder = ModifyFalloutViewHolder.Builder(
            config,
            userManager,
            parent,
            lafSelectors.closeToStore().not(),
            abacus,
            configurationManager
        )
        builder.configuration()
        return builder.create()
    }

    /**
     * Creates a [ModifyReviewViewHolder] from the provided [parent] ViewGroup.
     *
     * Configure the holder's behavior by passing in a lambda for [configuration].
     *
     * See [ModifyReviewViewHolder.Builder] for available configuration options.
     */
    fun getModifyReviewViewHolder(
        parent: ViewGroup,
        showNewSubsView: Boolean,
        prefListener: ModifyReviewViewHolder.ItemPreferenceListener,
        configuration: (ModifyReviewViewHolder.Builder.() -> Unit)
    ): ModifyReviewViewHolder {
        // Takes no userManager. The preference listener and the new-substitutions flag are fixed
        // at build time.
        val builder = ModifyReviewViewHolder.Builder(
            config,
            parent,
            prefListener,
            showNewSubsView,
            lafSelectors.closeToStore().not(),
            abacus,
            configurationManager
        )
        builder.configuration()
        return builder.create()
    }
}
