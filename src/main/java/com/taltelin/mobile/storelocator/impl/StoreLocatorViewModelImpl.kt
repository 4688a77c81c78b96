package com.taltelin.mobile.storelocator.impl

import android.content.Context
import android.util.TypedValue

import androidx.annotation.AttrRes
import androidx.annotation.ColorInt

@ColorInt
private fun Context.resolveColorAttr(
    @AttrRes colorAttrRes: Int,
): Int {
    val value = TypedValue()
    // Follows references to the final color. If the attribute is missing, data stays 0.
    theme.resolveAttribute(colorAttrRes, value, true)
    return value.data
}
