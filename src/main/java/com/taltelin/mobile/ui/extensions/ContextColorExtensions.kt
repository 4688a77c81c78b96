package com.taltelin.mobile.ui.extensions

import android.content.Context
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/** The colour that the colour resource [color] resolves to in this context's theme. */
@ColorInt
fun Context.toColor(@ColorRes color: Int): Int = ContextCompat.getColor(this, color)
