package com.taltelin.mobile.alerts.network.contract

/**
 * An alert's link: [children] is its text, [deepLink] an in-app destination and [to] a web address.
 */
data class AlertItemLinkData(
    val to: String? = null,
    val deepLink: String? = null,
    val children: String? = null
)
