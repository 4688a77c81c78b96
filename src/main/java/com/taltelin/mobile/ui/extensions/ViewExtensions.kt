package com.taltelin.mobile.ui.extensions

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import com.bumptech.glide.Glide
import com.taltelin.stringresult.StringResult

/** Shows [text], or hides the view when there is none. */
fun TextView.setOrHide(text: CharSequence?) {
    this.text = text
    visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
}

/** Shows [text] resolved with [context], or hides the view when there is none. */
fun TextView.setOrHide(text: StringResult?, context: Context) = setOrHide(text?.asString(context))

/** Marks the view as a heading for accessibility services. */
fun View.setAccessibilityHeadingCompat(isHeading: Boolean) = ViewCompat.setAccessibilityHeading(this, isHeading)

/** Loads the image at [url] into this view. */
fun ImageView.loadImage(url: String?) {
    Glide.with(this).load(url).into(this)
}
