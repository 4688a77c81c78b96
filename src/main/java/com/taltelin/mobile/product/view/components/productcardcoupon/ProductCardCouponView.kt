/*
 * Shows a product's coupon in two layouts switched by setExpansionState. Collapsed, it is a
 * tappable header with scissors or a clipped icon. Expanded, it shows the descriptions, expiry,
 * call-to-action and filter tags. The view keeps the last expansion and action states it was given
 * and exposes them read-only, so callers can pick the next state from the current one. Content
 * setters only fill text, while visibility follows the expansion state. Click setters forward taps
 * to callbacks without changing any state themselves.
 */
package com.taltelin.mobile.product.view.components.productcardcoupon

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.taltelin.design.components.ValidationMessageState
import com.taltelin.mobile.coupon.common.model.CouponActionState
import com.taltelin.mobile.coupon.common.model.CouponExpansionState
import com.taltelin.mobile.product.view.R
import com.taltelin.mobile.product.view.components.coupon.list.view.CouponActionView.Companion.CouponCtaState
import com.taltelin.mobile.product.view.databinding.ProductCardCouponScanBagGoBinding

/**
 * The most relevant coupon of a product under its card: collapsed, a header that names the coupon
 * (or tells that it is clipped); expanded, its descriptions, expiry, action, messages and the
 * "view more coupons" link.
 */
class ProductCardCouponView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    /**
     * Inflating with attachToParent true makes the layout's views children of this LinearLayout,
     * so no addView is needed.
     */
    private val binding = ProductCardCouponScanBagGoBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Starts collapsed and unclipped with an empty title. This field and the binding must be
     * declared above init, which reads both while the object is being built.
     */
    private var currentExpansionState: CouponExpansionState = CouponExpansionState.Collapsed.Unclipped("")

    private var currentActionState: CouponActionState = CouponActionState.Unclipped.Standard

    /**
     * Read-only views of the last states passed in; only the two setters change them.
     */
    val expansionState: CouponExpansionState
        get() = currentExpansionState

    val actionState: CouponActionState
        get() = currentActionState

    /**
     * Sets the special-offer message text once and hides the feedback and special labels. It then
     * applies the starting collapsed layout, so the view looks right before any caller sets a
     * state.
     */
    init {
        orientation = VERTICAL
        binding.specialCouponProductCardMessageLabel.messageLabel = context.getString(R.string.special_coupon_message)
        binding.specialCouponProductCardMessageLabel.state = ValidationMessageState.INFO
        setFeedbackMessage(null)
        setSpecial(false)
        setExpansionState(currentExpansionState)
    }

    fun setVisible(isVisible: Boolean) {
        this.isVisible = isVisible
    }

    /** Collapsed shows the header only; expanded shows the coupon's details and action. */
    fun setExpansionState(state: CouponExpansionState) {
        currentExpansionState = state
        // Expanded is compared by equality, while Unclipped is matched by type because each
        // instance carries its own title. Clipped shows the checked icon instead of scissors.
        val expanded = state == CouponExpansionState.Expanded
        binding.bgCouponTitle.isVisible = !expanded
        binding.imgScissors.isVisible = state is CouponExpansionState.Collapsed.Unclipped
        binding.imgCouponClipped.isVisible = state == CouponExpansionState.Collapsed.Clipped
        // Expanded clears the title, since the header behind it is hidden then.
        binding.couponTitle.text = when (state) {
            is CouponExpansionState.Collapsed.Unclipped -> state.title
            CouponExpansionState.Collapsed.Clipped -> context.getString(R.string.product_card_coupon_clipped)
            CouponExpansionState.Expanded -> ""
        }
        listOf(
            binding.couponDivider, binding.couponShortDescription, binding.couponRequirementDescription,
            binding.couponExpiryDate, binding.productCardCouponCta,
        ).forEach { it.isVisible = expanded }
        // Reads the tags' text as it is now, so text set after this call shows only at the next
        // setExpansionState. While collapsed, the tags stay hidden whatever their text.
        binding.couponFilterTags.isVisible = expanded && !binding.couponFilterTags.text.isNullOrEmpty()
    }

    fun setTitleText(text: String) {
        binding.couponShortDescription.text = text
    }

    fun setDescriptionText(text: String) {
        binding.couponRequirementDescription.text = text
    }

    /** The coupon's last day; none hides the line's text. */
    fun setExpiryText(expiry: String?) {
        binding.couponExpiryDate.text = expiry?.let { context.getString(R.string.product_card_coupon_expires, it) }
    }

    fun setActionState(state: CouponActionState) {
        currentActionState = state
        binding.productCardCouponCta.currentCouponState = when (state) {
            CouponActionState.NoLoyaltyCard -> CouponCtaState.REGISTER_CARD
            is CouponActionState.Clipped -> CouponCtaState.CLIPPED
            is CouponActionState.Unclipped -> CouponCtaState.UNCLIPPED
        }
        // Every new action state re-enables the button, so a caller that wants it disabled must
        // call setActionEnabled(false) after this.
        setActionEnabled(true)
    }

    fun setActionLoading(isLoading: Boolean) {
        binding.productCardCouponCta.isLoading = isLoading
    }

    fun setActionIndicatorMode(isIndicator: Boolean) {
        binding.productCardCouponCta.indicatorMode = isIndicator
    }

    fun setActionEnabled(isEnabled: Boolean) {
        binding.productCardCouponCta.enabledState = isEnabled
    }

    /** A message under the action; none hides it. */
    fun setFeedbackMessage(message: String?) {
        binding.productCardErrorMessageLabel.messageLabel = message
        // An empty string hides the label, the same as null.
        binding.productCardErrorMessageLabel.isVisible = !message.isNullOrEmpty()
    }

    fun setFeedbackPositive(isPositive: Boolean) {
        // Only changes the label's state; the text and visibility come from setFeedbackMessage.
        binding.productCardErrorMessageLabel.state =
            if (isPositive) ValidationMessageState.SUCCESS else ValidationMessageState.ERROR
    }

    /** A special offer shows its message, which opens what a special offer is. */
    fun setSpecial(isSpecial: Boolean) {
        binding.specialCouponProductCardMessageLabel.isVisible = isSpecial
    }

    fun setSpecialCouponOnClickListener(listener: () -> Unit) {
        binding.specialCouponProductCardMessageLabel.setOnClickListener { listener() }
    }

    fun setViewMoreVisible(isVisible: Boolean) {
        binding.viewMore.isVisible = isVisible
    }

    fun setViewMoreOnClickListener(listener: () -> Unit) {
        binding.viewMore.setOnClickListener { listener() }
    }

    /** Whether the "view more coupons" link takes taps (not while its row is checked off). */
    fun setViewMoreClickable(clickable: Boolean) {
        binding.viewMore.isClickable = clickable
        binding.viewMore.isEnabled = clickable
    }

    /** A tap on the coupon (its header, or its details when expanded). */
    fun setCouponOnClickListener(listener: () -> Unit) {
        binding.bgCouponTitle.setOnClickListener { listener() }
        binding.couponShortDescription.setOnClickListener { listener() }
    }

    fun setActionOnClickListener(listener: () -> Unit) {
        binding.productCardCouponCta.setOnClickListener { listener() }
    }
}
