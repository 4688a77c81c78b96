package com.taltelin.design.components

import android.content.Context
import android.view.View
import com.google.android.material.snackbar.Snackbar
import com.taltelin.design.R
import com.taltelin.design.extensions.resolveColorAttribute

/** A KDS-coloured snackbar over [view]: shown by [noAction] or [withAction]. */
class KdsSnackbar @JvmOverloads constructor(
    private val context: Context,
    view: View,
    text: CharSequence,
    duration: Int = Snackbar.LENGTH_SHORT,
) {
    private val snackbar = Snackbar.make(view, text, duration)
        .setActionTextColor(context.resolveColorAttribute(R.attr.accentLeastProminent))

    fun noAction(): Snackbar = snackbar.also { it.show() }

    fun withAction(actionText: CharSequence, action: () -> Unit): Snackbar =
        snackbar.setAction(actionText) { action() }.also { it.show() }
}
