package com.taltelin.mobile.ui.extensions

import android.widget.ArrayAdapter

/**
 * Obtain a list of all adapter items.
 */
fun <T> ArrayAdapter<T>.allItems(): List<T> {
    return mutableListOf<T>().also { items ->
        for (position in 0 until count) {
            // Null items are skipped, so the result can be shorter than count.
            getItem(position)?.let { items.add(it) }
        }
    }
}
