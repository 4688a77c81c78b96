/*
 * Builds a provider chain in which each layer wraps the previous one: retry around the base
 * provider, then trigger, then an in-memory cache. Requests enter at the cache layer.
 */
package com.taltelin.amp.providers

import androidx.annotation.VisibleForTesting

import com.taltelin.amp.AmpData

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

internal class EnrichedAssetProvider(baseProvider: AmpAssetProvider) : AmpAssetProvider {

    @VisibleForTesting
    internal val withRetry = AmpRetryProvider(baseProvider)

    @VisibleForTesting
    internal val withTrigger = AmpTriggerProvider(withRetry)

    @VisibleForTesting
    internal val withCache = AmpMemoryCacheProvider(withTrigger)

    override fun getAsset(parameters: AssetParameters, data: AmpData): Flow<AmpResult> {
        // Drops consecutive equal results from the cached flow.
        return withCache.getAsset(parameters, data)
            .distinctUntilChanged()
    }
}
