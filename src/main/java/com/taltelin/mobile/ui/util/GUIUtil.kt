/*
 * Static helpers, callable from Java through @JvmStatic, that close or open the on-screen keyboard
 * through the view's InputMethodManager and pop up a toast only for a non-empty message.
 */
package com.taltelin.mobile.ui.util

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

/** Keyboard and message helpers for views. */
object GUIUtil {

    @JvmStatic
    fun hideSoftKeyboard(view: View) {
        // The keyboard is closed for the view's window, found by its token, so any view in that
        // window will do; without an InputMethodManager nothing happens.
        view.context.getSystemService(InputMethodManager::class.java)?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    @JvmStatic
    fun showSoftKeyboard(view: View) {
        // Focus comes first, since the keyboard opens for the focused view.
        view.requestFocus()
        view.context.getSystemService(InputMethodManager::class.java)?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    /** Shows [message] briefly; nothing when there is none. */
    @JvmStatic
    fun displayMessage(context: Context, message: String?) {
        if (!message.isNullOrEmpty()) {
            Toast.makeText(context, message, Toast.LENGTH_LONG).show()
        }
    }
}
