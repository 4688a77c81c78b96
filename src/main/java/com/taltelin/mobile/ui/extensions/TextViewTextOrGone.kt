package com.taltelin.mobile.ui.extensions

import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.view.isVisible

/** Shows the string [resId], or hides the view when it is 0 (no text). */
fun TextView.setTextOrGone(@StringRes resId: Int) {
    isVisible = resId != 0
    if (resId != 0) setText(resId)
}
