package com.taltelin.mobile.alerts.network.contract

/**
 * Data object for feature Alerts.
 */
data class FeatureAlertItemData(
    val kind: String? = null,
    val text: AlertText? = null,
    val dismissible: Boolean,
    val showOnce: Boolean,
    val nativeFeature: String,
    val links: List<Link>? = null
)
