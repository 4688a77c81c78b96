package com.taltelin.amp.analytics

/**
 * **AnalyticsContext** is a [data] class that wraps a [Map] of [String] keys and [Any] values
 *
 * @property index is used to track the last index used in a list or array
 * @property userInfo the wrapped key/value data
 */
data class AnalyticsContext(
    var index: Int = 0,
    val userInfo: MutableMap<String, Any?> = mutableMapOf(),
) {
    /**
     * Each key's value equals its own name; changing a string changes the key that gets stored.
     */
    companion object {
        const val PAGE_NAME = "PAGE_NAME"
        const val SCENARIO_NAME = "SCENARIO_NAME"
        const val ASSET_URL = "ASSET_URL"
    }
}
