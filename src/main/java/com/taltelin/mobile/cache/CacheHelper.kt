package com.taltelin.mobile.cache

import com.taltelin.mobile.preferences.TaltelinPreferencesManager

/** Keeps when a cache was written (epoch millis) under a preference key; 0 when it never was. */
object CacheHelper {

    @JvmStatic
    fun getCacheTimestamp(preferences: TaltelinPreferencesManager, key: String): Long = preferences.getLong(key, 0L)

    @JvmStatic
    fun setCacheTimestamp(preferences: TaltelinPreferencesManager, key: String) =
        preferences.setLong(key, System.currentTimeMillis())

    @JvmStatic
    fun removeCacheTimestamp(preferences: TaltelinPreferencesManager, key: String) = preferences.remove(key)
}
