package com.taltelin.mobile.ui.extensions

import android.view.View
import com.taltelin.mobile.ui.util.GUIUtil

/** Hides the soft keyboard that this view's window shows. */
fun View.hideKeyboard() = GUIUtil.hideSoftKeyboard(this)
