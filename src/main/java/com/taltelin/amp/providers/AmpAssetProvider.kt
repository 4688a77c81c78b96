package com.taltelin.amp.providers

import com.taltelin.amp.AmpData
import kotlinx.coroutines.flow.Flow

/**
 * Asset Providers are responsible for fetching AMP assets from a given data source.
 * They may be chained to each other to allow for multiple different data sources
 * to be used.
 */
interface AmpAssetProvider {

    /**
     * Fetches the AMP Json for the given assets parameters.
     * @param parameters the asset definition parameters to identify the asset
     * @param data a collection of data to be used to populate the asset
     */
    fun getAsset(parameters: AssetParameters, data: AmpData): Flow<AmpResult>
}
