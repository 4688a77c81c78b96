/*
 * Keeps the visual navigation query payload as a single string preference under one fixed key, and
 * offers a way to drop it.
 */
package com.taltelin.mobile.search.repository.visualNavFilters.cache

import com.taltelin.mobile.preferences.TaltelinPreferencesManager

import javax.inject.Inject

class VisualNavFiltersCacheManager @Inject constructor(
    val preferencesManager: TaltelinPreferencesManager
) {
    companion object {
        private const val VISUAL_NAV_QUERIES = "VisualNavQueries"
    }


    fun clearCache() {
        preferencesManager.remove(VISUAL_NAV_QUERIES)
    }

    fun setCache(cache: String?) {
        // Null or empty input is skipped, so the previously stored string stays in place.
        if(!cache.isNullOrEmpty()){
            preferencesManager.setString(
                VISUAL_NAV_QUERIES,
                cache
            )
        }
    }
}
