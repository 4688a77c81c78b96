package com.taltelin.design.util

import android.text.InputFilter

/** The input filters a KDS input can apply to what is typed. */
sealed class KdsInputFilterType {
    abstract fun toInputFilter(): InputFilter

    /** Keeps only the characters in [allowedCharacters]. */
    data class CustomFilter(val allowedCharacters: String) : KdsInputFilterType() {
        override fun toInputFilter() = InputFilter { source, start, end, _, _, _ ->
            val kept = source.subSequence(start, end).filter { it in allowedCharacters }
            if (kept.length == end - start) null else kept
        }
    }
}
