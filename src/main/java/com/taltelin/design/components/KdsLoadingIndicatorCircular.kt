/*
 * Inflates a progress indicator layout with a text line beneath it; the text line shows only while
 * it has text.
 */
package com.taltelin.design.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.taltelin.design.databinding.KdsLoadingIndicatorBinding

/** A circular loading indicator with an optional line of text under it. */
class KdsLoadingIndicatorCircular @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    val binding = KdsLoadingIndicatorBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // Calls setText with null so the text view is hidden until a caller supplies text.
        setText(null)
    }

    fun setText(text: CharSequence?) {
        binding.kdsProgressBarText.text = text
        // Empty text hides the line as well, so it takes no space under the indicator.
        binding.kdsProgressBarText.isVisible = !text.isNullOrEmpty()
    }
}
