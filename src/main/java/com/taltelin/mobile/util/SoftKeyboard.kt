package com.taltelin.mobile.util

import android.view.View
import android.view.inputmethod.InputMethodManager

/** The on-screen keyboard. */
object SoftKeyboard {
    /** Hides the keyboard from the window of [view]. */
    @JvmStatic
    fun hide(view: View) {
        view.context.getSystemService(InputMethodManager::class.java)?.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
