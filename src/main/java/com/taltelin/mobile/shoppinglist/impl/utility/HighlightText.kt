/*
 * Bolds text and enlarges it 1.3 times, from its start through the first character of the last
 * match of the given string.
 */
package com.taltelin.mobile.shoppinglist.impl.utility

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan

fun String.highlightText(indexOfWord: String): Spannable {
    val spannable: Spannable = SpannableString(this)
    // For "2 items added" and " ", the end is 7 + 1 = 8, which covers "2 items ".
    spannable.setSpan(
        StyleSpan(Typeface.BOLD),
        0,
        this.lastIndexOf(indexOfWord) + 1,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    spannable.setSpan(
        RelativeSizeSpan(1.3f), 0,
        this.lastIndexOf(indexOfWord) + 1,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    return spannable
}
