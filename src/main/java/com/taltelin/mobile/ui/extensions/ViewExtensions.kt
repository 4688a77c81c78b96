package com.taltelin.mobile.ui.extensions

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.core.view.ViewCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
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

/** Loads the image at [url] into this view, neither reading nor writing Glide's caches. */
fun ImageView.loadImageNoCaching(url: String?) {
    Glide.with(this).load(url)
        .skipMemoryCache(true)
        .diskCacheStrategy(DiskCacheStrategy.NONE)
        .into(this)
}

/** Inflates [layout] with this group as its parent. */
fun ViewGroup.inflate(@LayoutRes layout: Int, attachToRoot: Boolean = false): View =
    LayoutInflater.from(context).inflate(layout, this, attachToRoot)

/** Shows the text of [text] in this view's context. */
fun TextView.setText(text: StringResult) {
    this.text = text.asString(context)
}

/** Shows the string [resource] formatted with [formatArgs]. */
fun TextView.setText(@StringRes resource: Int, vararg formatArgs: Any) {
    text = context.getString(resource, *formatArgs)
}

/** Sets the drawables at the start, top, end and bottom of the text (0 for none). */
fun TextView.setDrawable(
    @DrawableRes start: Int = 0,
    @DrawableRes top: Int = 0,
    @DrawableRes end: Int = 0,
    @DrawableRes bottom: Int = 0,
) = setCompoundDrawablesRelativeWithIntrinsicBounds(start, top, end, bottom)

/** Enables or disables the view. */
fun View.updateEnabledState(enabled: Boolean) {
    isEnabled = enabled
}
