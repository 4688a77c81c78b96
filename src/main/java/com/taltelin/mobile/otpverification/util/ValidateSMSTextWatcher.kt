/*
 * Moves focus along a row of code inputs as each one's text changes. A single character moves
 * focus on to the next input, and any other length, including empty, moves it back to the previous
 * one. The watcher on the last input has no next, so it also fires the registered callback.
 * setCallback must therefore be called on that watcher before its text changes.
 */
package com.taltelin.mobile.otpverification.util

import android.text.Editable
import android.text.TextWatcher
import com.taltelin.design.components.input.KdsGenericInput

/**
 * Moves focus between OTP inputs as text is entered
 */
class ValidateSMSTextWatcher(
    private val previous: KdsGenericInput? = null,
    private val next: KdsGenericInput? = null
) : TextWatcher {

    private lateinit var callback: PerformActionCallback

    fun setCallback(performActionCallback: PerformActionCallback) {
        callback = performActionCallback
    }

    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) {
        // no action
    }

    override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {
        // no action
    }

    override fun afterTextChanged(s: Editable?) {
        s?.let {
            if (it.length == 1) {
                next?.requestFocus()
            } else {
                next?.clearFocus()
                previous?.requestFocus()
            }
            if (next == null) {
                // This fires on every change to the last input, deletions included, not only when
                // that input is filled.
                callback.performAction()
            }
        }
    }

    interface PerformActionCallback {
        fun performAction()
    }
}
