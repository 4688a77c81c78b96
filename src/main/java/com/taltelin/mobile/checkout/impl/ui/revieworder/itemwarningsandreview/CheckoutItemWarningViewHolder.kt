/*
 * Binds one cart line on the checkout review screen. It shows a Prop 65 accordion when the wrapper
 * carries a warning, toggles the substitution and special-instruction sections, then lets the base
 * holder bind the product and hides its featured label, coupon and delete icon. The wrapper bind
 * must store hideStoreBasedFeatures before calling the product bind, which reads it. The same bind
 * also builds the accessibility text that getAccessibilityString returns later.
 */
package com.taltelin.mobile.checkout.impl.ui.revieworder.itemwarningsandreview

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.compose.runtime.internal.StabilityInferred

import com.taltelin.configuration_manager.manager.ConfigurationManager
import com.taltelin.design.components.KdsProp65Accordion
import com.taltelin.design.extensions.gone
import com.taltelin.design.extensions.visible
import com.taltelin.mobile.cart.domain.CartItem
import com.taltelin.mobile.checkout.impl.R
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.krogerabacus.Abacus
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.product.view.components.recyclerview.EnrichedProductViewHolder
import com.taltelin.mobile.user.TaltelinUserManagerComponent
import com.taltelin.mobile.util.StringUtil

@StabilityInferred(parameters = 0)
class CheckoutItemWarningViewHolder(val builder: Builder) : EnrichedProductViewHolder(builder) {
    /**
     * Starts false and keeps the value from the last wrapper bind, so a direct call to the product
     * bind uses that earlier value.
     */
    private var hideStoreBasedFeatures = false
    /**
     * These lookups can return null when the layout lacks the id, which is why every use below
     * goes through a safe call.
     */
    private val allowSubsView = itemView.findViewById<View>(R.id.allow_subs_container)
    private val specialInstructionsView = itemView.findViewById<View>(R.id.special_instructions_container)
    private val specialInstructionsTextView =
        itemView.findViewById<TextView>(R.id.checkout_item_special_instructions)
    /**
     * Rebuilt on each cart-item bind. Left empty, it makes getAccessibilityString fall back to the
     * base text.
     */
    private var subAndSpecialInstructionsAccessibilityString = ""

    private val prop65View = itemView.findViewById<View>(R.id.prop_65_container)
    private val prop65Warning = itemView.findViewById<KdsProp65Accordion>(R.id.prop_65_warning)

    fun bind(reviewItem: ItemWarningAndReviewViewModel.ItemWarningAndReviewCartItemWrapper, hideStoreBasedFeatures: Boolean) {
        if (!reviewItem.warning.isNullOrEmpty()) {
            prop65View?.visible()
            prop65Warning?.let { header ->
                header.setText(reviewItem.warning)
                header.setLink(itemView.context.getString(R.string.prop65_warning_url))
                // Passes the first 100 characters as the snippet. A shorter warning is passed
                // whole.
                header.setSnippet(reviewItem.warning.take(100))
            }
        } else {
            prop65View?.gone()
        }
        // Has to run before the bind below, because the override reads this field to decide
        // whether special instructions are shown.
        this.hideStoreBasedFeatures = hideStoreBasedFeatures
        // Coupon expansion is always false here, and the modality comes from the cart item's own
        // fulfillment.
        bind(reviewItem.cartItem, false, reviewItem.cartItem.itemFulfillmentToModalityType())
    }

    override fun bind(
        product: EnrichedProduct,
        isCouponExpanded: Boolean,
        currentModality: ModalityType
    ) {
        // For a product that is not a CartItem, the three views below keep whatever visibility an
        // earlier bind gave them.
        if (product is CartItem) {
            // Start fresh so a reused holder does not carry over the previous item's text
            subAndSpecialInstructionsAccessibilityString = ""
            val item = product
            if (item.isAllowSubstitutes) {
                allowSubsView?.visibility = View.VISIBLE
                subAndSpecialInstructionsAccessibilityString +=
                    itemView.context.getString(R.string.checkout_item_review_subs_allowed)
            } else {
                allowSubsView?.visibility = View.GONE
            }

            // For example, instructions "green bananas" with features not hidden show the section
            // and append the prefix string plus "green bananas" after any substitutes text.
            if (StringUtil.isNotEmpty(item.specialInstructions) && (hideStoreBasedFeatures == false)) {
                specialInstructionsView?.visibility = View.VISIBLE
                specialInstructionsTextView?.text = item.specialInstructions
                subAndSpecialInstructionsAccessibilityString += itemView.context.getString(
                    R.string.checkout_item_review_accessibility_special_instructions_prefix
                ) + item.specialInstructions
            } else {
                specialInstructionsView?.visibility = View.GONE
            }
            // Shipping hides both sections, but the accessibility text built above still keeps
            // their wording.
            if (currentModality == ModalityType.SHIP) {
                allowSubsView?.visibility = View.GONE
                specialInstructionsView?.visibility = View.GONE
            }
        }
        // The base bind also gets false for coupon expansion, whatever was passed in. The hide
        // calls come after it so they override what the base bind set up.
        super.bind(product, false, currentModality)
        super.hideFeaturedLabel()
        super.hideCouponView()
        super.hideDeleteIcon()
    }

    override fun getAccessibilityString(): String {
        // When substitutes are off and there are no instructions, the string stays empty and the
        // base text is used.
        return if (StringUtil.isNotEmpty(this.subAndSpecialInstructionsAccessibilityString)) {
            subAndSpecialInstructionsAccessibilityString
        } else {
            super.getAccessibilityString()
        }
    }

    @StabilityInferred(parameters = 0)
    class Builder(
        userManager: TaltelinUserManagerComponent,
        configComponent: ConfigurationComponent,
        parent: ViewGroup,
        hideStoreBasedFeatures: Boolean,
        abacus: Abacus,
        configurationManager: ConfigurationManager
    ) : EnrichedProductViewHolder.Builder<Builder>(
        userManager,
        configComponent,
        parent,
        hideStoreBasedFeatures,
        abacus,
        configurationManager
    ) {
        init {
            // Runs on every builder construction, so every holder it creates is set up through
            // fromCart().
            fromCart()
        }

        override fun getDefaultLayout(): Int {
            // This layout supplies the ids looked up above. Any id missing from it leaves that
            // field null, and its section is skipped.
            return R.layout.checkout_item_review_product_view
        }

        override fun create(): CheckoutItemWarningViewHolder {
            return CheckoutItemWarningViewHolder(this)
        }
    }
}
