package com.taltelin.design.components.input

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import com.taltelin.design.R
import com.taltelin.design.components.ValidationMessageState
import com.taltelin.design.databinding.KdsGenericInputBinding
import com.taltelin.design.util.KdsInputFilterType

/**
 * A KDS text input that checks its text against [isTextValid]: [isValid] tells whether it passes,
 * and [showValidationMessage] shows the error message under the field.
 */
abstract class KdsValidatedInput @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @StringRes private val errorMessage: Int,
) : FrameLayout(context, attrs) {

    val binding = KdsGenericInputBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.inputActionIcon.isVisible = false
        binding.inputDismissButton.isVisible = false
        binding.messageLabelInput.setMessageLabel(errorMessage)
        binding.messageLabelInput.state = ValidationMessageState.ERROR
        showValidationMessage(false)
    }

    protected abstract fun isTextValid(text: String): Boolean

    val text: Editable
        get() = binding.genericInput.text ?: Editable.Factory.getInstance().newEditable("")

    val isValid: Boolean
        get() = isTextValid(text.toString().trim())

    fun setText(text: CharSequence?) = binding.genericInput.setText(text)

    fun addTextChangedListener(watcher: TextWatcher) = binding.genericInput.addTextChangedListener(watcher)

    fun showValidationMessage(show: Boolean) {
        binding.messageLabelInput.isVisible = show
    }

    fun setMessageLabel(@StringRes validationText: Int) = binding.messageLabelInput.setMessageLabel(validationText)

    fun setMessageLabel(validationText: String) = binding.messageLabelInput.setMessageLabel(validationText)

    fun setMessageState(state: ValidationMessageState?) {
        binding.messageLabelInput.state = state
    }

    /** Marks the field as in error (or clears the mark). */
    fun setBackgroundStateToError(error: Boolean) {
        binding.genericTextInputLayout.error = if (error) context.getString(errorMessage) else null
    }

    /** Lets only what [filters] allow be typed. */
    fun setKdsInputFilter(filters: List<KdsInputFilterType>) {
        binding.genericInput.filters = filters.map { it.toInputFilter() }.toTypedArray()
    }
}

/** A name input: valid when it holds any text. */
class KdsNameInput @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    KdsValidatedInput(context, attrs, R.string.kds_name_input_error) {
    override fun isTextValid(text: String) = text.isNotEmpty()
}

/** An email input: valid when it holds an email address. */
class KdsEmailInput @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    KdsValidatedInput(context, attrs, R.string.kds_email_input_error) {
    override fun isTextValid(text: String) = android.util.Patterns.EMAIL_ADDRESS.matcher(text).matches()
}

/** A phone input: valid when it holds a 10-digit number, however it is punctuated. */
class KdsPhoneInput @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    KdsValidatedInput(context, attrs, R.string.kds_phone_input_error) {
    override fun isTextValid(text: String) = text.count(Char::isDigit) == 10 && text.all { it.isDigit() || it in "()- +." }
}

/** A multi-line text input with the KDS title and character count. */
class KdsTextAreaInput @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    val binding = com.taltelin.design.databinding.KdsTextAreaInputBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.messageLabelTextArea.isVisible = false
        binding.genericTextArea.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                binding.characterCountArea.text = (s?.length ?: 0).toString()
            }
        })
    }

    val text: Editable
        get() = binding.genericTextArea.text ?: Editable.Factory.getInstance().newEditable("")

    fun setText(text: CharSequence?) = binding.genericTextArea.setText(text)

    fun addTextChangedListener(watcher: TextWatcher) = binding.genericTextArea.addTextChangedListener(watcher)
}

/** A search field: [query] is its text, [setQuery] fills it and may submit it. */
class KdsSearchInput @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    val binding = com.taltelin.design.databinding.KdsSearchInputBinding.inflate(LayoutInflater.from(context), this, true)

    val query: CharSequence
        get() = binding.searchField.query

    fun setQuery(query: CharSequence?, submit: Boolean) = binding.searchField.setQuery(query, submit)

    /** Listens to the keyboard's actions (such as search) in the query field. */
    fun setOnEditorActionListener(listener: android.widget.TextView.OnEditorActionListener) =
        binding.searchField.findViewById<android.widget.TextView>(androidx.appcompat.R.id.search_src_text)
            .setOnEditorActionListener(listener)

    fun setOnCloseListener(listener: androidx.appcompat.widget.SearchView.OnCloseListener) =
        binding.searchField.setOnCloseListener(listener)
}
