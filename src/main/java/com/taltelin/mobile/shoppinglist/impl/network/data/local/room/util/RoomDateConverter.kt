/*
 * Lets Room store a Date as its epoch-millisecond Long and rebuild it; the two converters are
 * exact inverses.
 */
package com.taltelin.mobile.shoppinglist.impl.network.data.local.room.util

import androidx.room.TypeConverter
import java.util.Date

/** Date type converter for Room */
class RoomDateConverter() {
    @TypeConverter
    fun convertToTimestamp(date: Date): Long {
        return date.time
    }

    @TypeConverter
    fun convertFromTimestamp(epoch: Long): Date {
        return Date(epoch)
    }
}
