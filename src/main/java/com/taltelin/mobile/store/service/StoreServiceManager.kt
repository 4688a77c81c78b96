/*
 * Wraps the store service calls so that a failed or refused call reaches callers as an Error
 * result or null, not as an exception or raw response. Each blocking execute() runs on the
 * injected IO dispatcher, through flowOn for the two flows and withContext for the suspend
 * functions. getStoreDetails puts the device's store cache in front of storeDetails and writes
 * back only after a successful fetch, and getStoreFilters does the same with StoreFilterCache.
 * validateAddress reduces validateAddressServiceCall to its data.
 */
package com.taltelin.mobile.store.service

import com.taltelin.mobile.alayer.Errors
import com.taltelin.mobile.alayer.address.AddressContract
import com.taltelin.mobile.alayer.store.StoreFilterContract
import com.taltelin.mobile.dagger.IoDispatcher
import com.taltelin.mobile.store.alayer.AddressValidationData
import com.taltelin.mobile.store.domain.StoreFilterCache
import com.taltelin.mobile.store.model.AddressValidationRequest
import com.taltelin.mobile.store.model.StoreCache
import com.taltelin.mobile.store.model.StoreDetails
import com.taltelin.mobile.store.model.v2.StoreDetailsV2
import com.taltelin.mobile.store.room.StoreCacheDao
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext

/**
 * Finds stores and their details, the store search filters (kept for a week), and checks
 * addresses, through the store services; a store's name and place are kept on the device.
 */
class StoreServiceManager @Inject constructor(
    private val storesApi: StoresApi,
    private val storeFilterCache: StoreFilterCache,
    private val storeCacheDao: StoreCacheDao,
    @IoDispatcher private val dispatcher: CoroutineDispatcher
) {

    /**
     * Cold flow: each collection makes one request and emits exactly one result, so collecting
     * twice calls the service twice.
     */
    fun findStores(
        query: String?,
        latLng: String?,
        open24Hours: String?,
        radiusInMiles: String?,
        departmentsFilter: String?,
        storeTypeFilter: String?,
        customFilter: String?
    ): Flow<StoreLocatorResult> = flow {
        // Any exception while building, executing or reading the call becomes Error(null), so a
        // thrown call looks the same as an error response without an error body.
        val result = runCatching {
            val response = storesApi.findStores(
                query, latLng, open24Hours, radiusInMiles, departmentsFilter, storeTypeFilter, customFilter
            ).execute()
            if (response.isSuccessful) {
                StoreLocatorResult.Success(response.body().data.stores)
            } else {
                StoreLocatorResult.Error(response.error()?.errors)
            }
        }.getOrElse { StoreLocatorResult.Error(null) }
        // Emitting outside runCatching keeps an exception thrown by the collector from being
        // turned into an Error result.
        emit(result)
    }.flowOn(dispatcher)

    /**
     * The store with this location id, or null when the call fails or there is none.
     */
    suspend fun storeDetails(locationId: String): StoreDetailsV2? = withContext(dispatcher) {
        // A thrown call, an error response and an empty store list all give null, so callers
        // cannot tell them apart.
        runCatching {
            val response = storesApi.storeDetails(locationId).execute()
            // The details endpoint answers with a store list; only its first entry is used.
            if (response.isSuccessful) response.body().data.stores.firstOrNull() else null
        }.getOrNull()
    }

    /**
     * The store's name and place, from the device's cache while it is under a week old; else
     * fetched and cached.
     */
    suspend fun getStoreDetails(divisionNumber: String, storeId: String): StoreDetails? = withContext(dispatcher) {
        // Plain concatenation with no separator: division "014" and store "00352" give "01400352".
        val locationId = divisionNumber + storeId
        // The DAO is given now minus one week as the oldest acceptable timestamp; on a miss the
        // store is fetched, converted and inserted, and a failed fetch inserts nothing, so the
        // next call tries the service again.
        val cached = storeCacheDao.getStoreCache(locationId, System.currentTimeMillis() - CACHE_LIFETIME_MILLIS)
            ?: storeDetails(locationId)?.let { StoreCache.fromStoreDetails(it) }?.also { storeCacheDao.insertStoreCache(it) }
        // Both the cached and the freshly fetched store pass through StoreCache, so the result
        // carries only these five fields either way.
        cached?.let { StoreDetails(it.vanityName, it.locationId, it.banner, it.address, it.location) }
    }

    /**
     * The cached filters while the cache is valid; else fetched and cached.
     */
    fun getStoreFilters(): Flow<StoreFilterResult> = flow {
        // A valid cache that still returns null data falls through to a fetch.
        val cached = storeFilterCache.takeIf { it.isCacheValid() }?.getCachedData()
        val result = if (cached != null) {
            StoreFilterResult.Success(cached)
        } else {
            runCatching {
                val response = storesApi.storeFilters().execute()
                if (response.isSuccessful) {
                    val filters = response.body().data.filters
                    // Only a successful response refreshes the cache; on an error the old data is
                    // neither returned as a fallback nor cleared.
                    storeFilterCache.setCacheData(filters)
                    StoreFilterResult.Success(filters)
                } else {
                    StoreFilterResult.Error(response.error()?.errors)
                }
            }.getOrElse { StoreFilterResult.Error(null) }
        }
        emit(result)
    }.flowOn(dispatcher)

    /**
     * The service's check of [address], or null when the call fails.
     */
    suspend fun validateAddress(address: AddressContract): AddressValidationData? =
        (validateAddressServiceCall(address) as? ValidateAddressResult.Success)?.data

    /**
     * Unlike validateAddress, keeps the service's errors for the caller.
     */
    suspend fun validateAddressServiceCall(address: AddressContract): ValidateAddressResult = withContext(dispatcher) {
        runCatching {
            val response = storesApi.validateAddress(AddressValidationRequest(address)).execute()
            if (response.isSuccessful) {
                ValidateAddressResult.Success(response.body().data)
            } else {
                ValidateAddressResult.Error(response.error()?.errors)
            }
        }.getOrElse { ValidateAddressResult.Error(null) }
    }

    private companion object {
        /**
         * 7 × 24 × 60 × 60 × 1000 = 604,800,000 ms, one week.
         */
        const val CACHE_LIFETIME_MILLIS = 7L * 24 * 60 * 60 * 1000
    }

    /**
     * Each Error holds the service's errors, or null when the call threw or the response had no
     * error body.
     */
    sealed class StoreLocatorResult {
        data class Success(val stores: List<StoreDetailsV2>) : StoreLocatorResult()
        data class Error(val error: Errors?) : StoreLocatorResult()
    }

    sealed class StoreFilterResult {
        data class Success(val storeFilters: List<StoreFilterContract>) : StoreFilterResult()
        data class Error(val error: Errors?) : StoreFilterResult()
    }

    sealed class ValidateAddressResult {
        data class Success(val data: AddressValidationData) : ValidateAddressResult()
        data class Error(val error: Errors?) : ValidateAddressResult()
    }
}
