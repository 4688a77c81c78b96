package com.taltelin.design.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.core.view.isVisible
import com.taltelin.design.R
import com.taltelin.design.databinding.KdsTagLayoutBinding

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

    init {
        binding.tagIcon.isVisible = false
        binding.tagCloseIcon.isVisible = false
        binding.kdsTagLayout.setBackgroundResource(R.drawable.kds_button_subtle_fill_background_neutral)
    }
}
