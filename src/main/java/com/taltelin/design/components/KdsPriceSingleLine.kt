/*
 * Splits a numeric price into the pieces of an inflated layout: sign, whole dollars, two cent
 * digits and a cent sign. The same layout holds struck-through promotional text and the about/each
 * words. componentSize sets the large dollar text and its half-size companions. centsMode is read
 * only when setPrice runs and switches prices under a dollar to cents form, so it has to be set
 * before setPrice for the change to show.
 */
package com.taltelin.design.components

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.isVisible
import com.taltelin.design.R
import com.taltelin.design.databinding.KdsPriceSingleLineBinding
import java.util.Locale

/**
 * One price on a line: "$" and the dollars with the cents raised beside them, or the cents and "¢"
 * under a dollar in cents mode, with an optional struck-through promotional (original) price and
 * "about"/"each" words.
 */
class KdsPriceSingleLine @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    val binding = KdsPriceSingleLineBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The initialiser doesn't run this setter, so the layout's own text sizes stand until a size
     * is assigned (KdsPrice assigns one in its init).
     */
    var componentSize: ComponentSize = ComponentSize.STANDARD
        set(value) {
            field = value
            val large = when (value) {
                ComponentSize.COMPACT -> 18f
                ComponentSize.STANDARD -> 24f
                ComponentSize.LARGE -> 32f
            }
            // The sign, cents and cent sign are half the dollar size; for example, LARGE gives
            // 32sp dollars and 16sp for the rest.
            binding.tvPriceInt.setTextSize(TypedValue.COMPLEX_UNIT_SP, large)
            listOf(binding.tvPriceSign, binding.tvPriceDecimal, binding.tvPriceSignCent)
                .forEach { it.setTextSize(TypedValue.COMPLEX_UNIT_SP, large / 2) }
        }

    /**
     * Changing this doesn't redraw a price that is already shown.
     */
    var centsMode: Boolean = false

    init {
        binding.tvPriceSign.text = context.getString(R.string.kds_price_sign)
        binding.tvPriceSignCent.text = context.getString(R.string.kds_price_sign_cent)
        binding.tvPriceAbout.text = context.getString(R.string.kds_price_about)
        binding.tvPriceEach.text = context.getString(R.string.kds_price_each)
        // ORs in the strike-through flag so any paint flags the layout already set are kept.
        binding.tvPromotionalPrice.paintFlags = binding.tvPromotionalPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        binding.tvPriceSignRef.isVisible = false
        setAboutEachVisibility(false)
        setPromotionalPrice(null)
    }

    /** Shows [price]; a null price hides the price. */
    fun setPrice(price: Double?) {
        // A non-null price first shows all four views, and the branch below then hides the ones
        // the mode doesn't use. A null price hides all four but leaves their old texts and the
        // content description in place.
        listOf(binding.tvPriceSign, binding.tvPriceInt, binding.tvPriceDecimal, binding.tvPriceSignCent)
            .forEach { it.isVisible = price != null }
        if (price == null) return
        // This formatted text is used only for accessibility; the visible pieces come from the
        // rounding below.
        val text = context.getString(R.string.price_format, price)
        binding.root.contentDescription = text
        // Locale.ROOT keeps '.' as the decimal separator, so the split below works in any locale.
        // Rounding to two places can carry into the dollars: 2.999 becomes "3.00", giving dollars
        // 3 and cents "00".
        val rounded = String.format(Locale.ROOT, "%.2f", price)
        val dollars = rounded.substringBefore('.').toInt()
        val cents = rounded.substringAfter('.')
        // Cents form applies only when the mode is on and the rounded dollars are 0. In cents
        // mode, 0.49 shows "49" with the cent sign, while 1.49 still shows "$", "1" and "49".
        val inCents = centsMode && dollars == 0
        binding.tvPriceSign.isVisible = !inCents
        binding.tvPriceInt.text = if (inCents) cents else dollars.toString()
        binding.tvPriceDecimal.text = cents
        binding.tvPriceDecimal.isVisible = !inCents
        binding.tvPriceSignCent.isVisible = inCents
    }

    /** Shows [price] struck through as the price before the promotion; null hides it. */
    fun setPromotionalPrice(price: String?) {
        binding.tvPromotionalPrice.text = price
        binding.tvPromotionalPrice.isVisible = !price.isNullOrEmpty()
        // The background behind the promotional price follows the same visibility as its text.
        binding.promotionalPriceBackground.isVisible = !price.isNullOrEmpty()
    }

    fun setAboutEachVisibility(visible: Boolean) {
        binding.tvPriceAbout.isVisible = visible
        binding.tvPriceEach.isVisible = visible
    }

    fun setTextColor(colors: ColorStateList) {
        // tvPrice is included because KdsPrice writes text-form prices into it. The promotional
        // price and the about/each words keep their own colours.
        listOf<TextView>(binding.tvPriceSign, binding.tvPriceInt, binding.tvPriceDecimal, binding.tvPriceSignCent, binding.tvPrice)
            .forEach { it.setTextColor(colors) }
    }
}
