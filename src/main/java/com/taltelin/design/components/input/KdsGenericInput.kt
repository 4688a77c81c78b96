/*
 * Wraps a generic input layout and passes the text, input type, filters, listeners, focus and
 * enabled state on to its inner text field. The title, the action icon and the message label are
 * set through their own views. The message's visibility follows setMessage, but
 * showValidationMessage can set it directly.
 */
package com.taltelin.design.components.input

import android.content.Context
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.StringRes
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
        // The dismiss button only clears the text.
        binding.inputDismissButton.setOnClickListener { binding.genericInput.setText("") }
        binding.genericInput.tag = EditTextTag.GENERIC_INPUT
        // The view starts with the action icon hidden and, through setMessage(null, null), the
        // message hidden and without a state.
        setShouldShowActionIcon(false)
        setMessage(null, null)
    }

    /**
     * This is a String copy of the text at the moment it is read, so later typing does not change
     * it.
     */
    val text: String
        get() = binding.genericInput.text.toString()

    var inputType: Int
        get() = binding.genericInput.inputType
        set(value) {
            binding.genericInput.inputType = value
        }

    fun setText(text: CharSequence?) = binding.genericInput.setText(text)

    /** Puts the cursor at [index] of the text. */
    fun setSelection(index: Int) = binding.genericInput.setSelection(index)

    fun addTextChangedListener(watcher: TextWatcher) = binding.genericInput.addTextChangedListener(watcher)

    /**
     * Every filter on the field is replaced by the converted list, so an empty list removes all of
     * them.
     */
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
        // The listener is wrapped, so the clicked View is not passed on to it.
        binding.inputActionIcon.setOnClickListener { listener() }
    }

    /** Shows [message] below the field in [state]'s colours; a null message hides it. */
    fun setMessage(message: CharSequence?, state: ValidationMessageState?) {
        binding.messageLabelInput.messageLabel = message
        binding.messageLabelInput.state = state
        binding.messageLabelInput.isVisible = message != null
    }

    fun showValidationMessage(show: Boolean) {
        // This overrides the visibility that setMessage chose, even when no message is set.
        binding.messageLabelInput.isVisible = show
    }

    fun setMessageLabel(validationText: String) = binding.messageLabelInput.setMessageLabel(validationText)

    fun setMessageLabel(@StringRes validationText: Int) = binding.messageLabelInput.setMessageLabel(validationText)

    fun setMessageState(state: ValidationMessageState?) {
        binding.messageLabelInput.state = state
    }

    fun setMessageLink(link: CharSequence) = binding.messageLabelInput.setMessageLink(link)

    fun setOnMessageLinkClickListener(listener: OnClickListener?) =
        binding.messageLabelInput.setOnMessageLinkClickListener(listener)

    /** Marks the field as in error with the message's label (or clears the mark). */
    fun setBackgroundStateToError(error: Boolean) {
        // With error set, the layout's error text is the current message label, with a fallback
        // when no label is set, so set the label first; without it the error is cleared.
        binding.genericTextInputLayout.error = if (error) binding.messageLabelInput.messageLabel ?: "" else null
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Only the text field is disabled; the action icon and the dismiss button keep their own
        // enabled state.
        binding.genericInput.isEnabled = enabled
    }

    /**
     * Focus requests on this container go to the inner field, so callers that focus this view
     * focus the text field.
     */
    override fun requestFocus(direction: Int, previouslyFocusedRect: android.graphics.Rect?): Boolean =
        binding.genericInput.requestFocus(direction, previouslyFocusedRect)

    fun setHintText(hint: CharSequence?) {
        binding.genericTextInputLayout.hint = hint
    }

    fun setOnEditorActionListener(listener: android.widget.TextView.OnEditorActionListener?) =
        binding.genericInput.setOnEditorActionListener(listener)

    /** Tells [listener] when the text field gains or loses focus. */
    fun onFocusChangedListener(listener: OnFocusChangeListener?) {
        // Replaces any earlier listener on the field.
        binding.genericInput.onFocusChangeListener = listener
    }
}
