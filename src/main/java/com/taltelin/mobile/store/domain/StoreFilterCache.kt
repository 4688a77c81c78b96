/*
 * Keeps a list of store filters both in memory and in preferences as Moshi JSON, along with a
 * timestamp that isCacheValid checks against a one-week limit. Reads use the in-memory list first.
 * If it is absent, they parse the stored JSON, and the parsed list then fills the memory copy.
 * setCacheData writes the list, the JSON and the timestamp, or for null drops only the memory copy
 * and the timestamp. expireCache drops only the timestamp, while clearCache drops all three.
 */
package com.taltelin.mobile.store.domain

import com.google.gson.reflect.TypeToken
import com.taltelin.mobile.alayer.store.StoreFilterContract
import com.taltelin.mobile.cache.CacheHelper
import com.taltelin.mobile.cache.ServiceCacheValidation
import com.taltelin.mobile.preferences.TaltelinPreferencesManager
import com.taltelin.mobile.typeadapters.EmptyStringToNullAdapter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import dagger.Reusable
import java.lang.reflect.Type
import javax.inject.Inject

@Reusable
class StoreFilterCache @Inject constructor(
    private val taltelinPreferencesManager: TaltelinPreferencesManager
) {
    /**
     * In-memory copy of the list; once it is set, getCachedData returns it without reading
     * preferences.
     */
    private var storeFilterList: List<StoreFilterContract>? = null
    /**
     * Gson's TypeToken only supplies the generic List type that the Moshi adapter is built for.
     */
    private val typeToken: Type = object : TypeToken<List<StoreFilterContract>>() {}.getType()

    companion object {
        private const val LOG_TAG = "StoreFilterCache"

        private const val PREFERENCE_STORE_FILTER_CACHE = "Store_Filter_Cache"
        private const val PREFERENCE_STORE_FILTER_CACHE_TS = "Store_Filter_Cache_Timestamp"
    }

    fun isCacheValid(): Boolean {
        val timestamp = CacheHelper.getCacheTimestamp(
            taltelinPreferencesManager, PREFERENCE_STORE_FILTER_CACHE_TS
        )
        // Load the cached data up front so it is held in memory regardless of the timestamp check
        val cachedData = getCachedData()
        // Valid only when the timestamp is within a week and a list could be loaded, so a parse
        // failure makes this false.
        return !ServiceCacheValidation.isOneWeekCacheInvalid(timestamp) && cachedData != null
    }

    fun getCachedData(): List<StoreFilterContract>? {
        try {
            // A non-null memory copy wins; otherwise a missing or empty stored string yields null,
            // and a successfully parsed list is kept in memory.
            return storeFilterList ?: taltelinPreferencesManager
                .getString(PREFERENCE_STORE_FILTER_CACHE)
                ?.takeIf { json -> json.isNotEmpty() }
                ?.let { json -> moshiBuilder.fromJson(json) }
                ?.also { list -> storeFilterList = list }
        } catch (e: Throwable) {
            // Any failure, such as malformed JSON, gives null and leaves the memory copy unset.
            return null
        }
    }

    fun setCacheData(storeFilters: List<StoreFilterContract>?) {
        if (storeFilters == null) {
            storeFilterList = null
            // The stored JSON is not removed on this path, only the memory copy and the timestamp.
            CacheHelper.removeCacheTimestamp(taltelinPreferencesManager, PREFERENCE_STORE_FILTER_CACHE_TS)
        } else {
            storeFilterList = storeFilters

            taltelinPreferencesManager.setString(
                PREFERENCE_STORE_FILTER_CACHE,
                moshiBuilder.toJson(storeFilters)
            )

            CacheHelper.setCacheTimestamp(taltelinPreferencesManager, PREFERENCE_STORE_FILTER_CACHE_TS)
        }
    }

    fun expireCache() {
        // The memory copy and stored JSON stay, so getCachedData can still return them after this
        // call.
        CacheHelper.removeCacheTimestamp(taltelinPreferencesManager, PREFERENCE_STORE_FILTER_CACHE_TS)
    }

    fun clearCache() {
        storeFilterList = null
        taltelinPreferencesManager.remove(PREFERENCE_STORE_FILTER_CACHE)
        CacheHelper.removeCacheTimestamp(taltelinPreferencesManager, PREFERENCE_STORE_FILTER_CACHE_TS)
    }

    /**
     * Builds a new Moshi instance and adapter on every access, with EmptyStringToNullAdapter
     * registered alongside Kotlin reflection.
     */
    private val moshiBuilder: JsonAdapter<List<StoreFilterContract>>
        get() = Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
            .add(EmptyStringToNullAdapter())
            .build()
            .adapter(typeToken)
}
