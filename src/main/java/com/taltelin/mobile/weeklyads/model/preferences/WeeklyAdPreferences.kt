/*
 * Exposes two stored weekly ad settings as properties: the cache time and whether the last refresh
 * failed. Every get and set goes straight to the preferences manager, so values last across
 * instances and nothing is cached in memory.
 */
package com.taltelin.mobile.weeklyads.model.preferences

import com.taltelin.mobile.preferences.TaltelinPreferencesManager

import javax.inject.Inject

public class WeeklyAdPreferences @Inject constructor(
    private val preferencesManager: TaltelinPreferencesManager
) {

    /**
     * 0 when no cache time has been saved.
     */
    public var weeklyAdsCacheTime: Long
        get() = preferencesManager.getLong(PREFERENCE_CACHE_TIME, 0L)
        set(time) = preferencesManager.setLong(PREFERENCE_CACHE_TIME, time)

    /**
     * Reads and writes a boolean under its own key, independent of the cache time.
     */
    public var lastRefreshFailed: Boolean
        get() = preferencesManager.getBoolean(PREFERENCES_LAST_REFRESH_FAILED)
        set(lastRefreshFailed) = preferencesManager.setBoolean(PREFERENCES_LAST_REFRESH_FAILED, lastRefreshFailed)

    public companion object {
        private const val PREFERENCE_CACHE_TIME = "WeeklyAdViewPreferences.PREFERENCE_CACHE_TIME"
        private const val PREFERENCES_LAST_REFRESH_FAILED = "WeeklyAdPreferences.LAST_REFRESH_FAILED"
    }
}
