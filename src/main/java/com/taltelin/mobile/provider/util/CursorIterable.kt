/*
 * Lets a cursor be walked with a for-each loop: each new iterator starts before the first row and
 * moves the cursor to each position in turn, so iterating changes the cursor's position.
 */
package com.taltelin.mobile.provider.util

import android.database.Cursor

/**
 * The cursor's rows, from the first, each read with [reader].
 */
class CursorIterable<T>(
    private val cursor: Cursor,
    private val reader: CursorReader<T>
) : Iterable<T> {
    override fun iterator(): Iterator<T> = object : Iterator<T> {
        private var position = -1

        override fun hasNext(): Boolean = position + 1 < cursor.count

        override fun next(): T {
            if (!cursor.moveToPosition(++position)) throw NoSuchElementException()
            return reader.readFromCursor(cursor)
        }
    }
}
