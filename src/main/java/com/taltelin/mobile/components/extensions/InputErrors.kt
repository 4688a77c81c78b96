package com.taltelin.mobile.components.extensions

import android.text.Editable
import android.text.TextWatcher
import androidx.annotation.StringRes
import com.taltelin.design.components.input.KdsGenericInput
import com.taltelin.design.components.input.KdsValidatedInput

/** Shows [message] under the input while its text is emptied, and clears it once text is typed. */
fun KdsGenericInput.showErrorOnEmpty(@StringRes message: Int) {
    addTextChangedListener(EmptyTextWatcher { empty ->
        setMessageLabel(message)
        showValidationMessage(empty)
        setBackgroundStateToError(empty)
    })
}

/** Shows [message] under the input while its text is emptied, and clears it once text is typed. */
fun KdsValidatedInput.showErrorOnEmpty(@StringRes message: Int) {
    addTextChangedListener(EmptyTextWatcher { empty ->
        setMessageLabel(message)
        showValidationMessage(empty)
        setBackgroundStateToError(empty)
    })
}

private class EmptyTextWatcher(private val onChange: (empty: Boolean) -> Unit) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
    override fun afterTextChanged(s: Editable?) = onChange(s.isNullOrBlank())
}
