/*
 * Binds one checkout review line into a product row reused from EnrichedProductViewHolder. It adds
 * a Prop 65 warning, a substitutions-allowed marker and the item's special instructions. The
 * review-specific bind sets the warning and the store flag, then calls the overridden product
 * bind. That bind shows the extra views, builds a spoken summary and delegates to the parent
 * before hiding its featured label, coupon and delete icon. getAccessibilityString returns that
 * summary when it is present, and Builder fixes the layout and cart mode used for every row.
 */
package com.taltelin.mobile.checkout.impl.ui.revieworder.checkoutitemreview

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.taltelin.configuration_manager.manager.ConfigurationManager
import com.taltelin.design.components.KdsProp65Accordion
import com.taltelin.design.extensions.gone
import com.taltelin.design.extensions.visible
import com.taltelin.mobile.cart.domain.CartItem
import com.taltelin.mobile.cart.domain.alayer.SubstitutionPolicy
import com.taltelin.mobile.checkout.impl.R
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.krogerabacus.Abacus
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.product.view.components.recyclerview.EnrichedProductViewHolder
import com.taltelin.mobile.user.TaltelinUserManagerComponent
import com.taltelin.mobile.util.StringUtil

class CheckoutItemReviewViewHolder(val builder: Builder) : EnrichedProductViewHolder(builder) {
    /**
     * Stored by the review bind just before the product bind reads it to decide whether special
     * instructions may show.
     */
    private var hideStoreBasedFeatures: Boolean = false
    private val allowSubsView = itemView.findViewById<View>(R.id.allow_subs_container)
    private val specialInstructionsView = itemView.findViewById<View>(R.id.special_instructions_container)
    private val specialInstructionsTextView = itemView.findViewById<TextView>(R.id.checkout_item_special_instructions)
    /**
     * Holds the substitution and instruction texts for the current row; when it is empty, the
     * parent's accessibility text is used instead.
     */
    private var subAndSpecialInstructionsAccessibilityString = ""
    private val prop65View = itemView.findViewById<View>(R.id.prop_65_container)
    private val prop65Warning = itemView.findViewById<KdsProp65Accordion>(R.id.prop_65_warning)

    fun bind(reviewItem: CheckoutItemReviewViewModel.CheckoutItemReviewLine.ReviewItem, hideStoreBasedFeatures: Boolean) {
        if (!reviewItem.warning.isNullOrEmpty()) {
            prop65View.visible()
            prop65Warning.apply {
                setText(reviewItem.warning)
                setLink(itemView.context.getString(R.string.prop65_warning_url))
                // The snippet is the first 100 characters of the warning, or the whole warning
                // when it is shorter.
                setSnippet(reviewItem.warning.take(100))
            }
        } else {
            prop65View.gone()
        }

        // This must come before the next call, because the overridden bind reads the field.
        this.hideStoreBasedFeatures = hideStoreBasedFeatures
        // The coupon section is never expanded, and the modality comes from how the item is
        // fulfilled.
        bind(reviewItem.checkoutProduct, false, reviewItem.checkoutProduct.itemFulfillmentToModalityType())
    }

    override fun bind(
        product: EnrichedProduct,
        isCouponExpanded: Boolean,
        currentModality: ModalityType
    ) {
        // Recycled holders must not keep the previous item's text
        subAndSpecialInstructionsAccessibilityString = ""
        // Only a CartItem has a substitution policy and special instructions; any other product
        // goes straight to the parent bind.
        if (product is CartItem) {
            // Every policy except NONE counts as substitutions allowed.
            if (product.substitutionPolicy != SubstitutionPolicy.NONE) {
                allowSubsView.visibility = View.VISIBLE
                subAndSpecialInstructionsAccessibilityString +=
                    itemView.context.getString(R.string.checkout_item_review_subs_allowed)
            } else {
                allowSubsView.visibility = View.GONE
            }

            // When store-based features are hidden, the instructions stay hidden even if the item
            // has them.
            if (StringUtil.isNotEmpty(product.specialInstructions) && !hideStoreBasedFeatures) {
                specialInstructionsView.visibility = View.VISIBLE
                specialInstructionsTextView.text = product.specialInstructions
                subAndSpecialInstructionsAccessibilityString +=
                    (
                        itemView.context.getString(R.string.checkout_item_review_accessibility_special_instructions_prefix) +
                            product.specialInstructions
                        )
            } else {
                specialInstructionsView.visibility = View.GONE
            }
            // This runs after both checks above, so for SHIP both views end up hidden whatever
            // those checks set.
            if (currentModality == ModalityType.SHIP) {
                allowSubsView.visibility = View.GONE
                specialInstructionsView.visibility = View.GONE
            }
        }
        // false is passed instead of isCouponExpanded, so the argument is ignored for review rows.
        super.bind(product, false, currentModality)
        super.hideFeaturedLabel()
        super.hideCouponView()
        super.hideDeleteIcon()
    }

    override fun getAccessibilityString(): String {
        // For example, with substitutions allowed and the instructions "Leave at door", the result
        // is the subs text followed by the prefix text and then "Leave at door".
        return if (StringUtil.isNotEmpty(subAndSpecialInstructionsAccessibilityString)) {
            subAndSpecialInstructionsAccessibilityString
        } else {
            super.getAccessibilityString()
        }
    }

    class Builder(
        userManager: TaltelinUserManagerComponent,
        configComponent: ConfigurationComponent,
        parent: ViewGroup,
        hideStoreBasedFeatures: Boolean,
        abacus: Abacus,
        configurationManager: ConfigurationManager
    ) : EnrichedProductViewHolder.Builder<Builder>(
        userManager, configComponent, parent, hideStoreBasedFeatures, abacus, configurationManager
    ) {
        init {
            // Runs in init, so every builder is configured this way before create can be called.
            fromCart()
        }

        override fun getDefaultLayout() = R.layout.checkout_item_review_product_view

        /**
         * The builder hands itself to the constructor, which passes it on to the parent holder.
         */
        override fun create(): CheckoutItemReviewViewHolder {
            return CheckoutItemReviewViewHolder(this)
        }
    }
}
