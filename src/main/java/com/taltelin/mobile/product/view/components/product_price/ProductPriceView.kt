/*
 * Shows a product's regular and promotional prices by handing a price view model's values to the
 * inflated child price component. The constructor reads the compact-or-standard size from layout
 * attributes. bindPrice tries to parse dollar strings into numbers for the numeric setter, falls
 * back to the raw strings, and then applies the visibility and per-unit flags.
 */
package com.taltelin.mobile.product.view.components.product_price

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.taltelin.design.components.ComponentSize
import com.taltelin.mobile.commons.util.toStringOrEmpty
import com.taltelin.mobile.enrichedproductcatalog.R
import com.taltelin.mobile.product.view.databinding.ProductPriceViewBinding
import com.taltelin.mobile.viewmodel.ProductPriceViewModel

class ProductPriceView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private val binding =
        ProductPriceViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The getter reads the child's size, so the value set from layout attributes in init is what
     * callers see even though the backing field is only written by the setter.
     */
    var priceComponentSize = ComponentSize.STANDARD
        get() = binding.productPrice.componentSize
        set(value) {
            field = value
            binding.productPrice.componentSize = value
        }

    init {
        context.theme.obtainStyledAttributes(attrs, R.styleable.KdsPrice, 0, 0).apply {
            // The attribute value 1 selects the compact size; anything else is standard
            binding.productPrice.componentSize =
                when (getInt(R.styleable.KdsPrice_componentSize, 0)) {
                    1 -> ComponentSize.COMPACT
                    else -> ComponentSize.STANDARD
                }
        }
    }

    fun bindPrice(priceViewModel: ProductPriceViewModel) {
        with(binding.productPrice) {
            try {
                // With superscript enabled the strings are parsed, e.g. "$3.99" becomes "3.99" and
                // then 3.99; the promo price is passed only when a promo is available, otherwise
                // null.
                if (!priceViewModel.superScripDisabled) {
                    setPrice(
                        priceViewModel.standardPrice?.replace(OLD_VALUE, NEW_VALUE)?.toDouble(),
                        if (priceViewModel.isPromoAvailable) priceViewModel.promoPrice?.replace(OLD_VALUE, NEW_VALUE)?.toDouble() else null
                    )
                } else {
                    setStandardPrice(priceViewModel.standardPrice)
                    setPromotionalPrice(priceViewModel.promoPrice)
                }
            } catch (exception: NumberFormatException) {
                setStandardPrice(priceViewModel.standardPrice)
                setPromotionalPrice(priceViewModel.promoPrice)
            }

            // These flags run after either price branch, so the promo text set by the fallback is
            // hidden when no promo is available.
            setPromotionalPriceVisibility(priceViewModel.isPromoAvailable)
            setAboutEachVisibility(priceViewModel.showAboutEach)
            setPricePerUnitVisibility(priceViewModel.showPricePerUnit)
            setPricePerUnit(priceViewModel.pricePerUnit)
            setPromotionalPriceOnly(priceViewModel.displayPromoPriceOnly)
        }
    }

    /**
     * Built from the child component's content description.
     */
    val accessibilityDescription: String
        get() = binding.productPrice.contentDescription.toStringOrEmpty()

    /**
     * Forces the about-each label on; a later bindPrice resets it from the view model's flag.
     */
    fun showAboutEach() {
        binding.productPrice.setAboutEachVisibility(true)
    }

    companion object {
        /**
         * Removed from price strings before they are parsed as numbers.
         */
        private const val OLD_VALUE = "$"

        private const val NEW_VALUE = ""
    }
}
