/*
 * Handles the delete key in a one-digit code input. When delete is pressed down while the current
 * input is empty, this clears the previous input and moves focus to it.
 */
package com.taltelin.mobile.otpverification.util

import android.view.KeyEvent
import android.view.View
import com.taltelin.design.components.input.KdsGenericInput

/**
 * Validates OTP events
 */
class ValidateSMSKeyEvent(
    private val previous: KdsGenericInput? = null,
    private val current: KdsGenericInput? = null
) : View.OnKeyListener {

    override fun onKey(
        v: View?,
        keyCode: Int,
        event: KeyEvent?
    ): Boolean {
        if (event != null && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Only the key-down half of a press is acted on, so one press clears one input; every
            // other key or event returns false and falls through to the view's default handling.
            if (keyCode == KeyEvent.KEYCODE_DEL && current?.text.toString().isEmpty()) {
                previous?.setText("")
                previous?.requestFocus()
                return true
            }
        }
        return false
    }
}
