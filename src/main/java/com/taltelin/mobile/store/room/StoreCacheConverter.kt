package com.taltelin.mobile.store.room

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import java.sql.Date

/**
 * Converters for timestamp and [List]<[String]> fields of the Store Mobile Cache Entity
 */
class StoreCacheConverter {
    companion object {
        private val gson = Gson()
        /**
         * Gson needs the full generic type to rebuild a List<String>, because a plain List class
         * would lose the element type at runtime.
         */
        private val stringListTokenType: Type = object : TypeToken<List<String>>() {}.type

        /**
         * Convert [Date] to Long
         */
        @JvmStatic
        @TypeConverter
        public fun convertToTimestamp(date: Date): Long {
            // Stored as epoch milliseconds, which is the unit the DAO's cacheDate comparison works
            // in.
            return date.time
        }

        /**
         * Convert Long to Date
         */
        @JvmStatic
        @TypeConverter
        public fun convertFromTimestamp(timeMillis: Long): Date {
            return Date(timeMillis)
        }

        /**
         * Convert [List]<[String]> to JSON String
         */
        @JvmStatic
        @TypeConverter
        public fun listStringConvertToJson(list: List<String>?): String? {
            // A null list stays a null column, and null elements are dropped before serialising.
            return list?.filterNotNull()?.let { gson.toJson(it) }
        }

        /**
         * Convert JSON String to [List]<[String]>; a NULL column gives a null list, as it was stored
         */
        @JvmStatic
        @TypeConverter
        public fun listStringConvertFromJson(json: String?): List<String>? {
            return gson.fromJson(json, stringListTokenType)
        }
    }
}
