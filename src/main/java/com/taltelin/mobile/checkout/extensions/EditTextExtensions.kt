package com.taltelin.mobile.checkout.extensions

import android.widget.EditText
import com.taltelin.mobile.components.AfterTextChanged

/** Runs [onChanged] with the new text after each change of this field's text. */
fun EditText.afterTextChanged(onChanged: (String) -> Unit) {
    addTextChangedListener(AfterTextChanged { onChanged(it?.toString().orEmpty()) })
}
