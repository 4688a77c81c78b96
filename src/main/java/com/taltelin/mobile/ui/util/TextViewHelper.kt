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
        val full = context.getString(text, link).let { if (it.contains(link)) it else "$it $link" }
        val start = full.indexOf(link)
        textView.text = SpannableString(full).apply {
            setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) = onClick()
                },
                start,
                start + link.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
        }
        textView.movementMethod = LinkMovementMethod.getInstance()
    }
}
