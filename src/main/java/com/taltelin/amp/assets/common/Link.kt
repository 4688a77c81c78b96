/*
 * Serializable link whose url prefers webURL, falling back to deeplink.
 */
package com.taltelin.amp.assets.common

import kotlinx.serialization.Serializable

@Serializable
data class Link(
    val displayText: String,
    val webURL: String? = null,
    val deeplink: String? = null,
) {
    val url: String?
        get() = webURL ?: deeplink
}
