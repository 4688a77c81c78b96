package com.taltelin.mobile.sunset

/**
 * View state indicating an Play Store update is required and should be performed by visiting
 * the given URL.
 */
data class PlayStoreUpdating(
    val playStoreUrl: String,
    val playStoreWebUrl: String
) : ViewState
