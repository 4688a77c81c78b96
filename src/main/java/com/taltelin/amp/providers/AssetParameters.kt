package com.taltelin.amp.providers

/**
 * Parameters for loading an Amp asset from [url].
 */
public data class AssetParameters(
    public val url: String,
    // Do not use data param - provide data through AmpData
    @Deprecated("No longer in-use, see AmpData")
    val data: Map<String, Any> = emptyMap()
)
