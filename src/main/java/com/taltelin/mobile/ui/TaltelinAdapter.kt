package com.taltelin.mobile.ui

/**
 * An adapter whose list starts with header rows: maps an adapter position to its item's index.
 */
interface TaltelinAdapter {
    fun getItemPositionExcludingHeaders(adapterPosition: Int): Int
}
