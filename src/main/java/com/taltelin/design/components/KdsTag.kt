package com.taltelin.design.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.taltelin.design.R
import com.taltelin.design.databinding.KdsTagLayoutBinding
import com.taltelin.design.util.styles.KdsStylegrid

/** The view form of a KDS tag: a short label on a subtle fill, with an optional icon and no close button. */
class KdsTag @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    val binding = KdsTagLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    var text: CharSequence?
        get() = binding.tagTextView.text
        set(value) {
            binding.tagTextView.text = value
        }

    /** Shows the drawable [iconId] before the label. */
    fun setIconSrcDrawable(@DrawableRes iconId: Int) {
        binding.tagIcon.setImageResource(iconId)
        binding.tagIcon.isVisible = true
    }

    private var stylegrid: KdsStylegrid? = null
    private var kind: KdsStylegrid.Kind? = null

    /** The colours of [stylegrid]; they show at [notifyStylegridChanged]. */
    fun setTagStyle(stylegrid: KdsStylegrid) {
        this.stylegrid = stylegrid
    }

    /** Takes the style's entry of [kind] (same palette and variant) at [notifyStylegridChanged]. */
    fun setKind(kind: KdsStylegrid.Kind) {
        this.kind = kind
    }

    /** Paints the tag in the style and kind set. */
    fun notifyStylegridChanged() {
        val style = stylegrid ?: return
        val shown = kind?.let { kind ->
            KdsStylegrid.values().firstOrNull {
                it.kind == kind && it.palette == style.palette && it.variant == style.variant && it.presentation == style.presentation
            }
        } ?: style
        binding.kdsTagLayout.setBackgroundColor(ContextCompat.getColor(context, shown.background))
        binding.tagTextView.setTextColor(ContextCompat.getColor(context, shown.text))
    }

    init {
        binding.tagIcon.isVisible = false
        binding.tagCloseIcon.isVisible = false
        binding.kdsTagLayout.setBackgroundResource(R.drawable.kds_button_subtle_fill_background_neutral)
    }
}
