/*
 * Shows a cart product on a product card by running the enriched holder's bind, then showing or
 * hiding the featured badge image and text as a pair. A product counts as featured when its
 * monetization impression id or its placement id is a non-empty string. If both are null or empty,
 * the badge is hidden. The nested Builder passes its dependencies up to the enriched holder's
 * builder, and its create call builds this holder type.
 */
package com.taltelin.mobile.product.view.components.recyclerview

import android.view.ViewGroup
import androidx.core.view.isVisible
import com.taltelin.configuration_manager.manager.ConfigurationManager
import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.krogerabacus.Abacus
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.product.view.databinding.ProductCardViewBinding
import com.taltelin.mobile.user.TaltelinUserManagerComponent

class ModifyProductViewHolder(builder: Builder) :
    EnrichedProductViewHolder(builder) {

    private val binding: ProductCardViewBinding =
        ProductCardViewBinding.bind(itemView)

    override fun bind(product: CartProduct, currentModality: ModalityType?) {
        super.bind(product, currentModality)
        // Every bind sets the badge to an explicit true or false, so a recycled card never keeps
        // the badge of the product it showed before.
        setFeaturedVisibility(isFeatured(product))
    }

    private fun setFeaturedVisibility(isFeatured: Boolean) {
        binding.productView.productViewCell.isFeaturedImage.isVisible = isFeatured
        binding.productView.productViewCell.isFeaturedText.isVisible = isFeatured
    }

    /**
     * Either id is enough: an empty impression id with a placement id such as "p1" still counts as
     * featured.
     */
    private fun isFeatured(product: CartProduct) =
        !product.monetizationDetails?.impressionId.isNullOrEmpty() ||
                !product.monetizationPlacementDetails?.placementId.isNullOrEmpty()

    class Builder(
        taltelinUserManagerComponent: TaltelinUserManagerComponent,
        configurationComponent: ConfigurationComponent,
        parent: ViewGroup,
        hideStoreBasedFeatures: Boolean,
        abacus: Abacus,
        configurationManager: ConfigurationManager
    ) : EnrichedProductViewHolder.Builder<Builder>(
        taltelinUserManagerComponent,
        configurationComponent,
        parent,
        hideStoreBasedFeatures,
        abacus,
        configurationManager
    ) {
        override fun create() = ModifyProductViewHolder(this)
    }
}
