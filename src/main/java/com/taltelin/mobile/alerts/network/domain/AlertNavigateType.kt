package com.taltelin.mobile.alerts.network.domain

/**
 * Tap destination of an alert; AlertDetail carries no data, so one instance serves all.
 */
sealed class AlertNavigateType {
    /**
     * Branded deep links
     */
    data class DeepLink(val uri: String) : AlertNavigateType()

    /**
     * Web Pages
     */
    data class WebLink(val url: String) : AlertNavigateType()

    /**
     * Alert Detail View
     */
    object AlertDetail : AlertNavigateType()
}
