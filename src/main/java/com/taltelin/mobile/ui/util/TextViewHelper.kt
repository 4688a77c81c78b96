package com.taltelin.mobile.ui.util

import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes

/** Text views with a tappable part. */
object TextViewHelper {

    /**
     * Shows [text] (which may hold the tappable part as its %1$s) with [tappableText] as a link in
     * the theme's link colour that runs [onClick].
     */
    @JvmStatic
    fun createThemedTappableTextView(
        textView: TextView,
        @StringRes text: Int,
        @StringRes tappableText: Int,
        onClick: () -> Unit,
    ) {
        val context = textView.context
        val link = context.getString(tappableText)
        createThemedTappableTextView(textView, context.getString(text, link), link, onClick)
    }

    /** The same with the texts given: [tappableText] is the part of [text] that runs [onClick]. */
    @JvmStatic
    fun createThemedTappableTextView(
        textView: TextView,
        text: String,
        tappableText: String,
        onClick: () -> Unit,
    ) {
        val full = if (text.contains(tappableText)) text else "$text $tappableText"
        val start = full.indexOf(tappableText)
        textView.text = SpannableString(full).apply {
            setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) = onClick()
                },
                start,
                start + tappableText.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
        }
        textView.movementMethod = LinkMovementMethod.getInstance()
    }
}
