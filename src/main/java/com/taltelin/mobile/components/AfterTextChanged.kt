package com.taltelin.mobile.components

import android.text.Editable

/** A TextWatcher that runs [onAfterTextChanged] after each change of the text. */
class AfterTextChanged(private val onAfterTextChanged: (Editable?) -> Unit) : TextWatcherAdapter() {
    override fun afterTextChanged(s: Editable?) {
        onAfterTextChanged(s)
    }
}
