/*
 * Strips characters matching badChars (by default < and >) from text entered into the search
 * field.
 */
package com.taltelin.mobile.search.view.util

import android.text.InputFilter
import android.text.Spanned

/**
 * Input filter for the search view
 */
class SearchInputFilter(
    private val badChars: Regex = Regex("[<>]")
) : InputFilter {
    override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): String? {
        if (source != null && badChars.containsMatchIn(source)) {
            return badChars.replace(source.subSequence(start, end), "")
        }

        // Returning null keeps the entered text as it is.
        return null
    }
}
