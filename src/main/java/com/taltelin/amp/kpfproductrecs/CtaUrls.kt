/*
 * Serializable holder of three nullable link strings: web, nativeWebUrl and deeplink.
 */
package com.taltelin.amp.kpfproductrecs

import kotlinx.serialization.Serializable

@Serializable
data class CtaUrls(
    val web: String?,
    val nativeWebUrl: String?,
    val deeplink: String?
)
