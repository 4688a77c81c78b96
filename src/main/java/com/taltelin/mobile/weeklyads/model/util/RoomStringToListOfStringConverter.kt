package com.taltelin.mobile.weeklyads.model.util

import androidx.room.TypeConverter
import org.json.JSONArray

/**
 * This class is used to tell room how to handle a list of strings: it is stored as a JSON array.
 */
class RoomStringToListOfStringConverter {
    @TypeConverter
    fun convertFromListOfString(list: List<String>?): String = JSONArray(list.orEmpty()).toString()

    @TypeConverter
    fun covertToListOfString(data: String?): List<String> {
        if (data.isNullOrEmpty()) return emptyList()
        val array = JSONArray(data)
        return List(array.length()) { array.getString(it) }
    }
}
