/*
 * Serializable form with the same two nullable URL fields as SavingsUrls.
 */
package com.taltelin.amp.kpfproductrecs

import kotlinx.serialization.Serializable

@Serializable
data class ViewSavingsUrls(
    val nativeWebUrl: String?,
    val web: String?
)
