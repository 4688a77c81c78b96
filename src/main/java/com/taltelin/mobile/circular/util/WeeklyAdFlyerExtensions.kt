/*
 * Converts a JSON array to WeeklyAdV2Item objects via its string form and Gson.
 */
package com.taltelin.mobile.circular.util

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONArray

fun JSONArray.toWeeklyAdV2Items(): List<WeeklyAdV2Item> {
    val listType = object : TypeToken<List<WeeklyAdV2Item>>() {}.type
    return Gson().fromJson(toString(), listType)
}
