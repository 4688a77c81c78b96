package com.taltelin.mobile.alerts.network.contract

/**
 * One link of an AMP alert.
 */
data class Link(
    val data: AlertItemLinkData? = null
)
