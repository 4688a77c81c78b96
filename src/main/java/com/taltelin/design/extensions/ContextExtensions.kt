package com.taltelin.design.extensions

import android.content.Context
import android.util.TypedValue
import com.taltelin.design.R

/** The opacity of an enabled control. */
fun Context.getDefaultOpacity(): Float = floatValue(R.integer.kds_default_opacity)

/** The opacity of a disabled control. */
fun Context.getDisabledOpacity(): Float = floatValue(R.integer.kds_disabled_opacity)

private fun Context.floatValue(id: Int): Float =
    TypedValue().also { resources.getValue(id, it, true) }.float
