package com.taltelin.mobile.store.model

/**
 * The preferred store as usage analytics report it.
 */
data class PreferredStoreUsageAnalytics(
    val divisionCode: String,
    val storeCode: String
)
