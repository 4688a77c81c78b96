package com.taltelin.mobile.weeklyads.model.preferences

import com.taltelin.mobile.preferences.TaltelinPreferencesManager

import javax.inject.Inject

public class WeeklyAdPreferences @Inject constructor(
    private val preferencesManager: TaltelinPreferencesManager
) {

    public fun setWeeklyAdsCacheTime(time: Long) {
        preferencesManager.setLong(PREFERENCE_CACHE_TIME, time)
    }

    public fun getWeeklyAdsCacheTime(): Long {
        // Returns 0 when no cache time has been saved.
        return preferencesManager.getLong(PREFERENCE_CACHE_TIME, 0L)
    }

    /**
     * Calling with no argument clears the flag.
     */
    public fun setLastRefreshFailed(lastRefreshFailed: Boolean = false) {
        preferencesManager.setBoolean(PREFERENCES_LAST_REFRESH_FAILED, lastRefreshFailed)
    }

    public fun getLastRefreshFailed(): Boolean {
        return preferencesManager.getBoolean(PREFERENCES_LAST_REFRESH_FAILED)
    }

    public companion object {
        /**
         * Stored values are found by these exact strings, even where the prefix differs from the
         * class name.
         */
        private const val PREFERENCE_CACHE_TIME = "WeeklyAdViewPreferences.PREFERENCE_CACHE_TIME"
        private const val PREFERENCES_LAST_REFRESH_FAILED = "WeeklyAdPreferences.LAST_REFRESH_FAILED"
    }
}
