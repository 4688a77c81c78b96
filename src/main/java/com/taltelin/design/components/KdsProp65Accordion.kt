package com.taltelin.design.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.taltelin.design.R
import com.taltelin.design.databinding.KdsProp65accordionLayoutBinding

/**
 * A Prop 65 warning that shows a snippet of its text and expands to the whole text and its link
 * when "Read more" is tapped (and collapses again on "Read less").
 */
class KdsProp65Accordion @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    val binding = KdsProp65accordionLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    var isExpanded = false
        private set

    init {
        binding.warningIcon.setImageResource(R.drawable.kds_icons_warning)
        binding.warningText.text = context.getString(R.string.kds_prop65_warning)
        binding.readMoreButton.setOnClickListener {
            isExpanded = !isExpanded
            render()
        }
        render()
    }

    fun setText(text: CharSequence) {
        binding.fullText.text = text
    }

    fun setSnippet(snippet: CharSequence) {
        binding.snippetText.text = snippet
    }

    fun setLink(link: CharSequence) {
        binding.linkAddress.text = link
    }

    private fun render() {
        binding.snippetText.isVisible = !isExpanded
        binding.fullText.isVisible = isExpanded
        binding.linkAddress.isVisible = isExpanded
        binding.readMoreButton.setText(if (isExpanded) R.string.kds_read_less else R.string.kds_read_more)
    }
}
