package com.taltelin.mobile.checkout.impl.ui.scheduleorder.shippingquotes

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.taltelin.configuration_manager.manager.ConfigurationManager
import com.taltelin.mobile.checkout.impl.R
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.krogerabacus.Abacus
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.product.view.components.recyclerview.EnrichedProductViewHolder
import com.taltelin.mobile.user.TaltelinUserManagerComponent

/**
 * Just a customized implementation of [EnrichedProductViewHolder] for use
 * in rendering the list of items of a shipping quote.
 */
public class ShippingQuoteItemViewHolder(val builder: Builder) : EnrichedProductViewHolder(builder) {

    /**
     * The isCouponExpanded argument is ignored; the base bind always gets false.
     */
    override fun bind(
        product: EnrichedProduct,
        isCouponExpanded: Boolean,
        currentModality: ModalityType
    ) {
        // coupon expanded state is always false in this context.
        super.bind(product, false, currentModality)
        // These hides run after super.bind so they override anything the base bind made visible.
        // Moving them before it would let those views reappear.
        super.hideFeaturedLabel()
        super.hideCouponView()
        super.hideDeleteIcon()
    }

    /**
     * The builder for [ShippingQuoteItemViewHolder].
     *
     * @param parent the parent viewgroup used in inflating new views
     * @param hideStoreBasedFeatures toggle the visibility of store based elements in the
     * product list.
     */
    public class Builder(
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
            // Runs at construction, so every builder starts with fromCart applied before any
            // caller configuration.
            fromCart()
        }

        @LayoutRes
        override fun getDefaultLayout(): Int {
            return R.layout.shipping_quote_item_view_holder
        }

        /**
         * Returns this subtype so the overridden bind above is the one used.
         */
        override fun create(): ShippingQuoteItemViewHolder {
            return ShippingQuoteItemViewHolder(this)
        }
    }
}
