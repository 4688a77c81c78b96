package com.taltelin.mobile.ui.util

import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import kotlin.jvm.JvmStatic

/**
 * Text utility class for converting html and coloring text
 */
object TextUtil {

    const val LOG_TAG = "TextUtil"

    /**
     * Spans color onto existing spannable
     * @param text text to be spanned
     * @param start index for which to start the span within the text
     * @param end string length to end the span
     * @param color the color applied to the spanned text
     * @return spannable string builder
     */
    @JvmStatic
    fun colorText(text: Spanned, start: Int, end: Int, color: Int): SpannableStringBuilder {
        val spannableBuilder = SpannableStringBuilder()
        spannableBuilder.append(text)
        // The span runs from start to start + end, so end is a length, not an index. For example,
        // start 2 and end 5 color indices 2 through 6. A range past the text throws
        // IndexOutOfBoundsException.
        spannableBuilder.setSpan(ForegroundColorSpan(color),
                start, start + end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE) //Set the color of the appropriate string
        return spannableBuilder
    }

    /**
     * Converts an html formatted string into a spanned
     * @param text the text to be converted
     * @return spanned version of the string
     */
    @JvmStatic
    fun fromHtml(text: String): Spanned {
        // FROM_HTML_MODE_LEGACY separates block-level elements with two newlines.
        val result: Spanned = Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)

        return result
    }
}
