package com.taltelin.mobile.search.view.util

/** Checks on what the shopper types into the search bar. */
object SearchValidator {
    /** Suggestions are asked for once the term, blanks aside, has [minValidCharacters] characters. */
    fun isValidSearchTermForSuggestions(searchTerm: String, minValidCharacters: Int): Boolean =
        searchTerm.isNotBlank() && searchTerm.trim().length >= minValidCharacters
}

/** The part of the string within [range], with an ellipsis when the string runs past it. */
fun String.getEpsilonString(range: IntRange): String =
    if (length > range.last + 1) substring(range) + "\u2026" else this
