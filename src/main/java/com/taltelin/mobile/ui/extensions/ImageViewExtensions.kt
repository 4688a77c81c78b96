package com.taltelin.mobile.ui.extensions

import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes

/** Shows the drawable [resource], or hides the view when there is none. */
fun ImageView.setImageResourceOrHide(@DrawableRes resource: Int?) {
    resource?.let { setImageResource(it) }
    visibility = if (resource == null) View.GONE else View.VISIBLE
}
