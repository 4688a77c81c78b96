package com.taltelin.mobile.alerts.network.contract

/**
 * The response object from AMP for feature alerts
 */
data class FeatureAlertMessageResponse(
    val alertItems: List<FeatureAlertItem>? = null
)
