package com.taltelin.mobile.ui.extensions

import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

/**
 * Makes the first [subString] in the text a link that calls [onClick]; links made before stay.
 */
fun TextView.makeSubStringClickable(subString: String, onClick: () -> Unit) {
    val start = text.indexOf(subString)
    if (start < 0) return
    val spannable = SpannableString(text)
    spannable.setSpan(
        object : ClickableSpan() {
            override fun onClick(widget: View) = onClick()
        },
        start,
        start + subString.length,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    text = spannable
    movementMethod = LinkMovementMethod.getInstance()
}
