package com.taltelin.design.components.input

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.taltelin.design.R
import com.taltelin.design.components.ValidationMessageState
import com.taltelin.design.databinding.KdsGenericInputBinding
import com.taltelin.design.util.EditTextTag
import com.taltelin.design.util.KdsInputFilterType

/**
 * The view form of the KDS text input: a title, the text field, an optional action icon (such as
 * remove) and a validation message below.
 */
class KdsGenericInput @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    val binding = KdsGenericInputBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.inputActionIcon.setImageResource(R.drawable.kds_icons_close)
        binding.inputDismissButton.setImageResource(R.drawable.kds_icons_close)
        binding.inputDismissButton.setOnClickListener { binding.genericInput.setText("") }
        binding.genericInput.tag = EditTextTag.GENERIC_INPUT
        setShouldShowActionIcon(false)
        setMessage(null, null)
    }

    fun getText(): Editable? = binding.genericInput.text

    fun setText(text: CharSequence?) = binding.genericInput.setText(text)

    fun addTextChangedListener(watcher: TextWatcher) = binding.genericInput.addTextChangedListener(watcher)

    fun setKdsInputFilter(filters: List<KdsInputFilterType>) {
        binding.genericInput.filters = filters.map { it.toInputFilter() }.toTypedArray()
    }

    fun setTitle(title: CharSequence?) {
        binding.titleInput.title = title
    }

    fun setShouldShowActionIcon(show: Boolean) {
        binding.inputActionIcon.isVisible = show
    }

    fun setActionIconContentDescription(description: String) {
        binding.inputActionIcon.contentDescription = description
    }

    fun setOnActionIconClickedListener(listener: () -> Unit) {
        binding.inputActionIcon.setOnClickListener { listener() }
    }

    /** Shows [message] below the field in [state]'s colours; a null message hides it. */
    fun setMessage(message: CharSequence?, state: ValidationMessageState?) {
        binding.messageLabelInput.messageLabel = message
        binding.messageLabelInput.state = state
        binding.messageLabelInput.isVisible = message != null
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        binding.genericInput.isEnabled = enabled
    }

    override fun requestFocus(direction: Int, previouslyFocusedRect: android.graphics.Rect?): Boolean =
        binding.genericInput.requestFocus(direction, previouslyFocusedRect)
}
