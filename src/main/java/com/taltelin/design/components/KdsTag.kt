package com.taltelin.design.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.taltelin.design.R
import com.taltelin.design.databinding.KdsTagLayoutBinding

/** The view form of a KDS tag: a short label on a subtle fill, with no icon or close button. */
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

    init {
        binding.tagIcon.isVisible = false
        binding.tagCloseIcon.isVisible = false
        binding.kdsTagLayout.setBackgroundResource(R.drawable.kds_button_subtle_fill_background_neutral)
    }
}
