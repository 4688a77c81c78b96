package com.taltelin.design.extensions

import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

/** Enables or disables the view and dims it to the disabled opacity while disabled. */
fun View.setEnabledState(isEnabled: Boolean) {
    this.isEnabled = isEnabled
    alpha = if (isEnabled) context.getDefaultOpacity() else context.getDisabledOpacity()
}

fun View.enable() = setEnabledState(true)

fun View.disable() = setEnabledState(false)

fun View.getDrawable(@DrawableRes drawable: Int): Drawable? = ContextCompat.getDrawable(context, drawable)
