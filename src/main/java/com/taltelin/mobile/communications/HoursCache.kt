package com.taltelin.mobile.communications

import com.taltelin.mobile.cache.CacheHelper
import com.taltelin.mobile.cache.ServiceCacheValidation
import com.taltelin.mobile.communications.domain.CustomerServiceHoursResult
import com.taltelin.mobile.preferences.TaltelinPreferencesManager
import com.taltelin.mobile.typeadapters.EmptyStringToNullAdapter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import dagger.Reusable
import javax.inject.Inject

/**
 * This class is responsible for holding on to the customer service hours cache.
 */
@Reusable
class HoursCache @Inject constructor(
    private val taltelinPreferencesManager: TaltelinPreferencesManager
) {

    companion object {
        private const val PREFERENCE_CUSTOMER_SERVICE_HOURS_CACHE = "Customer_Service_Hours_Cache"
        private const val PREFERENCE_CUSTOMER_SERVICE_HOURS_CACHE_TS = "Customer_Service_Hours_Cache_Timestamp"
    }

    /**
     * In memory cache for customer hours.
     */
    private var customerServiceHoursResult: CustomerServiceHoursResult? = null

    /**
     * Check to see if we've got cached data.
     *
     * @return True or false depending on if the cache is valid or not.
     */
    fun isCacheValid(): Boolean {
        val cacheTimestamp = CacheHelper.getCacheTimestamp(
            taltelinPreferencesManager,
            PREFERENCE_CUSTOMER_SERVICE_HOURS_CACHE_TS
        )
        val cachedData = getCachedData()
        // Both checks must pass: a fresh timestamp with no loadable data still counts as invalid.
        return !ServiceCacheValidation.isOneDayCacheInvalid(cacheTimestamp) && cachedData != null
    }

    /**
     * Get cached data.
     *
     * @return CustomerServiceHoursResult if there's cached data, null otherwise
     */
    fun getCachedData(): CustomerServiceHoursResult? = runCatching {
        // The in-memory copy wins; preferences are read only when it is null. An empty stored
        // string counts as no data. If parsing throws, runCatching returns null and memory stays
        // null, so the next call retries the parse.
        customerServiceHoursResult = customerServiceHoursResult
            ?: taltelinPreferencesManager.getString(PREFERENCE_CUSTOMER_SERVICE_HOURS_CACHE)?.let {
                if (it.isNotEmpty()) {
                    getMoshiBuilder().fromJson(it)
                } else null
            }
        customerServiceHoursResult
    }.getOrElse { null }

    /**
     * Sets the hours cached.
     *
     * @param customerServiceHours - the data to build a customer service hours cache with.
     */
    fun setCacheData(customerServiceHours: CustomerServiceHoursResult) {
        // The timestamp is written last, after the in-memory copy and the stored JSON are set.
        customerServiceHoursResult = customerServiceHours
        taltelinPreferencesManager.setString(
            PREFERENCE_CUSTOMER_SERVICE_HOURS_CACHE,
            getMoshiBuilder().toJson(customerServiceHours)
        )
        CacheHelper.setCacheTimestamp(
            taltelinPreferencesManager,
            PREFERENCE_CUSTOMER_SERVICE_HOURS_CACHE_TS
        )
    }

    /**
     * Used to expire the cache by removing the cache timestamp.
     */
    fun expireCache() {
        // Only the timestamp goes, so getCachedData still returns the old data while isCacheValid
        // reports false.
        taltelinPreferencesManager.remove(PREFERENCE_CUSTOMER_SERVICE_HOURS_CACHE_TS)
    }

    /**
     *  Used to clear the cache by dropping the in memory data and removing the stored data.
     */
    fun clearCache() {
        // The timestamp is left in place; isCacheValid still fails because no data can be loaded.
        customerServiceHoursResult = null
        taltelinPreferencesManager.remove(PREFERENCE_CUSTOMER_SERVICE_HOURS_CACHE)
    }

    /**
     * A new Moshi instance and adapter are built on every call.
     */
    private fun getMoshiBuilder(): JsonAdapter<CustomerServiceHoursResult> =
        Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
            .add(EmptyStringToNullAdapter())
            .build().adapter(CustomerServiceHoursResult::class.java)
}
