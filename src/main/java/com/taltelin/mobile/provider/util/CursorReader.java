package com.taltelin.mobile.provider.util;

import android.database.Cursor;

/**
 * Reads one object from the cursor's current row.
 */
public interface CursorReader<T> {
    T readFromCursor(Cursor cursor);
}
