package com.taltelin.mobile.ui.extensions

import android.content.Context
import android.util.TypedValue
import androidx.annotation.AttrRes

/**
 * The resource id that the theme attribute [attr] points at (a dimension, say), or 0 when the
 * theme doesn't set it.
 */
fun Context.resourceIdFromAttribute(@AttrRes attr: Int): Int =
    TypedValue().let { value -> if (theme.resolveAttribute(attr, value, true)) value.resourceId else 0 }
