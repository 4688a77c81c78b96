/*
 * Classifies a typed search term as valid, empty or too long.
 */
package com.taltelin.mobile.storeordering.view.viewmodels

sealed class SearchTermState {
    data class Valid(val term: String) : SearchTermState()
    object Empty : SearchTermState()
    object ToLong : SearchTermState()
}
