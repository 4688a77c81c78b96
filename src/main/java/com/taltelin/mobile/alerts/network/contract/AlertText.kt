package com.taltelin.mobile.alerts.network.contract

/**
 * An AMP alert's text, as plain text and as marked-up text.
 */
data class AlertText(
    val data: Data? = null
) {
    data class Data(
        val text: String? = null,
        val plainText: String? = null
    )
}
