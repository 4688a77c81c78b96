package com.taltelin.mobile.util.json

import com.google.gson.Gson

/**
 * Turns objects into JSON text and back, to keep them in preferences or extras.
 */
object JsonHelper {
    private val gson = Gson()

    @JvmStatic
    fun encode(value: Any?): String = gson.toJson(value)

    @JvmStatic
    fun <T> parse(json: String, type: Class<T>): T = gson.fromJson(json, type)
}
