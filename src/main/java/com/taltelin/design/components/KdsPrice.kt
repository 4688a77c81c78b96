package com.taltelin.design.components

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.taltelin.design.R
import com.taltelin.design.databinding.KdsPriceBinding

/**
 * A KDS price: the current price on one line, the original price struck through when a promotion
 * lowers it, and an optional price per unit. The size comes from the componentSize attribute.
 */
class KdsPrice @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    val binding = KdsPriceBinding.inflate(LayoutInflater.from(context), this, true)
    private val line get() = binding.priceSingleLine

    var componentSize: ComponentSize
        get() = line.componentSize
        set(value) {
            line.componentSize = value
        }

    var centsMode: Boolean
        get() = line.centsMode
        set(value) {
            line.centsMode = value
        }

    private var promotionalPriceOnly = false

    init {
        context.theme.obtainStyledAttributes(attrs, R.styleable.KdsPrice, 0, 0).apply {
            componentSize = when (getInt(R.styleable.KdsPrice_componentSize, 0)) {
                1 -> ComponentSize.COMPACT
                2 -> ComponentSize.LARGE
                else -> ComponentSize.STANDARD
            }
            recycle()
        }
        setPricePerUnitVisibility(false)
    }

    /** Shows [promoPrice] when there is one, with [price] struck through; else [price] alone. */
    @JvmOverloads
    fun setPrice(price: Double?, promoPrice: Double? = null) {
        val lowered = promoPrice != null && price != null && promoPrice != price
        line.binding.tvPrice.text = null
        line.binding.tvPrice.isVisible = false
        line.setPrice(if (lowered) promoPrice else price)
        contentDescription = (if (lowered) promoPrice else price)?.let { context.getString(R.string.price_format, it) }
        line.setPromotionalPrice(
            if (lowered && !promotionalPriceOnly) context.getString(R.string.price_format, price) else null,
        )
    }

    /** Shows a price given as text, e.g. "$3.99", when it can't be split into dollars and cents. */
    fun setStandardPrice(price: String?) {
        line.setPrice(null)
        contentDescription = price
        line.binding.tvPrice.text = price
        line.binding.tvPrice.isVisible = !price.isNullOrEmpty()
    }

    fun setPromotionalPrice(price: String?) = line.setPromotionalPrice(if (promotionalPriceOnly) null else price)

    fun setPromotionalPriceVisibility(visible: Boolean) {
        line.binding.tvPromotionalPrice.isVisible = visible && !line.binding.tvPromotionalPrice.text.isNullOrEmpty()
    }

    fun setPromotionalPriceOnly(only: Boolean) {
        promotionalPriceOnly = only
        if (only) line.setPromotionalPrice(null)
    }

    fun setAboutEachVisibility(visible: Boolean) = line.setAboutEachVisibility(visible)

    fun setPricePerUnit(text: String?) {
        binding.tvPricePerUnit.text = text
    }

    fun setPricePerUnitVisibility(visible: Boolean) {
        binding.tvPricePerUnit.isVisible = visible
    }

    fun setTextColor(colors: ColorStateList) = line.setTextColor(colors)
}
