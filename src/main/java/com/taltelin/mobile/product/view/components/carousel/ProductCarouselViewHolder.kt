/*
 * Binds one product card in a carousel list from a ProductCarouselItemViewModel, filling image,
 * title, size, price, tags, variant text, nutrition rating and spoken descriptions. User taps are
 * sent back through ProductCarouselViewHolderActionListener together with the position passed to
 * bind. bind is the single entry point and calls the helper binders in a fixed order. Inside
 * bindActions, the stepper is bound first and setUnavailableReasonMsg then decides whether the
 * stepper or the unavailable message shows. Because holders are recycled, most branches set
 * visibility both ways so a previous product's state does not carry over.
 */
package com.taltelin.mobile.product.view.components.carousel

import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.taltelin.mobile.checkoutfulfillment.domain.FulfillmentType
import com.taltelin.mobile.commons.domains.DisplayTag
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.nutritionrating.helper.NutritionRatingViewHelper
import com.taltelin.mobile.product.view.R
import com.taltelin.mobile.product.view.components.product_inventory.ProductInventoryView
import com.taltelin.mobile.product.view.databinding.ProductCarouselViewCellBinding
import com.taltelin.mobile.productcatalog.addproduct.usecase.ItemAction
import com.taltelin.mobile.ui.extensions.loadImage
import com.taltelin.mobile.ui.recyclerview.viewholder.AbstractViewHolder
import com.taltelin.mobile.ui.util.setSafeOnClickListener
import com.taltelin.mobile.viewmodel.ProductCarouselItemViewModel

/**
 * One instance is reused for many products; the binding and the listener stay fixed for its life,
 * while the data and position change on every bind.
 */
class ProductCarouselViewHolder(binding: ProductCarouselViewCellBinding, listener: ProductCarouselViewHolderActionListener) : AbstractViewHolder(binding.root) {

    val binding: ProductCarouselViewCellBinding = binding
    private val listener: ProductCarouselViewHolderActionListener = listener

    /**
     * Call on every bind; each call installs new click lambdas and a new accessibility delegate
     * that capture this position and view model. hideStoreBasedFeatures affects the stepper area
     * and the list badge, and shouldShowSignInButton swaps the stepper for a sign-in button.
     */
    fun bind(
        productCarouselItemViewModel: ProductCarouselItemViewModel,
        position: Int,
        hideStoreBasedFeatures: Boolean,
        showProductVariantInformation: Boolean,
        shouldShowSignInButton: Boolean,
    ) {
        bindInternal(productCarouselItemViewModel)
        bindPrice(productCarouselItemViewModel)
        bindActions(productCarouselItemViewModel, position, hideStoreBasedFeatures, shouldShowSignInButton)
        bindOnclickListener(position)
        bindSavingsTag(productCarouselItemViewModel)
        bindAccessibilityText(productCarouselItemViewModel)
        bindNutritionRating(productCarouselItemViewModel)
        bindVariantInformation(showProductVariantInformation, productCarouselItemViewModel)
    }

    private fun bindSavingsTag(productCarouselItemViewModel: ProductCarouselItemViewModel) = setSaveNowTag(productCarouselItemViewModel.getPromoTag())

    /**
     * A null tag hides the whole tag view and a non-null one shows it with its text, so a reused
     * cell never keeps an earlier product's savings tag.
     */
    private fun setSaveNowTag(displayTag: DisplayTag?) {
        displayTag?.let {
            binding.saveNowTag.root.isVisible = true
            binding.saveNowTag.tag.text = it.text
        } ?: run {
            binding.saveNowTag.root.isVisible = false
        }
    }

    private fun bindInternal(productCarouselItemViewModel: ProductCarouselItemViewModel) {
        super.bind()

        // The featured label and its image always share one visibility, and both Boolean cases are
        // set explicitly to clear state left from a reused cell.
        when (productCarouselItemViewModel.getDisplayFeaturedFlag()) {
            true -> {
                binding.isFeaturedTagText.isVisible = true
                binding.isFeaturedTagImage.isVisible = true
            }
            false -> {
                binding.isFeaturedTagText.isVisible = false
                binding.isFeaturedTagImage.isVisible = false
            }
        }

        binding.cardProductImage.loadImage(productCarouselItemViewModel.getImageUrl())
        binding.cardProductTitle.text = productCarouselItemViewModel.getTitle()
        binding.cardProductDesc.text = productCarouselItemViewModel.getDisplaySize()
    }

    private fun bindVariantInformation(showVariantInformation: Boolean, productCarouselItemViewModel: ProductCarouselItemViewModel) {
        binding.cardProductVariant.text = productCarouselItemViewModel.getVariantString()
        // GONE rather than INVISIBLE, so the variant row takes no space when hidden; the text is
        // still assigned either way.
        binding.cardProductVariant.visibility = if (showVariantInformation) View.VISIBLE else View.GONE
    }

    private fun bindOnclickListener(position: Int) {
        // Re-enabling the container each bind undoes any disabled state left on a reused view, and
        // the lambda reports the position captured at this bind.
        binding.carouselViewContainer.run {
            isEnabled = true
            setOnClickListener {
                listener.onProductClick(position)
            }
        }
    }

    private fun bindPrice(productCarouselItemViewModel: ProductCarouselItemViewModel) {
        val productPriceViewModel = productCarouselItemViewModel.getProductPriceViewModel()

        binding.cardProductPrice.bindPrice(productPriceViewModel)
    }

    private fun bindActions(
        productCarouselItemViewModel: ProductCarouselItemViewModel,
        position: Int,
        hideStoreBasedFeatures: Boolean,
        shouldShowSignInButton: Boolean
    ) {
        // In sign-in mode only the button shows; the stepper and the unavailable message are both
        // hidden, so setUnavailableReasonMsg is not run.
        if (shouldShowSignInButton) {
            binding.productInventoryView.isVisible = false
            binding.productCarouselUnavailableReasonMsg.isVisible = false
            binding.productSignInBtn.isVisible = true

            binding.productSignInBtn.setSafeOnClickListener {
                listener.onSignInClick()
            }
        } else {
            binding.productSignInBtn.isVisible = false
            bindProductInventoryView(productCarouselItemViewModel, position, hideStoreBasedFeatures)
        }
        // The list badge is bound in both branches, so sign-in mode does not affect it.
        bindAddToListBadge(productCarouselItemViewModel, position, hideStoreBasedFeatures)
    }

    private fun bindProductInventoryView(
        productCarouselItemViewModel: ProductCarouselItemViewModel,
        position: Int,
        hideStoreBasedFeatures: Boolean
    ) {
        // Adapts the inventory view's callbacks to the holder listener by adding the bound
        // position; ways-to-buy reuses onProductClick with waysToBuy = true.
        binding.productInventoryView.bind(productCarouselItemViewModel.getProductInventoryViewModel(), ProductInventoryView.StepperType.STANDARD, object : ProductInventoryView.ProductInventoryViewListener {
            override fun onStepperMaxQuantityReached() {
                listener.onMaxQuantityReached()
            }

            override fun onStepperAction(quantity: Int, action: ItemAction, modalityType: ModalityType) {
                listener.onItemAction(position, action, quantity, modalityType)
            }

            override fun onWaysToBuyAction() {
                listener.onProductClick(position, true)
            }

            override fun onTotalCartQuantityAction() {
                listener.onTotalCartQtyClick(position)
            }
        })

        // Must run after the stepper is bound, because it has the final say on whether the stepper
        // or the message is visible.
        setUnavailableReasonMsg(
            productCarouselItemViewModel.product,
            productCarouselItemViewModel.currentModality,
            hideStoreBasedFeatures
        )
    }

    private fun bindAddToListBadge(
        itemViewModel: ProductCarouselItemViewModel,
        position: Int,
        hideStoreBasedFeatures: Boolean
    ) {
        // isInvisible keeps the badge's layout space. Example: with hideStoreBasedFeatures true
        // and getDisplayAddToListIcon true, the first line shows the badge, the next hides it, and
        // bindListIcon is skipped.
        binding.productCarouselAddToListBadge.isInvisible = !itemViewModel.getDisplayAddToListIcon()
        if (hideStoreBasedFeatures) {
            binding.productCarouselAddToListBadge.isInvisible = true
        } else if (itemViewModel.getDisplayAddToListIcon()) {
            bindListIcon(itemViewModel, position)
        }
    }

    private fun bindListIcon(itemViewModel: ProductCarouselItemViewModel, position: Int) {
        updateListIcon(itemViewModel)
        // Each tap sends LIST_INCREMENT with quantity 1 and the current modality, then redraws
        // text, flavor and description from the same view model.
        binding.productCarouselAddToListBadge.setOnClickListener {
            listener.onItemAction(position, ItemAction.LIST_INCREMENT, 1, itemViewModel.currentModality)
            updateListIcon(itemViewModel)
        }
    }

    private fun updateListIcon(itemViewModel: ProductCarouselItemViewModel) {
        binding.productCarouselAddToListBadge.text = itemViewModel.getAddToListBadgeText()
        binding.productCarouselAddToListBadge.setBadgeFlavor(itemViewModel.getAddToListBadgeFlavor())
        // When added, the spoken text is the badge text plus the in-list label; otherwise it is
        // only the add-to-list label.
        if (itemViewModel.getAddedToList()) {
            val inListText = binding.productCarouselAddToListBadge.context?.getString(R.string.ada_common_in_list)
            binding.productCarouselAddToListBadge.contentDescription = itemViewModel.getAddToListBadgeText() + " " + inListText
        } else {
            binding.productCarouselAddToListBadge.contentDescription = binding.productCarouselAddToListBadge.context?.getString(R.string.ada_common_add_to_list)
        }
    }

    /**
     * Builds the card's spoken description from the featured label, cart and list counts with
     * their labels, and the unavailable reason text.
     */
    private fun bindAccessibilityText(productCarouselItemViewModel: ProductCarouselItemViewModel) {
        val featured = if (productCarouselItemViewModel.getDisplayFeaturedFlag()) {
            binding.carouselViewContainer.context.getString(R.string.product_card_feature_tag_talk_back)
        } else {
            ""
        }

        val cartQuantity = productCarouselItemViewModel.getCartQuantityAccessibilityText()
        val inCart = "$cartQuantity${binding.carouselViewContainer.context.getString(R.string.product_card_cart_items_talk_back)}"

        val listQuantity = productCarouselItemViewModel.getListQuantityAccessibilityText()
        val inList = "$listQuantity${binding.carouselViewContainer.context.getString(R.string.product_card_list_items_talk_back)}"

        val unavailableReasonMsgAccessibilityText = productCarouselItemViewModel.getUnavailableReasonMsgAccessibilityText()

        // trim removes only the outer spaces. Example: not featured and an empty reason give " A B
        // ", which becomes "A B"; spaces between the parts stay.
        binding.carouselViewContainer.contentDescription =
            "$featured $inCart $inList $unavailableReasonMsgAccessibilityText ".trim()
        // The custom action keeps the ACTION_CLICK id, so activating it still clicks the
        // container, while the announced label comes from product_card_talk_back_action.
        binding.carouselViewContainer.accessibilityDelegate = object : View.AccessibilityDelegate() {
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.addAction(
                    AccessibilityNodeInfo.AccessibilityAction(
                        AccessibilityNodeInfo.AccessibilityAction.ACTION_CLICK.id,
                        binding.carouselViewContainer.context.getString(R.string.product_card_talk_back_action),
                    ),
                )
            }
        }
    }

    /**
     * Three outcomes: flag off hides the rating and frees its space, flag on with rating 0 makes
     * it invisible but keeps its space, and any other rating is drawn by the helper at text size
     * 13.
     */
    private fun bindNutritionRating(productCarouselItemViewModel: ProductCarouselItemViewModel) {
        if (productCarouselItemViewModel.showProductNutritionRating) {
            binding.nutritionRating.root.isVisible = true
            val helper = NutritionRatingViewHelper(
                binding.nutritionRating.nutritionRatingComponent
            )
            if (productCarouselItemViewModel.getNutritionRating() != 0) {
                binding.nutritionRating.root.isVisible = true
                helper.setNutritionRating(
                    productCarouselItemViewModel.getNutritionRating(),
                    false
                )
                helper.setTextViewSize(13f)
            } else {
                binding.nutritionRating.root.isInvisible = true
            }
        } else {
            binding.nutritionRating.root.isVisible = false
        }
    }

    /**
     * Sets product unavailable message
     * @param product The product.
     * @param currentModality The current modality.
     * @param hideStoreBasedFeatures Whether to hide store-based features.
     */
    private fun setUnavailableReasonMsg(
        product: EnrichedProduct,
        currentModality: ModalityType,
        hideStoreBasedFeatures: Boolean
    ) {
        // The message counts only when it is non-null and not blank, and it replaces the stepper
        // only when the product has no fulfillment options; otherwise, or with no message, the
        // stepper shows.
        product.getUnavailableReasonMessage(currentModality)?.takeIf { it.isNotBlank() }?.let { unavailableReasonMessage ->
            if (product.fulfillmentOptions.isNullOrEmpty()) {
                binding.productInventoryView.isVisible = false
                binding.productCarouselUnavailableReasonMsg.text = unavailableReasonMessage
                binding.productCarouselUnavailableReasonMsg.isVisible = true
            } else {
                binding.productInventoryView.isVisible = true
                binding.productCarouselUnavailableReasonMsg.isVisible = false
            }
        } ?: run {
            binding.productInventoryView.isVisible = true
            binding.productCarouselUnavailableReasonMsg.isVisible = false
        }

        // Overrides the block above. When store features are hidden and the product is available
        // for neither HOME_DELIVERY nor SHIP_TO_HOME, the message shows instead of the stepper
        // even if fulfillment options exist; the text comes from the same call without the blank
        // check.
        if (
            hideStoreBasedFeatures &&
            !product.isProductAvailableForFulfillment(FulfillmentType.HOME_DELIVERY.toString()) &&
            !product.isProductAvailableForFulfillment(FulfillmentType.SHIP_TO_HOME.toString())
        ) {
            binding.productInventoryView.isVisible = false
            binding.productCarouselUnavailableReasonMsg.text = product.getUnavailableReasonMessage(currentModality)
            binding.productCarouselUnavailableReasonMsg.isVisible = true
        }
    }

    /**
     * Implemented by the list's owner. Every method except onSignInClick and onMaxQuantityReached
     * receives the position passed to bind. onMaxQuantityReached has an empty default body, so
     * implementers may omit it.
     */
    interface ProductCarouselViewHolderActionListener {
        fun onItemAction(position: Int, itemAction: ItemAction, qty: Int = 0, modalityType: ModalityType)
        fun onProductClick(position: Int, waysToBuy: Boolean = false)
        fun onTotalCartQtyClick(position: Int)
        fun onMaxQuantityReached() {}
        fun onSignInClick()
    }
}
