/*
 * Injected factory for coupon qualifying-product view holders. It seeds a builder with its
 * injected dependencies, the parent view group and a flag derived from the store-proximity
 * selector. It then hands the builder to the caller's lambda for extra settings, and only after
 * that creates the holder.
 */
package com.taltelin.mobile

import android.view.ViewGroup
import com.taltelin.configuration_manager.manager.ConfigurationManager
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.coupon.details.view.viewholder.CouponQualifyingProductViewHolder
import com.taltelin.mobile.krogerabacus.Abacus
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.user.TaltelinUserManagerComponent
import javax.inject.Inject

class MainProductCardBuilder @Inject constructor(
    private val config: ConfigurationComponent,
    private val lafSelectors: LAFSelectors,
    private val abacus: Abacus,
    private val userManager: TaltelinUserManagerComponent,
    private val configurationManager: ConfigurationManager,
) {

    /**
     * Gets view holder for coupon product.
     */
    fun getCouponQualifyingProductViewHolder(
        parent: ViewGroup,
        configuration: (CouponQualifyingProductViewHolder.Builder) -> Unit
    ): CouponQualifyingProductViewHolder {

        // The fourth argument is true exactly when closeToStore() returns false.
        val viewHolderBuilder = CouponQualifyingProductViewHolder.Builder(
            userManager,
            config,
            parent,
            !lafSelectors.closeToStore(),
            abacus,
            configurationManager
        )

        // Runs before create() so the caller's settings are part of the built holder.
        configuration(viewHolderBuilder)

        return viewHolderBuilder.create()
    }
}
