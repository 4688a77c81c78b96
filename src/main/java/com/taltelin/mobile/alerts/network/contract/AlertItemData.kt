package com.taltelin.mobile.alerts.network.contract

/**
 * Data object for the important (global) alerts.
 */
data class AlertItemData(
    val kind: String? = null,
    val heading: String? = null,
    val text: AlertText? = null,
    val dismissible: Boolean,
    val showOnce: Boolean,
    val links: List<Link>? = null
)
