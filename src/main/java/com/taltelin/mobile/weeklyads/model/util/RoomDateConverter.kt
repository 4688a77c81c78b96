package com.taltelin.mobile.weeklyads.model.util

import androidx.room.TypeConverter
import java.util.Date

/**
 * This class is used to tell room how to handle Date data.
 */
class RoomDateConverter {
    /**
     * Takes a date object and returns a long representing that date.
     *
     * @param date Date to convert to Long.
     *
     * @return Long representation of the Date object.
     */
    @TypeConverter
    fun convertToTimestamp(date: Date): Long {
        // Milliseconds since the Unix epoch, so the stored value does not depend on time zone.
        return date.time
    }

    /**
     * Takes a long and returns a date object representing that long.
     *
     * @param epoch long to convert to Date object.
     *
     * @return Date object representation of the long.
     */
    @TypeConverter
    fun convertFromTimestamp(epoch: Long): Date {
        // Inverse of convertToTimestamp; a stored 0 reads back as the epoch instant, not as null.
        return Date(epoch)
    }
}
