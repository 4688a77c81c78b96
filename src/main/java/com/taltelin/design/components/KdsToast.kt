/*
 * Builds a long-duration snackbar and dresses it as a KDS toast. A message card goes inside its
 * layout, the layout's own background turns transparent, and the snackbar moves to the top with a
 * margin. When a lifecycle owner is given, an observer dismisses the toast on destroy and is
 * removed once it is dismissed.
 */
package com.taltelin.design.components

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.snackbar.Snackbar
import com.taltelin.design.databinding.KdsSnackbarLayoutBinding

/**
 * A toast at the top of [view]'s screen, [offset] pixels down: a KDS message card with a title, a
 * description and a [ToastState]. Given a [lifecycleOwner], it is dismissed when that is destroyed.
 */
class KdsToast(private val lifecycleOwner: LifecycleOwner?, private val view: View, private val offset: Int) {

    /**
     * With no lifecycle owner, nothing here ties the toast to a screen's lifecycle.
     */
    constructor(view: View, offset: Int) : this(null, view, offset)

    fun show(title: String, description: String, toastState: ToastState): Snackbar {
        val snackbar = Snackbar.make(view, "", Snackbar.LENGTH_LONG)
        val layout = snackbar.view as ViewGroupLayout
        // The card, not the snackbar's own text, carries the title, the description and the state.
        val card = KdsSnackbarLayoutBinding.inflate(LayoutInflater.from(view.context))
        card.toastMessage.messageTitle = title
        card.toastMessage.messageLabel = description
        card.toastMessage.state = toastState.messageState
        layout.setBackgroundColor(android.graphics.Color.TRANSPARENT)
        layout.addView(card.root, 0)
        (layout.layoutParams as? FrameLayout.LayoutParams)?.let {
            it.gravity = Gravity.TOP
            it.topMargin = offset
            layout.layoutParams = it
        }
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) snackbar.dismiss()
        }
        lifecycleOwner?.lifecycle?.addObserver(observer)
        snackbar.addCallback(object : Snackbar.Callback() {
            override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                lifecycleOwner?.lifecycle?.removeObserver(observer)
            }
        })
        snackbar.show()
        return snackbar
    }
}

private typealias ViewGroupLayout = Snackbar.SnackbarLayout
