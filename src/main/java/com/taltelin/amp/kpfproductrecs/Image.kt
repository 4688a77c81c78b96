/*
 * Serializable pair of nullable strings, url and thumbnail, either of which may be null.
 */
package com.taltelin.amp.kpfproductrecs

import kotlinx.serialization.Serializable

@Serializable
data class Image(
    val url: String?,
    val thumbnail: String?
)
