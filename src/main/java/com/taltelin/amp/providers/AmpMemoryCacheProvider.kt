package com.taltelin.amp.providers

import androidx.annotation.VisibleForTesting
import com.taltelin.amp.AmpData
import java.util.Date
import kotlin.time.Duration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

/**
 * Provides caching support for [AmpAssetProvider]s. This provider will wrap a base provider
 * and cache the results of its load calls. If the cached result is still valid
 * (not timed out) then the cached value will be returned. If the result is not
 * valid then the base provider will be used to fetch a new result.
 *
 * This provider reads the [CacheConfig] entity from the data passed to [getAsset];
 * without it, requests go straight to the base provider.
 * @param baseProvider the provider this will wrap to fetch results
 */
class AmpMemoryCacheProvider(
    private val baseProvider: AmpAssetProvider
) : AmpAssetProvider {

    @VisibleForTesting
    data class CacheData(
        val timestamp: Long,
        val data: String
    )

    data class CacheConfig(
        val timeout: Duration
    ) : AmpData.Data

    @VisibleForTesting
    internal val cache = mutableMapOf<AssetParameters, CacheData>()

    override fun getAsset(parameters: AssetParameters, data: AmpData): Flow<AmpResult> = flow {
        val config = data[CacheConfig::class]
        // Without a CacheConfig the cache is neither read nor written; every emission of the base
        // provider passes through unchanged.
        if (config == null) {
            emitAll(baseProvider.getAsset(parameters, data))
            return@flow
        }

        val timeout = config.timeout.inWholeMilliseconds

        val currentCache = cache[parameters]
        // An entry is stale only when its age strictly exceeds the timeout. With 5 minutes (300000
        // ms), an entry aged 300000 ms is still served and one aged 300001 ms is refetched.
        val outDated = Date().time - (currentCache?.timestamp ?: 0L) > timeout

        if (currentCache == null || outDated) {
            baseProvider.getAsset(parameters, data).collect {
                if (it is AmpResult.Success) {
                    // Only successes are stored, timestamped on arrival. A failure leaves any
                    // older entry in place, and a later success overwrites it.
                    cache[parameters] = CacheData(Date().time, it.json)
                }
                emit(it)
            }
        } else {
            // A hit emits exactly one Success and never calls the base provider.
            emit(AmpResult.Success(currentCache.data))
        }
    }
}
