/*
 * Inflates a divider line and a subheader, sizes the line in code, and hides the subheader until
 * text is given.
 */
package com.taltelin.design.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.taltelin.design.R
import com.taltelin.design.databinding.KdsDividerBinding

/** A KDS divider line, with an optional subheader. */
class KdsDivider @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    val binding = KdsDividerBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.kdsDividerView.setBackgroundResource(R.color.primary_text_color_alpha_24)
        binding.kdsDividerView.layoutParams = binding.kdsDividerView.layoutParams.apply {
            width = LayoutParams.MATCH_PARENT
            // One density unit in pixels, truncated: at density 2.75 this gives 2 px.
            // coerceAtLeast keeps it from becoming 0 at densities below 1, such as 0.75.
            height = resources.displayMetrics.density.toInt().coerceAtLeast(1)
        }
        // Starts with no subheader, which hides the label view.
        setSubheader(null)
    }

    fun setSubheader(text: CharSequence?) {
        binding.kdsDividerSubheader.text = text
        // Null and empty text both hide the subheader, so passing "" removes it just as null does.
        binding.kdsDividerSubheader.isVisible = !text.isNullOrEmpty()
    }
}
