/*
 * Shows a title with context text and a helper link under it. The two optional parts hide
 * themselves whenever they are set to null or empty text.
 */
package com.taltelin.design.components.input

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.taltelin.design.databinding.KdsInputTitleBinding

/** The title above a KDS input, with optional context text and a helper link. */
class KdsInputTitle @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    val binding = KdsInputTitleBinding.inflate(LayoutInflater.from(context), this, true)

    var title: CharSequence?
        get() = binding.titleTextFormField.text
        set(value) {
            binding.titleTextFormField.text = value
        }

    var contextText: CharSequence?
        get() = binding.contextTextFormField.text
        set(value) {
            binding.contextTextFormField.text = value
            binding.contextTextFormField.isVisible = !value.isNullOrEmpty()
        }

    var helperLink: CharSequence?
        get() = binding.helperTextLink.text
        set(value) {
            binding.helperTextLink.text = value
            binding.helperTextLink.isVisible = !value.isNullOrEmpty()
            // The helper icon shows and hides together with the link.
            binding.helperTextIcon.isVisible = !value.isNullOrEmpty()
        }

    init {
        // Running the setters makes both optional parts start hidden until text is given; the
        // binding is ready here because it is declared above.
        contextText = null
        helperLink = null
    }
}
