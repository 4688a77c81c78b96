package com.taltelin.mobile.yellowtag.util

import com.taltelin.mobile.cache.CacheHelper
import com.taltelin.mobile.preferences.TaltelinPreferencesManager
import com.taltelin.mobile.yellowtag.service.PurgeDataOperation
import javax.inject.Inject

/**
 * Provide operation for cache helpers
 * performs operation like:
 *  -   checks if the given storeid cache expired or not
 *  -   updates the given storeid cache timestamp
 */
class YellowTagCacheHelper @Inject constructor(val taltelinPreferencesManager: TaltelinPreferencesManager) {
    companion object {
        private const val YELLOW_TAG_CACHE_PREFIX = "YellowTag"
        private const val PREF_TTL_SUFFIX = "TTL"
        // One hour in milliseconds
        private const val YELLOW_TAG_CACHE_LENGTH = 3600000L
    }

    fun isCacheUpdateNeeded(
        divisionNumber: String,
        storeNumber: String
    ): Boolean {
        // Division and store are joined with no separator, so "01"+"234" and "012"+"34" share one
        // entry.
        val cacheKey = divisionNumber + storeNumber
        val lastCreated = CacheHelper.getCacheTimestamp(taltelinPreferencesManager,
            YELLOW_TAG_CACHE_PREFIX + cacheKey
        )
        val timeToLive = taltelinPreferencesManager.getLong(
            YELLOW_TAG_CACHE_PREFIX + cacheKey + PREF_TTL_SUFFIX
        )
        val now = System.currentTimeMillis()
        // Stale once more than the stored TTL has passed since the timestamp. For example,
        // lastCreated 1,000,000 with TTL 3,600,000 is stale when now passes 4,600,000.
        return now - lastCreated > timeToLive
    }

    fun updateYellowTagCacheTimestamp(divisionNumber: String, storeNumber: String) {
        val cacheKey = divisionNumber + storeNumber
        // Writes the timestamp and the one-hour TTL together, so the next check reads a matching
        // pair.
        CacheHelper.setCacheTimestamp(taltelinPreferencesManager,YELLOW_TAG_CACHE_PREFIX + cacheKey)
        taltelinPreferencesManager.setLong(
            YELLOW_TAG_CACHE_PREFIX + cacheKey + PREF_TTL_SUFFIX,
            YELLOW_TAG_CACHE_LENGTH
        )
    }

    /*
    This function will remove yellow tag cache ttl
     */
    fun clearYellowTagCacheTimeStamp(){
        PurgeDataOperation().clearCache(taltelinPreferencesManager)
    }
}
