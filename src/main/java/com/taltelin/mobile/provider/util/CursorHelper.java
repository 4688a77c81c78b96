package com.taltelin.mobile.provider.util;

import android.database.Cursor;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Reads columns by name from a cursor's current row. A missing column or a null value reads as
 * null for strings and dates, and as 0 or false for numbers and flags.
 */
public final class CursorHelper {

    private CursorHelper() {
    }

    private static int index(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        return index >= 0 && !cursor.isNull(index) ? index : -1;
    }

    public static String getString(Cursor cursor, String column) {
        int index = index(cursor, column);
        return index < 0 ? null : cursor.getString(index);
    }

    public static int getInt(Cursor cursor, String column) {
        int index = index(cursor, column);
        return index < 0 ? 0 : cursor.getInt(index);
    }

    public static long getLong(Cursor cursor, String column) {
        int index = index(cursor, column);
        return index < 0 ? 0L : cursor.getLong(index);
    }

    public static boolean getBoolean(Cursor cursor, String column) {
        return getInt(cursor, column) != 0;
    }

    /**
     * A column that holds epoch milliseconds, as a date.
     */
    public static Date getDate(Cursor cursor, String column) {
        int index = index(cursor, column);
        return index < 0 ? null : new Date(cursor.getLong(index));
    }

    /**
     * Reads every row from the cursor's start; the cursor stays open.
     */
    public static <T> List<T> readAllFromCursor(@Nullable Cursor cursor, CursorReader<T> reader) {
        List<T> items = new ArrayList<>();
        if (cursor != null) {
            for (T item : new CursorIterable<>(cursor, reader)) {
                items.add(item);
            }
        }
        return items;
    }

    public static <T> List<T> readAllFromCursorAndCloseCursor(@Nullable Cursor cursor, CursorReader<T> reader) {
        try {
            return readAllFromCursor(cursor, reader);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
