/*
 * Wraps one Material snackbar, built and tinted at construction, and shows it through either call,
 * each of which returns that same snackbar. A lifecycle observer dismisses it when the owner is
 * destroyed, and a dismiss callback then takes the observer off again.
 */
package com.taltelin.design.components

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.snackbar.Snackbar
import com.taltelin.design.R
import com.taltelin.design.extensions.resolveColorAttribute

/**
 * A KDS-coloured snackbar over [view]: shown by [noAction] or [withAction]. It is dismissed when
 * [owner], the screen that shows it, is destroyed.
 */
class KdsSnackbar @JvmOverloads constructor(
    owner: LifecycleOwner,
    view: View,
    text: CharSequence,
    duration: Int = Snackbar.LENGTH_SHORT,
) {
    /**
     * The action colour comes from the view's theme attribute, so it follows the theme of the
     * screen the snackbar appears on.
     */
    private val snackbar = Snackbar.make(view, text, duration)
        .setActionTextColor(view.context.resolveColorAttribute(R.attr.accentLeastProminent))

    init {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) snackbar.dismiss()
        }
        // This observer is removed again in onDismissed below, so the owner's lifecycle stops
        // holding it once the snackbar is gone, however that happened.
        owner.lifecycle.addObserver(observer)
        snackbar.addCallback(object : Snackbar.Callback() {
            override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                owner.lifecycle.removeObserver(observer)
            }
        })
    }

    fun noAction(): Snackbar = snackbar.also { it.show() }

    fun withAction(actionText: CharSequence, action: () -> Unit): Snackbar =
        snackbar.setAction(actionText) { action() }.also { it.show() }
}
