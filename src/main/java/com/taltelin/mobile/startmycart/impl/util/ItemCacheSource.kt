/*
 * Tracks when each cached item source was last stored and how long it stays valid, using keys in
 * shared preferences. updateCacheTimestampAndTTL writes a timestamp and a TTL under keys built
 * from the source name, division and store. getExpiredCacheItems reads the same keys back and
 * returns the sources whose pair the validation helper judges invalid. The clear methods remove
 * the keys found for each source, and getValueOf maps a name to its constant.
 */
package com.taltelin.mobile.startmycart.impl.util

import com.taltelin.mobile.cache.CacheHelper
import com.taltelin.mobile.cache.ServiceCacheValidation
import com.taltelin.mobile.preferences.TaltelinPreferencesManager

/**
 * This enum lists the different cache sources that StartMyCart library can reference.
 */
enum class ItemCacheSource {
    /**
     * Usuals is the only constant, so every loop over values() in the companion acts on this one
     * source.
     */
    Usuals;

    /**
     * Takes each key found for the source's name and strips a leading Cache_ prefix, so
     * Cache_Usuals01400123TSCache becomes Usuals01400123TSCache; it then removes both the plain
     * value and the cache timestamp under that stripped key.
     */
    fun clearCacheTimestampAndTTL(taltelinPreferencesManager: TaltelinPreferencesManager) {
        val keysContain = taltelinPreferencesManager.getKeysContain(toString())
        for (prefKey in keysContain) {
            var strippedKey = prefKey
            if (strippedKey.startsWith("Cache_")) {
                strippedKey = strippedKey.substring("Cache_".length)
            }
            taltelinPreferencesManager.remove(strippedKey)
            CacheHelper.removeCacheTimestamp(taltelinPreferencesManager, strippedKey)
        }
    }

    fun updateCacheTimestampAndTTL(
        taltelinPreferencesManager: TaltelinPreferencesManager,
        divisionNumber: String,
        storeNumber: String
    ) {
        // Division and store are joined with no separator, so division 014 with store 00123 gives
        // the keys Usuals01400123TSCache and Usuals01400123TTL; getExpiredCacheItems must build
        // the same keys.
        val divisionStore = divisionNumber + storeNumber
        CacheHelper.setCacheTimestamp(
            taltelinPreferencesManager,
            "$this${divisionStore}$PREF_TS_SUFFIX"
        )
        taltelinPreferencesManager.setInteger(
            "$this${divisionStore}$PREF_TTL_SUFFIX",
            DEFAULT_TTL
        )
    }

    companion object {
        private const val PREF_TS_SUFFIX = "TSCache"
        private const val PREF_TTL_SUFFIX = "TTL"
        private const val DEFAULT_TTL = 3600000

        /**
         * gets a list of expired cache sources
         *
         * @param taltelinPreferencesManager preferences manager holding the cache timestamps and TTLs
         * @param divisionNumber    string identifying the division
         * @param storeNumber       string identifying the store
         * @return a list of expired cache sources
         */
        @JvmStatic
        fun getExpiredCacheItems(
            taltelinPreferencesManager: TaltelinPreferencesManager,
            divisionNumber: String,
            storeNumber: String
        ): Array<ItemCacheSource> {
            // A source is kept only when its stored timestamp and TTL fail the validation check,
            // so the result is either empty or holds Usuals.
            return ItemCacheSource.values().mapNotNull { source ->
                val divisionStore = divisionNumber + storeNumber
                if (ServiceCacheValidation.isTTLCacheInvalid(
                        CacheHelper.getCacheTimestamp(
                            taltelinPreferencesManager,
                            "$source$divisionStore$PREF_TS_SUFFIX"
                        ),
                        taltelinPreferencesManager.getInteger(
                            "$source${divisionStore}$PREF_TTL_SUFFIX"
                        )
                    )
                ) {
                    source
                } else {
                    null
                }
            }.toTypedArray()
        }

        /**
         * Matches case-insensitively, so usuals returns Usuals; a null or unknown name fails the
         * require and throws IllegalArgumentException.
         */
        fun getValueOf(name: String?): ItemCacheSource {
            var searchSource: ItemCacheSource? = null
            for (source in ItemCacheSource.values()) {
                if (source.toString().equals(name, ignoreCase = true)) {
                    searchSource = source
                    break
                }
            }
            require(searchSource != null) {
                String.format(
                    "Could not find ItemCacheSource of %s",
                    name
                )
            }
            return searchSource
        }

        /**
         * remove all cache timestamps and TTLs for all cache sources in the shared prefs files
         *
         * @param taltelinPreferencesManager pref manager for shared prefs
         */
        @JvmStatic
        fun clearAllCacheTimestampsAndTTLs(taltelinPreferencesManager: TaltelinPreferencesManager) {
            for (source in ItemCacheSource.values()) {
                source.clearCacheTimestampAndTTL(taltelinPreferencesManager)
            }
        }
    }
}
